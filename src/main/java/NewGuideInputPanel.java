/*
 * Builds an AWT input panel whose text fields and sliders edit a shared NewGuide_State. Each
 * slider position from 0 to ScrollMax maps linearly onto a min..max range; moving a slider writes
 * the value back into its text field and calls state.ignition(). The Update button re-reads every
 * text field, clamps values to their ranges, moves the matching sliders and then calls
 * state.ignition(). state.IsMilsOn chooses whether the first two rows edit a and w or a_mil and
 * w_mil, and both paths keep a from dropping below w. paint() draws a bevelled border, Greek
 * symbols above the material fields and the unit text for the two length rows.
 */
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;

public class NewGuideInputPanel extends Panel implements ActionListener,AdjustmentListener {

  /**
   * Shared model that every listener reads its ranges from and writes its results to; nothing is
   * stored locally, so all values live in state.
   */
  private NewGuide_State state;
  private static final Color bgcolor = new Color(236,236,236);

  /**
   * These fonts are static, so each new panel reassigns them for every instance, based on
   * MaestroG.useBiggerFont at the moment of construction.
   */
  private static Font labfont;
  private static Font normalfont;
  private static Font smallfont;

  /**
   * Number of slider steps across each range; every slider-to-value and value-to-slider conversion
   * in this class divides or multiplies by it.
   */
  public int ScrollMax = 10000;

  private Label titlelabel,lab1,lab2,lab3,lab4,lab5,lab6,lab7,ulab1,ulab2,ulab3,ulab4,ulab5,ulab6;
  public TextField text1,text2,text3,text4,text5,text6,text7,text8;
  public Scrollbar slider1,slider2,slider3,slider5;
  public CheckboxGroup cgrp;
  public Button b1,b2,b3,b5,bupdate,binstr;

  public NewGuideInputPanel(NewGuide_State state_) {
    setLayout(null);
    setBackground(bgcolor);
    state=state_;
    // The bigger-font setting adds 2 points to each size: labels and text go from 12 to 14, and
    // small text from 10 to 14's smaller partner, 12.
    if (MaestroG.useBiggerFont) {
      labfont = state.sanSerifFont.deriveFont(14.0f);
      normalfont = state.sanSerifFont.deriveFont(14.0f);
      smallfont = state.sanSerifFont.deriveFont(12.0f);
    } else {
      labfont = state.sanSerifFont.deriveFont(12.0f);
      normalfont = state.sanSerifFont.deriveFont(12.0f);
      smallfont = state.sanSerifFont.deriveFont(10.0f);
    }
    setFont(normalfont);

// -------- title labels ----------------------------------------------------------

    titlelabel=new Label("Input",Label.CENTER);
    // The title is bold and 4 points larger than the normal font in either size mode.
    if (MaestroG.useBiggerFont) titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,18.0f));
    else titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,16.0f));

    lab1=new Label("Shield radius b =  ",Label.RIGHT);

    lab2=new Label("Insulator ",Label.LEFT);
    lab2.setFont(labfont);

    lab3=new Label("Relative μ = ",Label.RIGHT);
    lab3.setFont(labfont);
    lab4=new Label("Frequency   f  =  ",Label.RIGHT);
    lab5=new Label("Strip thickness t  =  ",Label.RIGHT);
    lab6=new Label("Inner radius a  =  ",Label.RIGHT);
    lab7=new Label("Metal",Label.RIGHT);
    
// -------- text boxes ----------------------------------------------------------

    text1 = new TextField(""+state.a,8);
    text3 = new TextField(""+state.epsilon_r,8);
    text4 = new TextField(""+state.frequency,8);
    text5 = new TextField(""+state.b,8);
    text6 = new TextField(""+state.w,8);
    text7 = new TextField(""+state.sigma2,8);
    // Shows conductivity in scientific form with at most three fraction digits, so 58000000 is
    // shown as 5.8E7.
    DecimalFormat dfor=new DecimalFormat( "0.###E0" );
    text8 = new TextField(""+dfor.format(state.sigma_metal),8);

    text1.setFont(labfont);
    text3.setFont(labfont);
    text4.setFont(labfont);
    text5.setFont(labfont);
    text6.setFont(labfont);
    text7.setFont(labfont);
    text8.setFont(labfont);

    ulab1=new Label(" [ mm ]",Label.LEFT);
    ulab2=new Label(" [ mm ]",Label.LEFT);
    ulab3=new Label(" [ mm ]",Label.LEFT);
    ulab4=new Label(" [ Hz ]",Label.LEFT);
    ulab5=new Label(" [ S/m ]",Label.LEFT);
    ulab6=new Label(" [ S/m ]",Label.LEFT);

