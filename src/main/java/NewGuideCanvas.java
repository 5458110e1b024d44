/*
 * Draws a perspective cross-section of a coaxial line on an AWT canvas: a grey ring between the
 * conductors, a filled inner disc, red dimension lines marked 2a and 2b, diagonal lines receding
 * to the upper right, xyz axes, and the current frequency, ε_r and σ. The synchronized setters
 * store geometry and material values in fields, and some of them also request a repaint. paint
 * draws into an off-screen image through drawCanvas, which calls drawGuide and then drawAxis, and
 * then copies that image to the screen. Each drawn size is a value's ratio to its maximum, so the
 * max setters change the drawing scale as well as the limits.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Registers itself as its own mouse listener in the constructor; only entering and leaving the
 * canvas do anything.
 */
public class NewGuideCanvas extends Canvas implements MouseListener{

  // Variables declaration //
  private static final Color bgcolor = Color.white;
  private static final Color medium1Color = Color.yellow;
  private static final Color medium2Color = Color.cyan;
  private static final int LeftMargin = 20;
  private static final int RightMargin = 10;
  private static final int TopMargin = 10;
  private static final int BottomMargin = 10;
  /**
   * Read by drawAxis (normalfont) and drawGuide (labfont); nothing in this class assigns them.
   */
  public static Font labfont, symbfont, normalfont;

  // Guide parameters
  private int yBottom; //bottom y-coordinate for the dielectric
  private double frequency;
  private double width;
  private double thickness;
  private double stripWidth;
  private double epsilon_r, epsilon_r0, mu_r;
  private double phase_velocity, phase_velocity0;
  /**
   * Upper limits used for scaling: each size is drawn as value/max times a pixel span set in
   * drawGuide.
   */
  private double widthMax;
  private double stripWidthMax;
  private double thicknessMax;
  private double sigma2;
  private double sigma_metal;
  private static final double epsilon0 = 8.841941286E-12;   // Units: F/m
  /**
   * Units: H/m.
   */
  private static final double mu0 = 1.25663706144e-06;

  /**
   * Off-screen image and its Graphics, created in paint and reused until the canvas size changes.
   */
  private Image im;
  private Graphics buf;
  private boolean IsFocusOn = false;
  

  /**
   * With these defaults drawGuide gives rx = 100, an inner disc 14 px wide and ring radii of about
   * 45 and 52 px.
   */
  public NewGuideCanvas() {
    setBackground(bgcolor);
    addMouseListener(this);
    width = 10.0;
    widthMax = 11.0;
    thickness = .005;
    thicknessMax = .50;
    stripWidth = 1.50;
    stripWidthMax = 11;
    epsilon_r = 2.3;
    epsilon_r0 = 1.0;
    mu_r = 1.0;
    frequency = 1.e9;
    sigma2 = 0.0;
    sigma_metal = 5.8e7;
  }


  /**
   * The buffer is cleared first because paint reuses the same image on every frame. The guide is
   * drawn before the axes so that the stencil fill inside drawGuide cannot cover them.
   */
  public void drawCanvas(Graphics g) { 
    g.clearRect(0, 0, getSize().width, getSize().height);
    g.setColor(Color.black);
    drawGuide(g);
    drawAxis(g);
  }


  //***************************************************
  private void drawAxis(Graphics g) {
    // At 45° the z axis ends (int)(30·cos θ) = 21 px right and 21 px up from the origin.
    double theta = Math.PI/4;
    int r = 30; //length of the axis in the x and y directions
    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    //draw x

    g.setColor(Color.black);
    // The origin sits at (20, height−10); x points up the screen and y points right.
    g.drawLine(LeftMargin, getSize().height-BottomMargin, LeftMargin, getSize().height-BottomMargin - r);
    MaestroG.drawArrow(LeftMargin, getSize().height-BottomMargin - r, 5, g);
    //draw y
    g.drawLine(LeftMargin, getSize().height-BottomMargin, LeftMargin + r, getSize().height-BottomMargin );
    MaestroG.drawArrow(LeftMargin+ r, getSize().height-BottomMargin , 7, g);
    //draw z
    g.drawLine(LeftMargin, getSize().height-BottomMargin, LeftMargin + (int) (r*Math.cos(theta)), getSize().height-BottomMargin  - (int) (r*Math.sin(theta)));
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.setColor(Color.black);

    MaestroG.drawArrow(LeftMargin + (int) (r*Math.cos(theta)), getSize().height-BottomMargin - (int) (r*Math.sin(theta)), 9, g);
    //stamp the labels of the three axes
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.setFont(normalfont);           
    FontMetrics fm = g.getFontMetrics();
    // Each label sits about 10 px beyond the tip of its axis.
    g.drawString("x", LeftMargin - fm.stringWidth("x")/2, getSize().height-BottomMargin-r -10);
    g.drawString("y", LeftMargin+r +10 + fm.stringWidth("y"), getSize().height-BottomMargin + fm.getHeight()/3);
    g.drawString("z", LeftMargin+ (int) (r*Math.cos(theta)) +10, getSize().height-BottomMargin - (int) (r*Math.sin(theta))+ 2);
  }

