/*
 * Checks the rounding, the clamp and the linear map that the plot uses, including how NaN and
 * infinity pass through.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaestroATest {

  @Test
  void rounderKeepsTheDecimalPlacesAsked() {
    // 75.0554 × 100 = 7505.54, which rint makes 7506, giving 75.06.
    assertEquals(75.06, MaestroA.rounder(75.0554, 2));
    assertEquals(2.0e-7, MaestroA.rounder(2.0e-7, 10), 1e-17);
    assertEquals(Double.POSITIVE_INFINITY, MaestroA.rounder(Double.POSITIVE_INFINITY, 3));
    assertEquals(Double.NaN, MaestroA.rounder(Double.NaN, 3));
  }

  @Test
  void confinerAndMapperPlaceSamplesOnTheAxis() {
    double[] y = {-5.0, 2.0, 50.0, Double.NaN};
    MaestroA.confiner(y, 10.0, 0.0);
    // NaN fails both comparisons, so it is left in place.
    assertArrayEquals(new double[] {0.0, 2.0, 10.0, Double.NaN}, y);
    // Pixel ends as GraphCanvas.ignition gives them: the maximum at the top, the minimum below.
    assertEquals(40.0, MaestroA.mapper(10.0, 40, 210, 10.0, 0.0));
    assertEquals(210.0, MaestroA.mapper(0.0, 40, 210, 10.0, 0.0));
  }
}