// -------- sliders ----------------------------------------------------------

    slider1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
    // With a visible amount of 1 and a maximum of ScrollMax+1, AWT limits each scrollbar value to
    // 0..ScrollMax, which gives 10001 positions.
    slider2 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
    slider3 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
    slider5 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);

    slider1.setBackground(Color.white);
    slider2.setBackground(Color.white);
    slider3.setBackground(Color.white);
    slider5.setBackground(Color.white);

    // Initial position is (value - min) * ScrollMax / (max - min), cut to int. For example, with a
    // range of 1 to 11 and a = 3.5, the result is 2.5*10000/10 = 2500. Values outside the range
    // are clamped to the scrollbar's limits by setValue.
    slider1.setValue((int)((state.a-state.a_minimum)*ScrollMax/(state.a_maximum-state.a_minimum)));
    slider2.setValue((int)((state.frequency-state.frequency_minimum)*ScrollMax/(state.frequency_maximum-state.frequency_minimum)));
    slider3.setValue((int)((state.w-state.w_minimum)*ScrollMax/(state.w_maximum-state.w_minimum)));
    slider5.setValue((int)((state.b-state.b_minimum)*ScrollMax/(state.b_maximum-state.b_minimum)));

// -------- buttons --------------------------------------------------------------
    int bw=getFontMetrics(normalfont).stringWidth("XRangeX");

    // The four Range buttons all get width bw, which is the pixel width of "XRangeX" in
    // normalfont.
    b1 = new Button("Range");
    b2 = new Button("Range");
    b3 = new Button("Range");
    b5 = new Button("Range");
    bupdate = new Button("Update");  

    b1.setBackground(Color.white);
    b2.setBackground(Color.white);
    b3.setBackground(Color.white);
    b5.setBackground(Color.white);
    bupdate.setBackground(Color.white);  

    binstr = new Button("Instructions");
    binstr.setBackground(Color.white);
    add(binstr);
    binstr.setBounds(175,10,100,22);
    // AWT paints components added earlier on top, so the black panel added after binstr sits
    // behind it and, being 1 px larger on each side, shows as a frame.
    Panel tp = new Panel();
    tp.setBackground(Color.black);
    add(tp);
    tp.setBounds(174,9,102,24);

// ------- now add them to the panel ------------------------------------------------

    add(titlelabel);

    add(lab1);
    add(lab3);
    add(lab4);
    add(lab6);
    add(lab7);

    add(text1);
    add(text3);
    add(text4);
    add(text6);
    add(text7);
    add(text8);

    add(ulab4);
    add(ulab5);
    add(ulab6);

    add(slider1);
    add(slider2);
    add(slider3);
    add(b1);
    add(b2);
    add(b3);
    add(bupdate);


