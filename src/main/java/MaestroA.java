/**
 * Numeric helpers for the views: rounding for display, the extremes of an array, and the clamp
 * and linear map that GraphCanvas uses to place samples. NaN and infinite values pass through
 * without an exception, so painting goes on when the state holds them.
 */
public class MaestroA {

  /**
   * Rounds value to n decimal places, e.g. rounder(75.04567, 2) gives 75.05.
   */
  public static double rounder(double value, int n) {
    double p = Math.pow(10.0, n);
    // rint sends exact halves to the even neighbour. NaN and infinities survive both the multiply
    // and the divide. For example, 75.0554 with n = 2 becomes 7505.54, then 7506, then 75.06.
    return Math.rint(value*p)/p;
  }

  public static double getMin(double[] array) {
    // An empty array throws here. A NaN at index 0 is returned, because every comparison with it
    // is false; a NaN anywhere else is skipped.
    double min = array[0];
    for (double v : array) if (v < min) min = v;
    return min;
  }

  public static double getMax(double[] array) {
    double max = array[0];
    for (double v : array) if (v > max) max = v;
    return max;
  }

  /**
   * Brings every value of array into [min, max], in place.
   */
  public static void confiner(double[] array, double max, double min) {
    for (int i = 0; i < array.length; i++) {
      // NaN fails both tests and is left as it is.
      if (array[i] > max) array[i] = max;
      else if (array[i] < min) array[i] = min;
    }
  }

  /**
   * Linear map of value from [min, max] onto [pixelAtMin, pixelAtMax].
   */
  public static double mapper(double value, double pixelAtMax, double pixelAtMin, double max, double min) {
    // If max equals min, this divides by zero. For example, mapper(10, 40, 210, 10, 0) is 210 +
    // 10·(40 − 210)/10 = 40.
    return pixelAtMin + (value - min)*(pixelAtMax - pixelAtMin)/(max - min);
  }
}