  //************************************
  private void drawGuide(Graphics g) {
    double theta = Math.PI/4;

    Graphics2D g2 = (Graphics2D)g;
    int yd = 5; 
    int ratio = 100;
    int rx = 100;
    // With equal maxima (11 and 11), rx = 100 and yd = (0.5/11)·100 = 4, and ratio stays at 100. A
    // larger strip maximum shrinks rx below 100.
    if(stripWidthMax >= widthMax) {
      rx = (int)((widthMax/stripWidthMax)*100.0);
      yd = (int)((thicknessMax/widthMax)*rx);
    }
    // When the strip maximum is smaller, the outer span stays at 100 px and the strip span
    // shrinks; for example, max 5.5 against 11 gives ratio = 50.
    if(stripWidthMax < widthMax) {
      rx = 100;
      ratio = (int) ((stripWidthMax/widthMax)*rx);
      yd = (int)((thicknessMax/widthMax)*rx);
    }
    // Defaults give (1.5/11)·100 + 1 = 14 px. The +1 keeps a tiny non-zero strip visible, and the
    // next line forces exactly zero to draw nothing.
    int xs = (int)((stripWidth/stripWidthMax)*ratio) +1;
    if(stripWidth == 0) xs = 0;
    int ys = (int)((thickness/thicknessMax)*yd) + 1;
    if(thickness == 0) ys = 0;

    Color colorring = new Color(125, 125, 125);
    // Horizontal centre is (width − 50)/2, so a canvas 500 px wide gives xp = 225.
    int xp = (getSize().width - RightMargin - 80 + 40)/2;
    int yp = getSize().height/2;

//  Let's draw the concentric coaxial conductors
    // yBottom is stored as a field and is only written here, so it follows the last drawn width.
    yBottom = 70 + (int) ((width/widthMax)*rx) +1;
    int ytop = 70;
    Color medium0Color = new Color(215, 215, 215);
    // r12 is the inner edge of the grey ring and r11 is 7 px further out. For width 10 of 11 with
    // rx 100, r12 = 45.45 and r11 = 52.45.
    double r11 = (width/widthMax)*rx/2.0 + 7.0;
    double r12 = (width/widthMax)*rx/2.0;
//Draw the fillings of the inner and outer conductors
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Two points up and to the right of the centre. Their midpoint, pushed a further meta·rd = 300
    // px diagonally, is where the inner disc's edge lines converge.
    int x1 = xp+(int)(2.0*Math.sin(theta)*r11);
    int y1 = yp-(int)(3.25*Math.sin(theta)*r11);
    int x2 = xp+(int)(3.25*Math.sin(theta)*r11);
    int y2 = yp-(int)(2.0*Math.sin(theta)*r11);
    // rd sets how far the diagonal perspective lines run off toward the upper right.
    int rd = 150;
    int meta = 2;
    g.setColor(Color.lightGray);
    // These lines start at the inner disc's edges. The stencil below erases them outside the outer
    // circle, and the ring fill then covers them between r12 and r11. That leaves them visible
    // only inside the ring, which gives the depth effect.
    g.drawLine(xp-(int) (Math.sin(theta)*xs/2.0), yp-(int) (Math.sin(theta)*xs/2.0), (x1+x2)/2 + meta*rd, (y1+y2)/2 -meta*rd);
    g.setColor(Color.gray);
    g.drawLine(xp+(int) (Math.sin(theta)*xs/2.0)-1, yp+(int) (Math.sin(theta)*xs/2.0), (x1+x2)/2 + meta*rd, (y1+y2)/2 -meta*rd);

    // Whites out everything beyond radius r11+1, so it must run after the inner lines and before
    // the outer ones.
    drawStencil(g, getSize().width, getSize().height, (int) r11 +1, xp, yp, bgcolor);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.lightGray);
            // Outer perspective lines start on the outer circle at ±45° and are drawn after the
            // stencil so that they survive it.
            g.drawLine(xp-(int) (Math.sin(theta)*r11), yp-(int) (Math.sin(theta)*r11), xp+(int)(2.0*Math.sin(theta)*r11) +rd, yp-(int)(3.25*Math.sin(theta)*r11) -rd);
            g.setColor(Color.gray);
            g.drawLine(xp+(int) (Math.sin(theta)*r11), yp+(int) (Math.sin(theta)*r11), xp+(int)(3.25*Math.sin(theta)*r11) +rd, yp-(int)(2.0*Math.sin(theta)*r11) -rd);
    g.setColor(bgcolor);
    // Blanks a 10 px band along the top from a third of the width rightwards, trimming the
    // diagonals where they reach the top edge.
    g.fillRect(getSize().width/3, 0, 2*getSize().width/3, 10);

