/*
 * Shows a grey panel holding a right-aligned "Select:" label and a choice between plotting
 * impedance against radius b or against radius a, framed by a two-pixel bevel that paint draws.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideControlPanel extends Panel {
  private static final Color bgcolor = new Color(236, 236, 236);
  public static Font labfont;

  Label lab1, lab2;
  Choice ch1, ch2;
    
  public NewGuideControlPanel() {
    setBackground(bgcolor);

    lab1 = new Label("Select: ", Label.RIGHT);
    lab1.setFont(labfont);
    lab2 = new Label("Select: ", Label.RIGHT);
    lab2.setFont(labfont);

    ch2 = new Choice();
    ch2.addItem(" Impedance vs. Radius b");
    ch2.addItem(" Impedance vs. Radius a");

    // labfont has to be assigned before this panel is constructed, since deriveFont is called on
    // it here.
    ch2.setFont(labfont.deriveFont(Font.PLAIN));
    add(lab2);
    add(ch2);
  }

  public void paint(Graphics g) {

    // Darker bottom and right edges with lighter top and left edges make the panel look raised.
    g.setColor(bgcolor.darker());
    g.fillRect(0, getSize().height-2, getSize().width, 2);
    g.fillRect(getSize().width-2, 0, 2, getSize().height);
    g.setColor(bgcolor.brighter());
    g.fillRect(0, 0, 2, getSize().height-1);
    g.fillRect(0, 0, getSize().width-2, 2);
  }
}
