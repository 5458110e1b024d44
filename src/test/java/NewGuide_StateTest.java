import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NewGuide_StateTest {

  @Test
  void defaultLineMatchesHandWorkedValues() {
    // The constructor already fills the line values and the sweeps; nothing else is called before
    // they are read.
    NewGuide_State s = new NewGuide_State();
    // Z0 = η/(2π) ln(b/a) = 60/√2.3 · ln(10/1.5) ≈ 75.06 Ω; β = ω√εr/c ≈ 31.76 rad/m.
    assertEquals(75.06, Complex.Real(s.Z0), 0.05);
    // R > 0 with no G makes Z/Y = L/C − jR/(ωC), so Z0 gets a small negative imaginary part.
    assertTrue(Complex.Imaginary(s.Z0) < 0 && Complex.Imaginary(s.Z0) > -0.1);
    assertEquals(31.76, s.beta_total, 0.05);
    // The conductor loss alone, R/(2 Z0), from γ = √(ZY).
    assertEquals(s.alpha_c, s.alpha_total, 1e-6);
    assertTrue(s.alpha_total > 0);
  }

  @Test
  void lineWithoutMetalResistanceIsLossless() {
    NewGuide_State s = new NewGuide_State();
    // Zero resistivity makes R zero, so Z0 = √(L/C) exactly, with no imaginary part.
    s.rho_metal = 0.0;
    s.ignition();
    assertEquals(0.0, s.Resistance);
    assertEquals(Math.sqrt(s.Inductance/s.Capacitance), Complex.Real(s.Z0), 1e-12);
    assertEquals(0.0, Complex.Imaginary(s.Z0));
    assertEquals(0.0, s.alpha_total, 1e-12);
    assertEquals(s.angular_frequency*Math.sqrt(s.Inductance*s.Capacitance), s.beta_total, 1e-9);
  }

  @Test
  void innerRadiusAtTheShieldGivesZeroImpedance() {
    NewGuide_State s = new NewGuide_State();
    // Equal radii make ln(b/a) zero, and Z0 with it.
    s.w = s.a;
    s.ignition();
    assertEquals(0.0, Complex.Real(s.Z0));
    assertEquals(0.0, Complex.Imaginary(s.Z0));
  }

  @Test
  void sweepsSpanTheRangesAndBoundTheCurves() {
    NewGuide_State s = new NewGuide_State();
    assertEquals(s.a_minimum, s.x_geom1[0]);
    assertEquals(s.a_maximum, s.x_geom1[10000], 1e-9);
    assertEquals(s.w_maximum, s.x_geom2[10000], 1e-9);
    // Below the inner radius the shield sweep is zero; at the state's own radii it meets Z0.
    assertEquals(0.0, s.F_array[0]);
    for (double f : s.F_array) assertTrue(f >= s.Z0f_min && f <= s.Z0f_max);
    for (double g : s.G_array) assertTrue(g >= s.Z0g_min && g <= s.Z0g_max);
    // This finds the sample nearest a: (a − a_minimum)/delta_geometry1, rounded.
    assertEquals(Complex.Real(s.Z0), s.F_array[(int) Math.round((s.a - s.a_minimum)/s.delta_geometry1)], 0.5);
    // With no inner conductor the shield sweep is flattened onto a 0 to 1 axis.
    s.w = 0.0;
    s.ignition();
    // ignition recomputes the line, and scan_coefficients then rebuilds the sweeps read below.
    s.scan_coefficients();
    assertTrue(s.IsWZero);
    assertEquals(1.0, s.F_array[5000]);
    assertEquals(1.0, s.Z0f_max);
  }
}
