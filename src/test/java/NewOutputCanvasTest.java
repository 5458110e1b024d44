import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class NewOutputCanvasTest {

  static void paint(NewGuide window) {
    window.output.rwocA.drawCanvas(new BufferedImage(285, 242, BufferedImage.TYPE_INT_RGB).getGraphics());
    window.output.rwocB.drawCanvas(new BufferedImage(285, 242, BufferedImage.TYPE_INT_RGB).getGraphics());
  }

  @Test
  void bothCanvasesPaintTheStateAlsoWithDegenerateInputs() {
    NewGuide window = new NewGuide();
    try {
      paint(window);
      // A zero inner radius makes L´ and R´ infinite; a zero frequency makes the loss tangent NaN.
      window.state.w = 0.0;
      window.state.frequency = 0.0;
      window.state.ignition();
      paint(window);
    } finally {
      window.dispose();
    }
  }
}