// -------- bring the title 
    titlelabel.setBounds(15,10,50,18);

    // Layout is absolute because the layout is null. Each row puts its label and text field 25 px
    // above py, and its slider and Range button at py.
    int yspace=50;
    int textheight=15;
    int py=yspace;

    // Row at py = 68, made of lab6, text6, slider3 and b3. text6 and slider3 read and write
    // state.w, or state.w_mil when mils are on.
    py=yspace+18;
    lab6.setBounds(20,py-25,150,textheight);

    text6.setBounds(20+150,py-25,80,textheight+3);

    slider3.setBounds(20+60,py,196,textheight);
    // The cyan panel is 1 px larger than the slider and the black panel 2 px larger. Both are
    // added after the slider, so they lie behind it and draw a two-colour frame.
    Panel daub3lab = new Panel(); daub3lab.setBackground(Color.cyan);
    add(daub3lab); daub3lab.setBounds(20+59,py-1,198,textheight+2);

    Panel daub3 = new Panel(); daub3.setBackground(Color.black);
    add(daub3); daub3.setBounds(20+58,py-2,200,textheight+4);

    b3.setBounds(15,py-2,bw,20);
    Panel daub3b = new Panel(); daub3b.setBackground(Color.black);
    add(daub3b); daub3b.setBounds(14,py-3,bw+2,22);


    // Row at py = 124, made of lab1, text1, slider1 and b1. These edit state.a, or state.a_mil
    // when mils are on.
    py=yspace+74;
    lab1.setBounds(20,py-25,150,textheight);

    text1.setBounds(20+150,py-25,80,textheight+3);

    slider1.setBounds(20+60,py,196,textheight);
    Panel daub1lab = new Panel(); daub1lab.setBackground(Color.cyan);
    add(daub1lab); daub1lab.setBounds(20+59,py-1,198,textheight+2);

    Panel daub1 = new Panel(); daub1.setBackground(Color.black);
    add(daub1); daub1.setBounds(20+58,py-2,200,textheight+4);

    b1.setBounds(15,py-2,bw,20);
    Panel daub1b = new Panel(); daub1b.setBackground(Color.black);
    add(daub1b); daub1b.setBounds(14,py-3,bw+2,22);


    // Row at py = 180 for frequency, made of lab4, text4, slider2 and b2. This is the only row
    // whose unit label is placed as a component; the length units are drawn in paint().
    py=yspace+130;
    lab4.setBounds(20,py-25,150,textheight);

    text4.setBounds(20+150,py-25,80,textheight+3);

    ulab4.setBounds(20+150+77,py-25,40,textheight);

    slider2.setBounds(20+60,py,196,textheight);
    Panel daub2lab = new Panel(); daub2lab.setBackground(Color.cyan);
    add(daub2lab); daub2lab.setBounds(20+59,py-1,198,textheight+2);

    Panel daub2 = new Panel(); daub2.setBackground(Color.black);
    add(daub2); daub2.setBounds(20+58,py-2,200,textheight+4);

    b2.setBounds(15,py-2,bw,20);
    Panel daub2b = new Panel(); daub2b.setBackground(Color.black);
    add(daub2b); daub2b.setBounds(14,py-3,bw+2,22);


    // Row at py = 224 holds three plain fields spaced dx apart: text3 for epsilon_r, text7 for
    // sigma2 and text8 for sigma_metal. Their symbols are drawn in paint() just above them.
    py=yspace+174;
    int dx=85;
    text3.setBounds(20,py,70,textheight+3);
    text7.setBounds(20+dx,py,80,textheight+3);
    text8.setBounds(20+dx+dx+10,py,80,textheight+3);

    ulab5.setBounds(20+dx-5+33,py-18,50,textheight);
    ulab6.setBounds(20+2*dx-5+45,py-18,50,textheight);

    // The Update button spans the full 260 px width and uses the same cyan-and-black framing as
    // the sliders.
    py=yspace+205;
    bupdate.setBounds(20,py,260,20);
    Panel daupdlab = new Panel(); daupdlab.setBackground(Color.cyan);
    add(daupdlab); daupdlab.setBounds(19,py-1,262,22);

    Panel daupd = new Panel(); daupd.setBackground(Color.black);
    add(daupd); daupd.setBounds(18,py-2,264,24);

