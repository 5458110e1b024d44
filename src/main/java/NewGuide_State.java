/*
 * Holds the geometry, material and result values of the line model as public mutable fields that
 * other panels read and edit. The constructor sets defaults and records the current calendar
 * fields, then calls ignition followed by scan_coefficients. ignition derives per-length
 * inductance, capacitance, conductance and resistance from a and w, and from these Z0,
 * attenuation, phase constant and cutoff. scan_coefficients relies on the step sizes and angular
 * frequency set by ignition, and samples the real impedance over 10001 values of a and of w.
 * Results stay stale until ignition runs again after a field changes.
 */
import java.awt.Font;
import java.util.GregorianCalendar;

/** This class contains the Guide_State variable set, which is a list of all of the guide variables
 * including geometry, material, output, and other 'state' variables.
 **/

public class NewGuide_State {

  
  // geometry variables
  public double a, b, w, a_mil, b_mil, w_mil;           
  
  // ranges of geometry variables
  public double a_minimum, a_maximum, a_mil_minimum, a_mil_maximum,
    epsilon_r, Aprime, Qprime, DeltaZ,xprime;        
  public double b_minimum, b_maximum, b_mil_minimum, b_mil_maximum;
  public double w_minimum, w_maximum, w_mil_minimum, w_mil_maximum;

  // material variables
  public double mu_r, mu_r0, lambda_0, sigma2, sigma_metal, rho_metal;
  public double Resistance,Resistance_surf,alpha_d,alpha_c,alpha_c2,alpha_c1,alpha_r;
  public double loss_tangent,skin_depth,alpha_total,frequency,frequency_minimum,frequency_maximum,frequency_c;
  public double angular_frequency,beta_total,guide_wavelength,guide_wavelength0;

  // geometry range variables
  public double maximum_h;
  public double delta_geometry1, delta_geometry2;

  public double phase_velocity,light_velocity,phase_velocity0,light_velocity0,K;
  public double factor_less, factor_more;

  public double Capacitance1, Capacitance2, Capacitance, Inductance, Conductance;
  public Complex ZeroC,Z0;
  public double Z0_0,Z0f_max,Z0f_min,Z0g_max,Z0g_min,medium_impedance;
  public double ratio;

  public double[] x, F_array, G_array, x_geom1, x_geom2;
   
 
  // state booleans
  public boolean IsMilsOn;
  public boolean IsWZero;
  public boolean OptionOne;
  public boolean OptionTwo; 
  public static final double mil_factor = 0.0254;
  public static final double epsilon0 = 8.841941286e-12;
  public static final double mu0 = 1.25663706144e-06;
  public boolean LicenseExpired;
  public int this_month; 
  public int today_week;
  public int this_year;
  public int this_hour;
  public int this_minute;
  public int today_month;
  public int today_year;
  public int this_zone;
  public int saving_time;
  GregorianCalendar Greg = new GregorianCalendar();