    // The ring fill comes before the outlines so that the 1 px outlines stay on top of it.
    drawAnular(g, (int) r11, (int) r12, xp, yp, medium0Color);
    drawCircleThick(g, xp, yp, r11, 1, colorring);
    drawCircleThick(g, xp, yp, r12, 1, colorring);

        int xmed1 = 50;
        int w1 = 1;
    g.setColor(Color.red);
        //  inner diameter
        g.drawLine(xp, yp  -(int)r12 -w1, xp +(int)r12+50, yp-(int)r12 -w1);
        g.drawLine(xp, yp  +(int)r12, xp +(int)r12+50, yp+(int)r12);
        // If the half-span is more than 10 px, the dimension line and arrows fit between the
        // extension lines. Otherwise the line runs 12 px past each end and the arrows are drawn
        // outside.
        if((int) r12 > 10) {
            g.drawLine(xp +(int)r12+xmed1-5, yp-(int)r12, xp +(int)r12+xmed1-5, yp+(int)r12);
            MaestroG.drawArrow(xp +(int)r12+xmed1-5, yp+(int)r12-9, 6, g);
            MaestroG.drawArrow(xp +(int)r12+xmed1-5, yp-(int)r12+8, 5, g);
        } else {
            g.drawLine(xp +(int)r12+xmed1-5, yp-(int)r12-12, xp +(int)r12+xmed1-5, yp+(int)r12+12);
            MaestroG.drawArrow(xp +(int)r12+xmed1-5, yp-(int)r12-9, 6, g);
            MaestroG.drawArrow(xp +(int)r12+xmed1-5, yp+(int)r12+8, 5, g);
        }

        // Let's draw the inner conductor
        // Inner conductor: a ring-coloured disc with a one-pixel-smaller fill disc on top leaves a
        // one-pixel outline.
        FillCircleSmooth(g, xp, yp, xs/2, 1, colorring);
        // A white cross 5 px wide then marks the exact centre.
        FillCircleSmooth(g, xp, yp, xs/2 -1, 1, medium0Color);
        g.setColor(Color.white);
        g.drawLine(xp-2, yp, xp+2, yp);
        g.drawLine(xp, yp-2, xp, yp+2);
        g.setColor(Color.red);
        // Vertical extension lines from each edge of the inner disc rise 30 px above the ring for
        // the 2a dimension.
        g.drawLine(xp+xs/2, yp, xp+xs/2, yp-(int)r12 -30);
        g.drawLine(xp-xs/2 -1, yp, xp-xs/2 -1, yp-(int)r12 -30);
        // Same choice as for 2b: arrows go inside when the half-width exceeds 10 px. With the
        // default 14 px disc, xs/2 = 7, so the outside layout is used.
        if(xs/2 > 10) {
            g.drawLine(xp+xs/2, yp-(int)r12 -25, xp-xs/2, yp-(int)r12 -25);
            MaestroG.drawArrow(xp+xs/2 -9, yp-(int)r12 -25, 7, g);
            MaestroG.drawArrow(xp-xs/2 +8, yp-(int)r12 -25, 8, g);
        } else {
            g.drawLine(xp+xs/2 +12, yp-(int)r12 -25, xp-xs/2 -13, yp-(int)r12 -25);
            MaestroG.drawArrow(xp+xs/2 +12-3, yp-(int)r12 -25, 8, g);
            MaestroG.drawArrow(xp-xs/2 -10, yp-(int)r12 -25, 7, g);
        }
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawString("2a", xp-5, yp-(int)r12 -35);
        g.drawString("2b", xp+(int)r12 +55, yp);