// --------- add the action listeners and listeners --------------

    // add listeners
    bupdate.addActionListener(this);
    // Only bupdate and sliders 1 to 3 report to this panel; the text fields are read only when
    // Update is pressed.
    slider1.addAdjustmentListener(this);
    slider2.addAdjustmentListener(this);
    slider3.addAdjustmentListener(this);



  }

  /**
   * Antialiasing is turned on before anything is drawn, so the Greek letters and subscripts render
   * smoothly.
   */
  public void paint (Graphics g) {
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g.clearRect(0,0,getSize().width-1,getSize().height-1);

    // The 2 px darker strips along the bottom and right, with brighter strips along the top and
    // left, give the panel a raised bevel.
    g.setColor(bgcolor.darker());
    g.fillRect(0,getSize().height-2,getSize().width,2);
    g.fillRect(getSize().width-2,0,2,getSize().height);
    g.setColor(bgcolor.brighter());
    g.fillRect(0,0,2,getSize().height-1);
    g.fillRect(0,0,getSize().width-2,2);

    int yspace=30;
    int textheight=20;
    int spacing=2;
    int ns=9;

    // ygapb = 30 + 9*20 + 8*2 = 226, so the symbols are drawn at y = 216, just above the material
    // fields at y = 224.
    int ygapb= yspace+ns*textheight + (ns-1)*spacing;

    g.setColor(Color.red);
    if (MaestroG.useBiggerFont) g.setFont(state.serifFont.deriveFont(16.0f));
    else g.setFont(state.serifFont.deriveFont(14.0f));
    // The x positions 32, 115 and 202 line up roughly over text3, text7 and text8, which sit at x
    // = 20, 105 and 200.
    g.drawString("ε",40-8,ygapb-10);
    g.drawString("σ",125-10,ygapb-10);
    g.drawString("σ",212-10,ygapb-10);
    if (MaestroG.useBiggerFont) g.setFont(state.sanSerifFont.deriveFont(16.0f));
    else g.setFont(state.sanSerifFont.deriveFont(14.0f));
    // Adds the subscripts "r" and "c" beside the epsilon and the second sigma, at the same
    // baseline.
    MaestroG.subscripter("","r","",g,14,40,ygapb-10);
    MaestroG.subscripter("","c","",g,14,210,ygapb-10);
    if (MaestroG.useBiggerFont) g.setFont(state.sanSerifFont.deriveFont(14.0f));
    else g.setFont(state.sanSerifFont.deriveFont(12.0f));
    g.setColor(Color.black);
    // The two unit strings at y = 54 and y = 110 sit beside text6 and text1, so the length units
    // follow IsMilsOn without relabelling any component.
    if (state.IsMilsOn) {
      g.drawString("[mils]",252,yspace+24);
      g.drawString("[mils]",252,yspace+80);
    } else {
      g.drawString("[mm]",252,yspace+24);
      g.drawString("[mm]",252,yspace+80);
    }

  } // end of method paint  -------------------------------------------------------------------------------

  /** -----------------------------------------------------------------
   *  implement action listener  
   *  -----------------------------------------------------------------   */
  public void actionPerformed(ActionEvent ee) {
    // Fields are read only when the source is bupdate, but state.ignition() at the end runs for
    // any action event this panel receives.
    if (ee.getSource()==bupdate) {
      // The mm path edits a and w, and the mils path edits a_mil and w_mil, each against its own
      // pair of ranges.
      if (!state.IsMilsOn) {
        // a is compared with the w already in state, because text6 is parsed only afterwards, so a
        // new w typed in the same click is not yet seen here. Text such as "NaN" parses but fails
        // every comparison, which leaves state.a and the field unchanged.
        try {
          // In-range input no smaller than w is taken as typed; out-of-range input is clamped to the
          // nearest bound, in-range input below w is raised to w, and the field and slider are
          // rewritten to match.
          if (Double.valueOf( text1.getText() ).doubleValue()<=state.a_maximum && Double.valueOf( text1.getText() ).doubleValue()>=state.a_minimum && Double.valueOf( text1.getText() ).doubleValue()>=state.w) {
            state.a=Double.valueOf( text1.getText() ).doubleValue();
            slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
          } else if (Double.valueOf( text1.getText() ).doubleValue()> state.a_maximum) {
            state.a=state.a_maximum;
            text1.setText(""+state.a_maximum);
            slider1.setValue(ScrollMax);
          } else if (Double.valueOf( text1.getText() ).doubleValue()< state.a_minimum) {
            state.a=state.a_minimum;
            text1.setText(""+state.a_minimum);
            slider1.setValue(0);
          } else {
            if (Double.valueOf( text1.getText() ).doubleValue()<state.w) {
              state.a=state.w;
              text1.setText(""+state.a);
              slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
            }
          }
        } catch ( NumberFormatException nfe ) {
          // Unparseable text is replaced by the current state.a, and the slider is left where it
          // was.
          text1.setText(""+state.a);
        }
        try {
          // w is clamped only to its own range here; unlike the slider path, no check against a is
          // made on Update.
          if (Double.valueOf( text6.getText() ).doubleValue()<=state.w_maximum && Double.valueOf( text6.getText() ).doubleValue()>=state.w_minimum) {
            state.w=Double.valueOf( text6.getText() ).doubleValue();
            slider3.setValue((int)(ScrollMax*(state.w-state.w_minimum)/(state.w_maximum-state.w_minimum)));
          } else if (Double.valueOf( text6.getText() ).doubleValue()> state.w_maximum) {
            state.w=state.w_maximum;
            text6.setText(""+state.w_maximum);
            slider3.setValue(ScrollMax);
          } else if (Double.valueOf( text6.getText() ).doubleValue()< state.w_minimum) {
            state.w=state.w_minimum;
            text6.setText(""+state.w_minimum);
            slider3.setValue(0);
          }
        } catch ( NumberFormatException nfe ) {
          text6.setText(""+state.w);
        }
      } else {
        // Same clamp-then-raise rules as the mm path, applied to a_mil, w_mil and their mil
        // ranges.
        try {
          if (Double.valueOf( text1.getText() ).doubleValue()<=state.a_mil_maximum && Double.valueOf( text1.getText() ).doubleValue()>=state.a_mil_minimum && Double.valueOf( text1.getText() ).doubleValue()>=state.w_mil) {
            state.a_mil=Double.valueOf( text1.getText() ).doubleValue();
            slider1.setValue((int)(ScrollMax*(state.a_mil-state.a_mil_minimum)/(state.a_mil_maximum-state.a_mil_minimum)));
          } else if (Double.valueOf( text1.getText() ).doubleValue()> state.a_mil_maximum) {
            state.a_mil=state.a_mil_maximum;
            text1.setText(""+state.a_mil_maximum);
            slider1.setValue(ScrollMax);
          } else if (Double.valueOf( text1.getText() ).doubleValue()< state.a_mil_minimum) {
            state.a_mil=state.a_mil_minimum;
            text1.setText(""+state.a_mil_minimum);
            slider1.setValue(0);
          } else {
            if (Double.valueOf( text1.getText() ).doubleValue()<state.w_mil) {
              state.a_mil=state.w_mil;
              text1.setText(""+state.a_mil);
              slider1.setValue((int)(ScrollMax*(state.a_mil-state.a_mil_minimum)/(state.a_mil_maximum-state.a_mil_minimum)));
            }
          }
        } catch ( NumberFormatException nfe ) {
          text1.setText(""+state.a_mil);
        }
        try {
          if (Double.valueOf( text6.getText() ).doubleValue()<=state.w_mil_maximum && Double.valueOf( text6.getText() ).doubleValue()>=state.w_mil_minimum) {
            state.w_mil=Double.valueOf( text6.getText() ).doubleValue();
            slider3.setValue((int)(ScrollMax*(state.w_mil-state.w_mil_minimum)/(state.w_mil_maximum-state.w_mil_minimum)));
          } else if (Double.valueOf( text6.getText() ).doubleValue()> state.w_mil_maximum) {
            state.w_mil=state.w_mil_maximum;
            text6.setText(""+state.w_mil_maximum);
            slider3.setValue(ScrollMax);
          } else if (Double.valueOf( text6.getText() ).doubleValue()< state.w_mil_minimum) {
            state.w_mil=state.w_mil_minimum;
            text6.setText(""+state.w_mil_minimum);
            slider3.setValue(0);
          }
        } catch ( NumberFormatException nfe ) {
          text6.setText(""+state.w_mil);
        }
      }
      try {
        // Any epsilon_r below 1.0 is replaced by 1.0 and written back. If the text cannot be
        // parsed, state is set to 1.0 but the field keeps the typed text.
        if (Double.valueOf( text3.getText() ).doubleValue()>=1.0) {
          state.epsilon_r=Double.valueOf( text3.getText() ).doubleValue();
        } else {
          state.epsilon_r=1.0;
          text3.setText(""+state.epsilon_r);
        }
      } catch ( NumberFormatException nfe ) {
        state.epsilon_r=1.0;
      }
      try {
        // Negative insulator conductivity becomes 0.0 and is written back. If the text cannot be
        // parsed, state becomes 0.0 while the field keeps its text.
        if (Double.valueOf( text7.getText() ).doubleValue()>=0.0) {
          state.sigma2=Double.valueOf( text7.getText() ).doubleValue();
        } else {
          state.sigma2=0.0;
          text7.setText(""+state.sigma2);
        }
      } catch ( NumberFormatException nfe ) {
        state.sigma2=0.0;
      }
      try {
        // rho_metal is always set to the reciprocal of sigma_metal. A typed 0 is accepted and
        // gives an infinite rho_metal in double arithmetic.
        if (Double.valueOf( text8.getText() ).doubleValue()>=0.0) {
          state.sigma_metal=Double.valueOf( text8.getText() ).doubleValue();
          state.rho_metal=1.0/state.sigma_metal;
        } else {
          // A negative value stores 1E-99, which gives rho_metal = 1E99; the text field is not
          // rewritten in this case.
          state.sigma_metal=1E-99;
          state.rho_metal=1.0/state.sigma_metal;
        }
      } catch ( NumberFormatException nfe ) {
        // Unparseable text restores the stored sigma_metal, shown by Double's default string
        // rather than the DecimalFormat used at construction.
        text8.setText(""+state.sigma_metal);
      }
      try {
        // Frequency uses the same in-range, above-max and below-min clamping as the length fields.
        // Text that parses but matches none of the branches, such as NaN, changes nothing.
        if (Double.valueOf( text4.getText() ).doubleValue()<=state.frequency_maximum && Double.valueOf( text4.getText() ).doubleValue()>=state.frequency_minimum) {
          state.frequency=Double.valueOf( text4.getText() ).doubleValue();
          slider2.setValue((int)(ScrollMax*(state.frequency-state.frequency_minimum)/(state.frequency_maximum-state.frequency_minimum)));
        } else if (Double.valueOf( text4.getText() ).doubleValue()> state.frequency_maximum) {
          state.frequency=state.frequency_maximum;
          text4.setText(""+state.frequency_maximum);
          slider2.setValue(ScrollMax);
        } else if (Double.valueOf( text4.getText() ).doubleValue()< state.frequency_minimum) {
          state.frequency=state.frequency_minimum;
          text4.setText(""+state.frequency_minimum);
          slider2.setValue(0);
        }
      } catch ( NumberFormatException nfe ) {
        text4.setText(""+state.frequency);
      }
    }
    // Called once per action event, after every field has been processed, so the state sees all
    // the new values together.
    state.ignition();

  } // end of action listener ---------------------------------------------------
  
  // -------------------------------------------------------------------------------
  // --------- adjustment listener for the scrollbars ---------------------------
  public void adjustmentValueChanged(AdjustmentEvent ae) {
    // AWT's setValue does not fire AdjustmentEvent, so the setValue calls inside this handler do
    // not call it again.
    if (ae.getSource()==slider2) {
      // At the top position the value is set exactly to the maximum instead of being computed, and
      // the slider is placed back from that value.
      if (slider2.getValue()>=ScrollMax) {
        state.frequency = state.frequency_maximum;
        // in case it went above the maximum range
        slider2.setValue((int)(ScrollMax*(state.frequency-state.frequency_minimum)/(state.frequency_maximum-state.frequency_minimum)));
      } else {
        // value = min + (max - min) * pos / ScrollMax. For example, with a range of 1 to 11 and
        // pos = 2500, the frequency is 1 + 10*2500/10000 = 3.5. Doubles are used throughout, so
        // there is no integer truncation.
        state.frequency=state.frequency_minimum+(state.frequency_maximum-state.frequency_minimum)*slider2.getValue()/ScrollMax;
      }
      text4.setText(""+state.frequency);
      state.ignition();
    } else if (ae.getSource()==slider1) {
      // As on Update, IsMilsOn chooses whether slider1 moves a or a_mil.
      if (!state.IsMilsOn) {
        if (slider1.getValue()>=ScrollMax) {
          state.a = state.a_maximum;
          // in case it went above the maximum range
          slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
        } else {
          state.a=state.a_minimum+(state.a_maximum-state.a_minimum)*slider1.getValue()/ScrollMax;
        }
        // The text shows the value passed through MaestroA.rounder with 7, not the raw double.
        text1.setText(""+MaestroA.rounder(state.a,7));
        state.ignition();
        // ignition has already run with the raw slider value. If a is at or below w, it is raised
        // to w, the slider and text are resynchronised and ignition runs a second time.
        if (state.a<=state.w) {
          state.a = state.w;
          slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
          text1.setText(""+MaestroA.rounder(state.a,7));
          state.ignition();
        }
      } else {
        if (slider1.getValue()>=ScrollMax) {
          state.a_mil = state.a_mil_maximum;
          // in case it went above the maximum range
          slider1.setValue((int)(ScrollMax*(state.a_mil-state.a_mil_minimum)/(state.a_mil_maximum-state.a_mil_minimum)));
        } else {
          state.a_mil=state.a_mil_minimum+(state.a_mil_maximum-state.a_mil_minimum)*slider1.getValue()/ScrollMax;
        }
        text1.setText(""+MaestroA.rounder(state.a_mil,7));
        state.ignition();
        if (state.a_mil<=state.w_mil) {
          state.a_mil = state.w_mil;
          slider1.setValue((int)(ScrollMax*(state.a_mil-state.a_mil_minimum)/(state.a_mil_maximum-state.a_mil_minimum)));
          text1.setText(""+MaestroA.rounder(state.a_mil,7));
          state.ignition();
        }
      }
    } else if (ae.getSource()==slider3) {
      if (!state.IsMilsOn) {
        if (slider3.getValue()>=ScrollMax) {
          state.w = state.w_maximum;
          // in case it went above the maximum range
          slider3.setValue((int)(ScrollMax*(state.w-state.w_minimum)/(state.w_maximum-state.w_minimum)));
        } else {
          state.w=state.w_minimum+(state.w_maximum-state.w_minimum)*slider3.getValue()/ScrollMax;
        }
        text6.setText(""+MaestroA.rounder(state.w,7));
        state.ignition();
        // This is the mirror of the a rule: a w above a is pulled down to a after the first
        // ignition. A w equal to a is allowed here, while slider1 also pulls an equal a up to w.
        if (state.w>state.a) {
          state.w = state.a;
          slider3.setValue((int)(ScrollMax*(state.w-state.w_minimum)/(state.w_maximum-state.w_minimum)));
          text6.setText(""+MaestroA.rounder(state.w,7));
          state.ignition();
        }
      } else {
        // The mils path repeats the same top-position handling and the w_mil ≤ a_mil limit using
        // the mil fields and ranges.
        if (slider3.getValue()>=ScrollMax) {
          state.w_mil = state.w_mil_maximum;
          // in case it went above the maximum range
          slider3.setValue((int)(ScrollMax*(state.w_mil-state.w_mil_minimum)/(state.w_mil_maximum-state.w_mil_minimum)));
        } else {
          state.w_mil=state.w_mil_minimum+(state.w_mil_maximum-state.w_mil_minimum)*slider3.getValue()/ScrollMax;
        }
        text6.setText(""+MaestroA.rounder(state.w_mil,7));
        state.ignition();
        if (state.w_mil>state.a_mil) {
          state.w_mil = state.a_mil;
          slider3.setValue((int)(ScrollMax*(state.w_mil-state.w_mil_minimum)/(state.w_mil_maximum-state.w_mil_minimum)));
          text6.setText(""+MaestroA.rounder(state.w_mil,7));
          state.ignition();
        }
      }
    }
  } // end of adjustment listener ---------------------------------------------------

} // end of NewGuideInputPanel
