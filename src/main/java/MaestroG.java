import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Polygon;

/**
 * Drawing helpers shared by the views: text with a lowered or raised smaller part, arrow heads,
 * circles about a centre, and the GridBagLayout placement that SetRangePanel uses.
 */
public class MaestroG {

  /**
   * Read by every view when it picks its font sizes.
   */
  public static boolean useBiggerFont = false;

  /**
   * Draws s1, then s2 lowered and smaller, then s3, from x, y in the current font family at the
   * given size. The font of g is left as it was.
   */
  public static void subscripter(String s1, String s2, String s3, Graphics g, int size, int x, int y) {
    // AWT y grows downward, so a positive shift lowers s2. At size 12, the subscript sits 4 pixels
    // lower.
    scripter(s1, s2, s3, g, size, x, y, size/3);
  }

  /**
   * As subscripter, with s2 raised instead of lowered.
   */
  public static void superscripter(String s1, String s2, String s3, Graphics g, int size, int x, int y) {
    // Integer division: at size 12, the superscript rises 6 pixels.
    scripter(s1, s2, s3, g, size, x, y, -size/2);
  }

  private static void scripter(String s1, String s2, String s3, Graphics g, int size, int x, int y, int shift) {
    Font font = g.getFont();
    Font big = font.deriveFont((float) size);
    // Integer arithmetic: size 12 gives a 9-point part, and size 14 gives 10.
    Font small = font.deriveFont((float) (size*3/4));
    g.setFont(big);
    g.drawString(s1, x, y);
    // The width is measured after setFont, so the next part starts where this one ends in its own
    // font.
    x += g.getFontMetrics().stringWidth(s1);
    g.setFont(small);
    g.drawString(s2, x, y + shift);
    x += g.getFontMetrics().stringWidth(s2);
    g.setFont(big);
    g.drawString(s3, x, y);
    // Restores the caller's font, so callers can go on drawing without resetting it.
    g.setFont(font);
  }

  /**
   * A symbol, its subscript, then the rest.
   */
  public static void subscripterSymFirst2(String sym, String sub, String rest, Graphics g, int size, int x, int y) {
    subscripter(sym, sub, rest, g, size, x, y);
  }

  /**
   * A text, its subscript, a symbol, then the rest: "[", "", "Ω", "]" draws [Ω].
   */
  public static void subscripterSanSym(String s1, String sub, String sym, String rest, Graphics g, int size, int x, int y) {
    subscripter(s1, sub, sym + rest, g, size, x, y);
  }

  /**
   * A text, its subscript, a rest, then a symbol: "tan", "", "", "δ" draws tanδ.
   */
  public static void subscripterSanSym2(String s1, String sub, String rest, String sym, Graphics g, int size, int x, int y) {
    subscripter(s1, sub, rest + sym, g, size, x, y);
  }

  /**
   * A symbol, its subscript and s3, then ∞, then s4 and s5: "α", "c", " = ", "", "" draws α_c = ∞.
   */
  public static void subscripterInfinitySymFirst(String sym, String sub, String s3, String s4, String s5, Graphics g, int size, int x, int y) {
    subscripter(sym, sub, s3 + "\u221e" + s4 + s5, g, size, x, y);
  }

  /**
   * As subscripterInfinitySymFirst: with every text empty it draws ∞ alone.
   */
  public static void subscripterInfinityThree(String s1, String sub, String s3, String s4, String s5, Graphics g, int size, int x, int y) {
    subscripterInfinitySymFirst(s1, sub, s3, s4, s5, g, size, x, y);
  }

  /**
   * Draws a filled arrow head whose base centre is x, y, pointing up (5), down (6), right (7),
   * left (8) or up and right at 45° (9), 8 pixels long; code 1 is a small up head, 5 pixels
   * long.
   */
  public static void drawArrow(int x, int y, int code, Graphics g) {
    int len = 8, half = 4;
    int dx = 0, dy = 0;
    switch (code) {
      case 1: len = 5; half = 3; dy = -1; break;
      case 5: dy = -1; break;
      case 6: dy = 1; break;
      case 7: dx = 1; break;
      case 8: dx = -1; break;
      // Diagonal: a step of 6 in each axis puts the tip about 8.5 pixels from the base.
      case 9: len = 6; dx = 1; dy = -1; break;
      // Any other code draws nothing.
      default: return;
    }
    Polygon head = new Polygon();
    // The tip lies len pixels along (dx, dy). The two base corners lie half pixels either side,
    // across that direction. For code 7 at (100, 50), the head is (108, 50), (100, 54), (100, 46).
    head.addPoint(x + dx*len, y + dy*len);
    head.addPoint(x - dy*half, y + dx*half);
    head.addPoint(x + dy*half, y - dx*half);
    g.fillPolygon(head);
  }

  public static void fillCircle(int x, int y, int r, Graphics g) {
    // x, y is the centre, and fillOval wants the top-left corner of the box. For example, r = 5
    // gives a 10 × 10 box.
    g.fillOval(x - r, y - r, 2*r, 2*r);
  }

  public static void drawCircle(int x, int y, int r, Graphics g) {
    g.drawOval(x - r, y - r, 2*r, 2*r);
  }

  /**
   * Adds component to a container laid out by a GridBagLayout, at the given cell and span, with
   * the weight in both directions and the anchor given.
   */
  public static void addComponent(Container container, Component component, int gridx, int gridy,
      int gridwidth, int gridheight, double weight, int anchor) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    // One weight serves both directions, so extra space is shared equally across and down.
    gbc.weightx = weight;
    gbc.weighty = weight;
    gbc.anchor = anchor;
    container.add(component, gbc);
  }
}
