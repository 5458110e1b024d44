import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The main window: creates the state and the views, places them, and after every change from the
 * input panel recomputes the sweeps and refreshes the cross-section, the output and the plot.
 */
public class NewGuide extends Frame implements ActionListener, AdjustmentListener, ItemListener {

  NewGuide_State state;
  NewGuideInputPanel input;
  NewGuideCanvas canvas;
  NewGuideOutputPanel output;
  NewGuideControlPanel control;
  GraphCanvas graph;
  Instructions instructions;
  SetRangePanel rangeA, rangeW, rangeF;

  public NewGuide() {
    super("Coaxial Transmission Line");
    state = new NewGuide_State();
    // The views read these fonts as they are built, so they are set first.
    state.sanSerifFont = new Font("SansSerif", Font.PLAIN, 12);
    state.serifFont = new Font("Serif", Font.PLAIN, 12);
    state.ttfFont = state.sanSerifFont;
    NewGuideControlPanel.labfont = state.sanSerifFont.deriveFont(Font.BOLD, 12f);
    NewGuideCanvas.labfont = state.sanSerifFont.deriveFont(Font.BOLD, 12f);
    NewGuideCanvas.normalfont = state.sanSerifFont.deriveFont(12f);
    GraphCanvas.font1 = state.sanSerifFont.deriveFont(12f);
    SetRangePanel.labfont = state.sanSerifFont.deriveFont(12f);
    SetRangePanel.titlefont = state.sanSerifFont.deriveFont(Font.BOLD, 14f);

    input = new NewGuideInputPanel(state);
    canvas = new NewGuideCanvas();
    output = new NewGuideOutputPanel(state);
    control = new NewGuideControlPanel();
    graph = new GraphCanvas();
    graph.plotRefPoint(true);
    instructions = new Instructions(state);
    rangeA = new SetRangePanel("Shield radius b range", "mm");
    rangeW = new SetRangePanel("Inner radius a range", "mm");
    rangeF = new SetRangePanel("Frequency range", "Hz");

    Panel p = new Panel(null);
    // The null layout needs every child placed by setBounds. The bounds below tile this size
    // exactly: 300 + 400 across, 290 + 290 down on the left, and 290 + 40 + 250 down on the right.
    p.setPreferredSize(new Dimension(700, 580));
    // Added first, so they show above the views; each stays hidden until its button is pressed.
    p.add(instructions);
    instructions.setBounds(0, 0, 700, 580);
    instructions.setVisible(false);
    instructions.bclose.addActionListener(this);
    for (SetRangePanel range : new SetRangePanel[] {rangeA, rangeW, rangeF}) {
      p.add(range);
      // The three range panels share one spot over the cross-section; only one is shown at a time.
      range.setBounds(350, 60, 300, 170);
      range.setVisible(false);
      // b1 is each range panel's Update button, and the last branch of actionPerformed handles it.
      range.b1.addActionListener(this);
    }
    p.add(input);
    input.setBounds(0, 0, 300, 290);
    p.add(canvas);
    canvas.setBounds(300, 0, 400, 290);
    p.add(output);
    output.setBounds(0, 290, 300, 290);
    p.add(control);
    control.setBounds(300, 290, 400, 40);
    p.add(graph);
    graph.setBounds(300, 330, 400, 250);
    add(p);
    // pack sizes the frame to the panel's preferred size. Turning resizing off keeps the fixed
    // bounds matching the window.
    pack();
    setResizable(false);

    // The input panel listens first, so it has written the state when these run.
    input.bupdate.addActionListener(this);
    input.binstr.addActionListener(this);
    input.b1.addActionListener(this);
    input.b2.addActionListener(this);
    input.b3.addActionListener(this);
    input.slider1.addAdjustmentListener(this);
    input.slider2.addAdjustmentListener(this);
    input.slider3.addAdjustmentListener(this);
    control.ch2.addItemListener(this);
    // Closing only disposes the frame and does not call System.exit. NewGuideTest checks this
    // through isDisplayable.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    // Fills the views with the default line before any event arrives.
    refresh();
  }

  /**
   * Recomputes the sweeps and hands the state on to every view.
   */
  void refresh() {
    // The sweeps must be recomputed before the graph below reads their arrays.
    state.scan_coefficients();
    // state.a is the shield radius the labels call b, and state.w is the inner radius they call a.
    canvas.setWidth(state.a);
    canvas.setStrip(state.w);
    canvas.setFrequency(state.frequency);
    canvas.setEpsilon(state.epsilon_r);
    canvas.setSigma2(state.sigma2);
    canvas.setSigmaMetal(state.sigma_metal);
    // One common maximum draws both radii to one scale.
    canvas.setWidthMax(state.a_maximum);
    canvas.setStripmax(state.a_maximum);
    canvas.repaint();
    output.rwocA.repaint();
    output.rwocB.repaint();
    // Index 0 plots Z0 against the shield radius; any other index plots it against the inner
    // radius.
    if (control.ch2.getSelectedIndex() == 0) {
      graph.setTitle("Impedance vs. Radius b");
      graph.setXLabel("Shield radius b [mm]");
      // The maximum comes first, as in mapper.
      graph.setYRange(state.Z0f_max, state.Z0f_min);
      graph.setRefPoint(state.a);
      graph.setWZero(state.IsWZero);
      graph.plot(state.x_geom1, state.F_array);
    } else {
      graph.setTitle("Impedance vs. Radius a");
      graph.setXLabel("Inner radius a [mm]");
      graph.setYRange(state.Z0g_max, state.Z0g_min);
      graph.setRefPoint(state.w);
      // Only the shield sweep can be flattened onto the 0 to 1 axis, so the inner-radius plot
      // never is.
      graph.setWZero(false);
      graph.plot(state.x_geom2, state.G_array);
    }
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == input.binstr || source == instructions.bclose) {
      // One branch both opens and closes the instructions: they are visible only when binstr was
      // the source.
      instructions.setVisible(source == input.binstr);
    } else if (source == input.b1) {
      // Button b1 opens the shield range, b3 the inner range and b2 the frequency range.
      showRange(rangeA, state.a_minimum, state.a_maximum);
    } else if (source == input.b3) {
      showRange(rangeW, state.w_minimum, state.w_maximum);
    } else if (source == input.b2) {
      showRange(rangeF, state.frequency_minimum, state.frequency_maximum);
    } else if (source == input.bupdate) {
      refresh();
    } else {
      // A range panel's Update, after the panel has checked its fields.
      if (source == rangeA.b1) {
        state.a_minimum = rangeA.getMinimum();
        state.a_maximum = rangeA.getMaximum();
      } else if (source == rangeW.b1) {
        state.w_minimum = rangeW.getMinimum();
        state.w_maximum = rangeW.getMaximum();
      } else {
        state.frequency_minimum = rangeF.getMinimum();
        state.frequency_maximum = rangeF.getMaximum();
      }
      ((Button) source).getParent().setVisible(false);
      // The input panel's Update brings each value into its range and places its slider, then
      // this window refreshes the views.
      input.bupdate.dispatchEvent(new ActionEvent(input.bupdate, ActionEvent.ACTION_PERFORMED, "Update"));
    }
  }

  void showRange(SetRangePanel range, double minimum, double maximum) {
    range.setMinimum(minimum);
    range.setMaximum(maximum);
    range.setVisible(true);
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    // Every slider event recomputes all the sweeps, including each step of a drag.
    refresh();
  }

  public void itemStateChanged(ItemEvent e) {
    refresh();
  }

  public static void main(String[] args) {
    new NewGuide().setVisible(true);
  }
}
