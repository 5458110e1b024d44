/*
 * Opens a fresh main window for each test and drives it with dispatched AWT events on the event
 * thread, then checks that the shared state and each view agree. Helpers press buttons, move
 * sliders, pick a plot, read the cross-section's private fields by reflection and paint a view
 * into an image. assertViewsShowState holds only while the radius-b plot is chosen. Each test
 * disposes of its window afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the window as NewGuide builds it, with the events a user's clicks give. */
class NewGuideTest {

  NewGuide window;
  NewGuide_State state;

  @BeforeEach
  void open() throws Exception {
    // The window is built and shown on the event thread, and invokeAndWait returns only once that
    // is done, so the state is ready to read.
    EventQueue.invokeAndWait(() -> {
      window = new NewGuide();
      window.setVisible(true);
    });
    state = window.state;
  }

  @AfterEach
  void close() {
    window.dispose();
  }

  static void send(Component c, AWTEvent e) throws Exception {
    // dispatchEvent runs the listeners before it returns, so when send returns, the state and
    // views already reflect the event.
    EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
  }

  static void press(Button b) throws Exception {
    send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  static void slide(Scrollbar s, int value) throws Exception {
    // An event alone does not move the scrollbar, so its value is set first to match the event.
    s.setValue(value);
    send(s, new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
  }

  void choosePlot(int index) throws Exception {
    // Choice.select fires no item event, so one is sent by hand, as a user's pick would send it.
    window.control.ch2.select(index);
    send(window.control.ch2, new ItemEvent(window.control.ch2, ItemEvent.ITEM_STATE_CHANGED,
        window.control.ch2.getItem(index), ItemEvent.SELECTED));
  }

  /** A private field of the cross-section, which has no getters. */
  double drawn(String name) throws Exception {
    // Fields are named by string, so renaming one in NewGuideCanvas fails here with
    // NoSuchFieldException rather than at compile time.
    Field f = NewGuideCanvas.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.getDouble(window.canvas);
  }

  /** What the canvas paints, pixel by pixel. */
  static int[] shot(Component c) throws Exception {
    int w = c.getWidth(), h = c.getHeight();
    // A new ARGB image starts fully transparent, so any pixel the view leaves unpainted keeps an
    // alpha of zero.
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    EventQueue.invokeAndWait(() -> c.paint(image.getGraphics()));
    return image.getRGB(0, 0, w, h, null, 0, w);
  }

  /** The cross-section, the output and the plot all show the state's line. */
  void assertViewsShowState() throws Exception {
    // Each line matches a setter call made by NewGuide.refresh, and refresh passes a_maximum to
    // both maxima; the graph checks fit only the radius-b plot.
    assertEquals(state.a, drawn("width"));
    assertEquals(state.w, drawn("stripWidth"));
    assertEquals(state.frequency, drawn("frequency"));
    assertEquals(state.epsilon_r, drawn("epsilon_r"));
    assertEquals(state.a_maximum, drawn("widthMax"));
    assertEquals(state.a_maximum, drawn("stripWidthMax"));
    assertEquals(state.a, window.graph.xRef);
    assertArrayEquals(state.F_array, window.graph.y);
    assertEquals(state.Z0f_max, window.graph.ymax);
  }

  @Test
  void windowOpensWithTheDefaultLineAndClosingEndsIt() throws Exception {
    assertTrue(window.isShowing());
    for (Component c : new Component[] {window.input, window.canvas, window.output, window.control, window.graph}) {
      assertTrue(c.isShowing());
      // Each view must lie inside the panel that holds them all; the component name labels a
      // failure.
      assertTrue(window.input.getParent().getBounds().contains(c.getBounds()), c.getName());
    }
    assertEquals(10.0, state.a);
    assertViewsShowState();
    assertEquals("Impedance vs. Radius b", window.graph.TITLE);
    send(window, new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    // Closing the window disposes of it, so it is no longer displayable.
    assertFalse(window.isDisplayable());
  }

  @Test
  void updateWithTypedValuesReachesTheViews() throws Exception {
    window.input.text1.setText("15");
    window.input.text6.setText("3");
    window.input.text4.setText("2e9");
    window.input.text3.setText("abc");
    press(window.input.bupdate);
    assertEquals(15.0, state.a);
    assertEquals(3.0, state.w);
    assertEquals(2e9, state.frequency);
    // Letters for εr are taken as 1.0.
    assertEquals(1.0, state.epsilon_r);
    // With εr = 1, Z0 ≈ 60 ln(b/a) = 60 ln(15/3) ≈ 96.57 Ω, checked to within 0.1.
    assertEquals(60*Math.log(5.0), Complex.Real(state.Z0), 0.1);
    assertViewsShowState();

    // A shield radius above its maximum is brought to the maximum.
    window.input.text1.setText("99");
    press(window.input.bupdate);
    assertEquals(state.a_maximum, state.a);
    assertEquals(window.input.ScrollMax, window.input.slider1.getValue());
    assertViewsShowState();

    // A shield radius in range but below the inner radius is raised to it, as the slider does.
    window.input.text1.setText("2");
    press(window.input.bupdate);
    assertEquals(3.0, state.a);
    assertEquals("3.0", window.input.text1.getText());
    assertViewsShowState();
  }

  @Test
  void slidersReachTheViews() throws Exception {
    slide(window.input.slider1, 2000);
    assertEquals(4.8, state.a, 1e-9);
    assertViewsShowState();
    slide(window.input.slider2, 2500);
    assertEquals(5e9, state.frequency, 1e-3);
    assertViewsShowState();
    // The inner radius may not pass the shield radius.
    slide(window.input.slider3, window.input.ScrollMax);
    assertEquals(state.a, state.w);
    assertViewsShowState();
  }

  @Test
  void plotChoiceSwitchesTheCurve() throws Exception {
    // The first paint after the switch already labels the axes from the new curve.
    shot(window.graph);
    BufferedImage first = new BufferedImage(400, 250, BufferedImage.TYPE_INT_RGB);
    BufferedImage second = new BufferedImage(400, 250, BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> {
      window.control.ch2.select(1);
      // refresh ignores the event, so null will do; doing both paints in the same task keeps
      // queued repaints from running between them.
      window.itemStateChanged(null);
      window.graph.paint(first.getGraphics());
      window.graph.paint(second.getGraphics());
    });
    assertArrayEquals(first.getRGB(0, 0, 400, 250, null, 0, 400), second.getRGB(0, 0, 400, 250, null, 0, 400));
    assertEquals("Impedance vs. Radius a", window.graph.TITLE);
    assertArrayEquals(state.x_geom2, window.graph.x);
    assertArrayEquals(state.G_array, window.graph.y);
    assertEquals(state.w, window.graph.xRef);
    assertEquals(state.Z0g_max, window.graph.ymax);
    // Back on the radius-b curve, so assertViewsShowState applies.
    choosePlot(0);
    assertViewsShowState();
  }

  @Test
  void rangeButtonsSetTheSliderRanges() throws Exception {
    press(window.input.b1);
    assertTrue(window.rangeA.isShowing());
    assertEquals(state.a_maximum, window.rangeA.getMaximum());
    // text1 holds the maximum and text2 the minimum, as the assertions below show.
    window.rangeA.text1.setText("8");
    window.rangeA.text2.setText("2");
    press(window.rangeA.b1);
    assertFalse(window.rangeA.isVisible());
    assertEquals(2.0, state.a_minimum);
    assertEquals(8.0, state.a_maximum);
    // 10 mm lies past the new maximum, so it is brought to 8.
    assertEquals(8.0, state.a);
    assertEquals(window.input.ScrollMax, window.input.slider1.getValue());
    // The shield sweep now runs from the new minimum, with sample 10000 at the new maximum.
    assertEquals(2.0, window.graph.x[0]);
    assertEquals(8.0, window.graph.x[10000], 1e-9);
    assertViewsShowState();

    // A maximum below the minimum: the panel makes it 2 * 1 + 1 = 3, and 1.5 mm stays a quarter in.
    press(window.input.b3);
    window.rangeW.text1.setText("0.5");
    window.rangeW.text2.setText("1");
    press(window.rangeW.b1);
    assertEquals(3.0, state.w_maximum);
    assertEquals(1.5, state.w);
    // (1.5 − 1)/(3 − 1) = 0.25 of the slider's travel.
    assertEquals(2500, window.input.slider3.getValue());
  }

  @Test
  void instructionsCoverTheViewsUntilClosed() throws Exception {
    press(window.input.binstr);
    assertTrue(window.instructions.isShowing());
    assertEquals(window.input.getParent().getSize(), window.instructions.getSize());
    // The close button must lie inside the cover so it can be reached while the views are hidden.
    assertTrue(window.instructions.contains(window.instructions.bclose.getLocation()));
    press(window.instructions.bclose);
    assertFalse(window.instructions.isVisible());
    assertTrue(window.canvas.isShowing());
  }

  @Test
  void viewsDrawTheirWholeAreaAfterAResize() throws Exception {
    for (Component c : new Component[] {window.canvas, window.graph, window.output.rwocA, window.output.rwocB, window.instructions}) {
      // The first shot makes an image at the old size, so the second shows whether the image is
      // rebuilt for the new one.
      shot(c);
      EventQueue.invokeAndWait(() -> c.setSize(c.getWidth() + 50, c.getHeight() + 50));
      int[] pixels = shot(c);
      // The last pixel lies past the old size; an untouched one stays transparent.
      assertEquals(0xff, pixels[pixels.length - 1] >>> 24, c.getClass().getName());
    }
  }

  @Test
  void outputButtonSwitchesToTheLossPageAndBack() throws Exception {
    NewGuideOutputPanel output = window.output;
    assertTrue(output.bswitch.isShowing());
    press(output.bswitch);
    assertTrue(output.rwocB.isShowing());
    assertFalse(output.rwocA.isVisible());
    // The loss page follows the state: a lossy insulator changes its loss tangent.
    int[] before = shot(output.rwocB);
    window.input.text7.setText("0.01");
    press(window.input.bupdate);
    assertFalse(Arrays.equals(before, shot(output.rwocB)));
    press(output.bswitch);
    assertTrue(output.rwocA.isShowing());
    assertFalse(output.rwocB.isVisible());
  }
}