        // Picks the unit by magnitude; for example, 2.5e9 Hz falls in [1e9, 1e12) and prints 2.5
        // GHz. Values from 1e12 upward all print in THz.
        g.setColor(Color.black);
        int xFrequency = 100;
        int yFrequency = getSize().height - 5;
        if(frequency < 1000.0) {
            g.drawString("    f =  " + MaestroA.rounder(frequency,6) + "   [ Hz ]", xFrequency, yFrequency);
        } else if(frequency < 1.0e6 && frequency >= 1000.0) {
            g.drawString("    f  =  " + MaestroA.rounder(frequency/1.0e3,6) + "   [ kHz ]", xFrequency, yFrequency);
        } else if(frequency < 1.0e9 && frequency >= 1.0e6) {
            g.drawString("    f  =  " + MaestroA.rounder(frequency/1.0e6,6) + "   [ MHz ]", xFrequency, yFrequency);
        } else if(frequency < 1.0e12 && frequency >= 1.0e9) {
            g.drawString("    f  =  " + MaestroA.rounder(frequency/1.0e9,6) + "   [ GHz ]", xFrequency, yFrequency);
        } else if(frequency < 1.0e15 && frequency >= 1.0e12) {
            g.drawString("    f  =  " + MaestroA.rounder(frequency/1.0e12,6) + "   [ THz ]", xFrequency, yFrequency);
        } else {
            g.drawString("    f  =  " + MaestroA.rounder(frequency/1.0e12,6) + "   [ THz ]", xFrequency, yFrequency);
        }
        MaestroG.subscripter("", "r", "  = " + MaestroA.rounder(epsilon_r,4), g, 12, 18, 27);
        MaestroG.subscripter("", "", " = " + MaestroA.rounder(sigma2,6) + " S/m", g, 12, 23, 13);
        // The σ and ε glyphs are drawn separately at (13,13) and (13,27), beside the value text
        // drawn by subscripter.
        g.drawString("\u03c3", 13, 13);
        g.drawString("\u03b5", 13, 27);

