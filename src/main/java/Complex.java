/**
 * A complex number re + j im, with the static operations that NewGuide_State uses to work out
 * Z0 = sqrt(Z/Y) and gamma = sqrt(ZY).
 */
public class Complex {

  private final double re, im;

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  public static double Real(Complex z) {
    return z.re;
  }

  public static double Imaginary(Complex z) {
    return z.im;
  }

  public static Complex Multiply(Complex z1, Complex z2) {
    return new Complex(z1.re*z2.re - z1.im*z2.im, z1.re*z2.im + z1.im*z2.re);
  }

  public static Complex Divide(Complex z1, Complex z2) {
    // d is |z2|². A zero z2 makes d zero, and the parts come out NaN or infinite instead of
    // throwing.
    double d = z2.re*z2.re + z2.im*z2.im;
    return new Complex((z1.re*z2.re + z1.im*z2.im)/d, (z1.im*z2.re - z1.re*z2.im)/d);
  }

  /**
   * Principal power: the modulus raised to p and the argument, in (-π, π], times p. Pow(z, 0.5)
   * is the square root with a real part of zero or more.
   */
  public static Complex Pow(Complex z, double p) {
    double r = Math.pow(Math.hypot(z.re, z.im), p);
    // For p = 0.5, theta lies in (-π/2, π/2], so cos(theta) ≥ 0. For example, Pow(-4, 0.5) gives r
    // = 2 and theta = π/2, which is about 0 + j2.
    double theta = p*Math.atan2(z.im, z.re);
    return new Complex(r*Math.cos(theta), r*Math.sin(theta));
  }
}