  // fonts
  public Font ttfFont;
  public Font sanSerifFont;
  public Font serifFont;
  public Font symbolFont;

  
  public NewGuide_State(){
    // geometry
    a = 10.0; a_minimum=1.0; a_maximum=20.0; b=5.0e-3; b_minimum=0.0; b_maximum=500.0e-3; w=1.5; w_minimum= 0.0; w_maximum=10.0;
    // Each mil value is the base value divided by mil_factor; a = 10.0 gives about 393.7.
    a_mil = a/mil_factor; a_mil_minimum=a_minimum/mil_factor; a_mil_maximum=a_maximum/mil_factor;
    b_mil=b/mil_factor; b_mil_minimum=b_minimum/mil_factor; b_mil_maximum=b_maximum/mil_factor;
    w_mil=w/mil_factor; w_mil_minimum=w_minimum/mil_factor; w_mil_maximum=w_maximum/mil_factor; 
   
    // material properties
    epsilon_r = 2.3; mu_r = 1.0; loss_tangent = 0.0; rho_metal = 1.725e-8; sigma_metal = (1/rho_metal);
    sigma2 = 0.0;  
    medium_impedance = Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r));
        
    // frequency and derived values
    frequency =1.0e9; frequency_minimum = 0.0; frequency_maximum=20.0e9;
    angular_frequency =2*Math.PI*frequency;
    frequency_c = 0.0;
    // This overwrites the 0.0 set above; with sigma2 at 0.0 the result is still 0.0.
    loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);
    skin_depth = 1.0/Math.sqrt((Math.PI*frequency*mu0*sigma_metal));
    delta_geometry2 = (w_maximum-w_minimum)/10000.0; delta_geometry1 = (a_maximum-a_minimum)/10000.0;
    // A real-only first estimate, eta*ln(a/w)/(2*pi); the ignition call below replaces Z0.
    Z0_0 = (0.5*Math.log(a/w)*medium_impedance/(Math.PI));
    Z0 = new Complex(Z0_0,0.0);
    lambda_0 = 1.0/Math.sqrt(epsilon0*mu0)/frequency;
    ZeroC = new Complex(0.0,0.0);
    IsMilsOn=false;
    IsWZero=false;
    OptionOne=true;
    OptionTwo=false; 
    // Read once, from the current time in the default time zone.
    this_month = Greg.get(GregorianCalendar.MONTH);
    today_week = Greg.get(GregorianCalendar.DAY_OF_WEEK);
    this_year = Greg.get(GregorianCalendar.YEAR);
    this_hour = Greg.get(GregorianCalendar.HOUR_OF_DAY);
    this_minute = Greg.get(GregorianCalendar.MINUTE);
    today_month = Greg.get(GregorianCalendar.DAY_OF_MONTH);
    today_year = Greg.get(GregorianCalendar.DAY_OF_YEAR);
    this_zone = Greg.get(GregorianCalendar.ZONE_OFFSET);
    saving_time = Greg.get(GregorianCalendar.DST_OFFSET);
        
    ignition();
    scan_coefficients();
  }

  /**
   * Reads a, w, frequency and the material fields, and rewrites the derived line values, including
   * Z0 and both delta_geometry steps.
   */
  public void ignition(){
    angular_frequency = 2*Math.PI*frequency;
    light_velocity = 1/(Math.sqrt(epsilon0*epsilon_r*mu0*mu_r));
    light_velocity0 = 1/(Math.sqrt(epsilon0*mu0));
    lambda_0 = light_velocity0/frequency;
    sigma_metal = (1/rho_metal);


 // Units
    if(!IsMilsOn){
        // The flag picks the source unit set: with mils off, the mil fields follow a and w; with
        // mils on, a, w and their limits are rebuilt from the mil fields. Only a and w are
        // converted here.
        a_mil=a/mil_factor; a_mil_minimum=a_minimum/mil_factor; a_mil_maximum=a_maximum/mil_factor;
        w_mil=w/mil_factor; w_mil_minimum=w_minimum/mil_factor; w_mil_maximum=w_maximum/mil_factor;
      }
    if(IsMilsOn){
        a = a_mil*mil_factor; a_minimum=a_mil_minimum*mil_factor; a_maximum=a_mil_maximum*mil_factor;
        w = w_mil*mil_factor; w_minimum=w_mil_minimum*mil_factor; w_maximum=w_mil_maximum*mil_factor;
    }  
    // Splitting each range into 10000 steps gives 10001 samples including both ends; a from 1.0 to
    // 20.0 gives a step of 0.0019.
    delta_geometry2 = (w_maximum-w_minimum)/10000.0; delta_geometry1 = (a_maximum-a_minimum)/10000.0;

    // Line parameters
	
	Inductance=mu_r*mu0*Math.log(a/w)/(2*Math.PI);
	// ln(a/w) needs only a and w in the same unit; at a == w the log is zero, and capacitance and
	// conductance divide by it.
	Capacitance=epsilon_r*2*Math.PI*epsilon0/Math.log(a/w);
	Conductance=sigma2*2*Math.PI/Math.log(a/w);

  //Resistance
  Resistance_surf = Math.sqrt(Math.PI*frequency*mu0*rho_metal);
  // Unlike the log terms, this uses absolute sizes scaled by 1.0e-3, adding the surface resistance
  // contributions of both sizes.
  Resistance = 0.5*Resistance_surf/Math.PI*((1.0/(a*1.0e-3))+(1.0/(w*1.0e-3)));

	Complex Z = new Complex(Resistance,angular_frequency*Inductance);
	Complex Y = new Complex(Conductance,angular_frequency*Capacitance);
	
     // Z0 is zero when a <= w, the real sqrt(L/C) when G and R are both exactly zero, and
     // otherwise the complex sqrt(Z/Y).
     if(a <= w){
      Z0 = new Complex(0.0,0.0);
      }else{
  	  if((Conductance == 0.0) && (Resistance == 0.0)){
          Z0  = (new Complex(Math.sqrt(Inductance/Capacitance),0.0)); 
		}else{
	      Z0 = Complex.Pow(Complex.Divide(Z,Y),0.5);
		}                                       
	}

  loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);
  skin_depth = 1.0/Math.sqrt((Math.PI*frequency*mu0*sigma_metal)); // in meters
  frequency_c = light_velocity/(Math.PI*(a+w)*1.0e-3);
  alpha_c = 0.5*Resistance*Math.sqrt(Capacitance/Inductance); 
  alpha_d = 0.5*Conductance*Math.sqrt(Inductance/Capacitance); 
  // The real and imaginary parts of sqrt(Z*Y) give total attenuation and phase constant; alpha_c
  // and alpha_d above are separate per-loss terms.
  alpha_total = Complex.Real(Complex.Pow(Complex.Multiply(Z,Y),0.5));  
  beta_total =  Complex.Imaginary(Complex.Pow(Complex.Multiply(Z,Y),0.5));  

   if (w == 0.0) IsWZero = true;
   else IsWZero = false;
  }
  
  public void scan_coefficients(){
    // Reallocated on each call; index i maps to minimum + i*step, so index 10000 reaches the
    // maximum.
    x=new double[10001]; x_geom1=new double[10001]; x_geom2 = new double[10001]; F_array=new double[10001]; G_array=new double[10001];
    for(int i=0; i<10001; i++){
      x_geom1[i] = a_minimum + (i*delta_geometry1);  
      x_geom2[i] = w_minimum +  (i*delta_geometry2);  }

   // Z0f (real part of Z0 versus ranges of 'a')

   for(int i=0; i<10001; i++){
     // These are ignition's formulas with a replaced by the sample and w held fixed.
     double inductance=mu_r*mu0*Math.log(x_geom1[i]/w)/(2*Math.PI);
	 double capacitance=epsilon_r*2*Math.PI*epsilon0/Math.log(x_geom1[i]/w);
	 double conductance=sigma2*2*Math.PI/Math.log(x_geom1[i]/w);
     double resistance_surf = Math.sqrt(Math.PI*frequency*mu0*rho_metal);
     double resistance = 0.5*resistance_surf/Math.PI*((1.0/(x_geom1[i]*1.0e-3))+(1.0/(w*1.0e-3)));
	 Complex Z = new Complex(resistance,angular_frequency*inductance);
	 Complex Y = new Complex(conductance,angular_frequency*capacitance);
     
     Complex f_F ;
	 
	 
	 if(x_geom1[i] <= w){f_F = new Complex(0.0,0.0);
    } else if((conductance == 0.0) && (resistance_surf == 0.0)){
    f_F  = (new Complex(Math.sqrt(inductance/capacitance),0.0));
	} else {f_F = Complex.Pow(Complex.Divide(Z,Y),0.5);} 
	
	

	 if(f_F != f_F){f_F = new Complex(0.0,0.0);}

	 // The w loop below overwrites x, so afterwards it holds the w samples.
	 x[i] = x_geom1[i];
	 F_array[i] = Complex.Real(f_F);
     
       }
       
   // With w at zero the log is infinite, so F is replaced by a flat 1.0 and the range is fixed at
   // 0 to 1.
   if(w == 0.0){
    for(int i=0;i<10001;i++){F_array[i] = 1.0;}
    Z0f_max = 1.0; Z0f_min = 0.0;
  } else {  
  // The range comes from the end samples, truncated, with one subtracted from the first (clamped
  // at zero) and one added to the last; F from 12.7 to 85.3 gives 11 to 86.
  if(a_minimum == 0.0){Z0f_min = 0.0;}
  else {Z0f_min = Math.max(((int)F_array[0]) - 1.0, 0.0);}
  Z0f_max = ((int) F_array[10000]) + 1.0; 
  }
        	 
    // Z0g (real part of Z0 versus ranges of 'w')
    for(int i=0; i<10001; i++){

      // Inductance

     double inductance=mu_r*mu0*Math.log(a/x_geom2[i])/(2*Math.PI);
	 double capacitance=epsilon_r*2*Math.PI*epsilon0/Math.log(a/x_geom2[i]);
	 double conductance=sigma2*2*Math.PI/Math.log(a/x_geom2[i]); 
	 double resistance_surf = Math.sqrt(Math.PI*frequency*mu0*rho_metal);
	 double resistance = 0.5*resistance_surf/Math.PI*((1.0/(a*1.0e-3))+(1.0/(x_geom2[i]*1.0e-3)));

     Complex Z = new Complex(resistance,angular_frequency*inductance);
	 Complex Y = new Complex(conductance,angular_frequency*capacitance);
     
     Complex f_G; 

	 
	 if(a <= x_geom2[i]){f_G = new Complex(0.0,0.0);
    } else if((conductance == 0.0) && (resistance_surf == 0.0)){
	f_G  = (new Complex(Math.sqrt(inductance/capacitance),0.0));
	} else {f_G = Complex.Pow(Complex.Divide(Z,Y),0.5);} 
	
	

	 if(f_G != f_G){f_G = new Complex(0.0,0.0);}
	
	 x[i] = x_geom2[i];
	 G_array[i] = Complex.Real(f_G);

    }

    // At a zero w_minimum, ln(a/0) is infinite, so the first sample copies its neighbour.
    if(w_minimum == 0.0){G_array[0] = G_array[1];}
    // The maximum comes from the first sample and the minimum from the last; a last sample at or
    // below zero, as when w reaches a, is truncated without subtracting one.
    Z0g_max = ((int)G_array[0])+1.0;
    if(G_array[10000]<= 0.0) Z0g_min = (int) G_array[10000]; 
    else Z0g_min = ((int)G_array[10000])-1.0;


  }

}