            // Let's add some labels
        g.setFont(labfont);
        // Blue leader from the top-left value labels down to y = 100 and across to the gap between
        // the conductors. With defaults, the end is xp − ((45 − 7)/2) − 7 − 5 = xp − 31, and the
        // arrow is at xp − 36.
        int y0 = ytop + 30;
        g.setColor(Color.blue);
        g.drawLine(LeftMargin-5, y0, xp - ((int) (width/widthMax*rx/2.0)-xs/2)/2 - xs/2 -5, y0);
        g.drawLine(LeftMargin-5, TopMargin+25, LeftMargin-5, y0);
        g.drawLine(LeftMargin-15, TopMargin+25, LeftMargin+25, TopMargin+25);
        g.drawLine(LeftMargin-15, TopMargin-5, LeftMargin-15, TopMargin+25);
        MaestroG.drawArrow(xp - ((int) (width/widthMax*rx/2.0)-xs/2)/2 - xs/2 -10, y0, 7, g);
        g.setColor(Color.black);
  }

  /**
   * Strokes a circle outline and then sets the stroke back to 1 px and antialiasing back to off
   * for later drawing.
   */
  private void drawCircleThick(Graphics g, double ox, double oy, double radius, int thickness, Color ColorIn) {
        Graphics2D g2 = (Graphics2D)g;
            
            g2.setPaint(ColorIn);
            g2.setStroke(new BasicStroke(thickness,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
              
            g2.draw(new Ellipse2D.Double(ox-radius,oy-radius,radius*2.0,radius*2.0));
      
            //Let's resume the standard settings
            g2.setStroke(new BasicStroke(1.0f));
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /**
     * Fills the whole canvas except a disc at the given centre. With AlphaComposite.SRC at alpha 1
     * the colour replaces what lies underneath.
     */
    private void drawStencil(Graphics g, int xMax, int yMax, int radius, int xCenter, int yCenter, Color ColorIn) {

        Graphics2D g2 = (Graphics2D)g;
            
        g2.setPaint(ColorIn);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 1.0f));

        Rectangle2D.Double rect = new Rectangle2D.Double(0.0,0.0,xMax,yMax);
        Area a1 = new Area(rect);
        Ellipse2D.Double circ = new Ellipse2D.Double(xCenter-radius, yCenter-radius, radius*2, radius*2);
        Area a2 = new Area(circ);
        Area a3 = new Area();
        a3.add(a1);
        a3.subtract(a2);
        g2.fill(a3);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /**
     * Fills a solid disc of the given radius centred on (ox, oy), then restores a 1 px stroke and
     * turns antialiasing off.
     */
    private void FillCircleSmooth(Graphics g, double ox, double oy, double radius, int thickness, Color ColorIn) {
        Graphics2D g2 = (Graphics2D)g;
            
            g2.setPaint(ColorIn);
            g2.setStroke(new BasicStroke(thickness,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
              
            g2.fill(new Ellipse2D.Double(ox-radius,oy-radius,radius*2.0,radius*2.0));
      
            //Let's resume the standard settings
            g2.setStroke(new BasicStroke(1.0f));
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /**
     * Fills the ring between radii rin and rout by subtracting the inner disc's Area from the
     * outer one, so the centre is left untouched.
     */
    private void drawAnular(Graphics g, int rout, int rin, int xc, int yc, Color ColorIn) {
        Graphics2D g2 = (Graphics2D)g;
            
        g2.setPaint(ColorIn);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 1.0f));

        Ellipse2D.Double bcirc = new Ellipse2D.Double(xc-rout, yc-rout, rout*2, rout*2);
        Area a1 = new Area(bcirc);
        Ellipse2D.Double sbcirc = new Ellipse2D.Double(xc-rin, yc-rin, rin*2, rin*2);
        Area a2 = new Area(sbcirc);
        Area a3 = new Area();
        a3.add(a1);
        a3.subtract(a2);
        g2.fill(a3);
    }

  /**
   * This setter and the next three store the value and request a repaint straight away.
   */
  public synchronized void setThick(double th) {
    thickness = th;
    repaint();
  }

  public synchronized void setThickmax(double thm) {
    thicknessMax = thm;
    repaint();
  }

  public synchronized void setStrip(double ws) {
    stripWidth = ws;
    repaint();
  }

  public synchronized void setStripmax(double wsm) {
    stripWidthMax = wsm;
    repaint();
  }

  /**
   * The setters from here to setSigmaMetal only store their value, which shows up on the next
   * repaint.
   */
  public synchronized void setFrequency(double f) {
    frequency = f;
  }

  public synchronized void setWidth(double w) {
    width = w;
  }

  public synchronized void setWidthMax(double wm) {
    widthMax = wm;
  }

  public synchronized void setEpsilon(double er) {
    epsilon_r = er;
  }

  public synchronized void setEpsilon0(double er0) {
    epsilon_r0 = er0;
  }

  public synchronized void setMu(double mr) {
    mu_r = mr;
  }

  public synchronized void setSigma2(double s) {
    sigma2 = s;
  }

  public synchronized void setSigmaMetal(double sm) {
    sigma_metal = sm;
  }

  
  // PAINT and UPDATE //

  public void paint(Graphics g) {
    // The buffer is created at the canvas size, and again when that size changes.
    if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
      // A new image starts blank, so drawCanvas runs into it before it is shown.
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
    }
    else drawCanvas(buf);
    // Copies the finished buffer in one step, so partial drawing never reaches the screen.
    g.drawImage(im, 0, 0, null);
  }

  /**
   * Overridden to skip the default update, which clears the background before paint and would
   * cause flicker.
   */
  public void update(Graphics g) {
    paint(g);
  }



  public void mouseClicked(MouseEvent e)
  {
  }

  /**
   * Entering or leaving the canvas records the focus flag and redraws.
   */
  public void mouseEntered(MouseEvent e)
  {
    IsFocusOn=true;
    repaint();
  }

  public void mouseExited(MouseEvent e)
  {
    IsFocusOn=false;
    repaint();
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

}
