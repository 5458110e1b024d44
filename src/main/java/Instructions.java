/*
 * Shows a fixed help page for a coaxial line calculator, listing the inputs and the displayed
 * quantities, with a CLOSE button placed at absolute coordinates. paint draws through an
 * off-screen image. drawCanvas renders the headings, two columns of symbol definitions using
 * MaestroG subscript helpers, and a credits block through drawCopyRight. Every font is derived
 * from the shared state's ttfFont, so state must supply that font before the first paint.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {

	private final static Color bgcolor = new Color(255,255,250);
	public TextField epsilon;
	private Image im;
	private Graphics buf;
	public Button bclose;
	
	NewGuide_State state;
	
	public Instructions(NewGuide_State state_) {

		state = state_;
		
		// With a null layout, setBounds alone fixes each component's position and size.
		setLayout(null);
		setBackground(bgcolor);
		
		bclose = new Button("CLOSE");
		
		bclose.setBackground(new Color(240, 240, 255));
		add(bclose);
		
		int x = 450, y = 230, w = 70, h = 27;
		bclose.setBounds(x, y, w, h);

		// Two panels behind the button, one and two pixels larger on each side, form a light grey
		// then black frame. AWT draws earlier-added components on top, so the button stays above
		// them.
		Panel p = new Panel();
		p.setBackground(Color.lightGray);
		add(p);
		p.setBounds(x-1, y-1, w+2, h+2);

		p = new Panel();
		p.setBackground(Color.black);
		add(p);
		p.setBounds(x-2, y-2, w+4, h+4);
		
				
	}
	
	/**
	 * The buffer is made at the panel size, and again when that size changes.
	 */
	@Override
	public void paint(Graphics g) {
		// write text to double-buffer !
    	if(im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
	    	im = createImage(getSize().width, getSize().height);
	    	buf = im.getGraphics();
			drawCanvas(buf);
    	}
    	else drawCanvas(buf);
		g.drawImage(im, 0, 0, null);
	}
	
	@Override
	public void update(Graphics g) {
		paint(g);
	}
	
	public void clear() {
		
		// Clears the on-screen area directly and disposes the Graphics obtained here, then asks
		// for a full redraw.
		Graphics g = getGraphics();
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.dispose();
		repaint();
		
	}

	public void drawCanvas(Graphics g) {

		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							 RenderingHints.VALUE_ANTIALIAS_ON);		
		
		g.clearRect(0, 0, getSize().width-1, getSize().height-1);
		
		// Saves the global MaestroG.useBiggerFont and forces it off while drawing; the last line
		// restores it so other views keep their setting.
		boolean prevFont = MaestroG.useBiggerFont;
		MaestroG.useBiggerFont = false;
		
		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont(Font.BOLD, 16));
		g.drawString("Instructions", 20, 25);

		// Two-column layout with rows at verticalOffset plus multiples of verticalSep, e.g. the
		// fourth input row is at 80 + 3*20 = 140.
		int rightColumnX = 325;
		int leftColumnX = 25;
		int verticalOffset = 80;
		int verticalSep = 20;
		
		g.setColor(Color.red);
		g.setFont(state.ttfFont.deriveFont(Font.BOLD, 15));
		g.drawString("Input", leftColumnX, 50);
		g.drawString("Displayed Information", rightColumnX, 50);

		
		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont(14.0f));		
		
		g.drawString("a = inner conductor radius", leftColumnX, verticalOffset); 

		g.drawString("b = outer conductor radius", leftColumnX, verticalOffset+verticalSep);

		MaestroG.subscripter("\u03b5", "r", 
				" = relative permittivity of dielectric", 
				g, 14, leftColumnX, verticalOffset+2*verticalSep);

		g.drawString("\u03c3 = conductivity of dielectric", leftColumnX, verticalOffset+3*verticalSep);

		MaestroG.subscripter("\u03c3", "c", " = conductivity of conductors", g, 14, leftColumnX, verticalOffset+4*verticalSep);

		MaestroG.subscripter("\u03bc = \u03bc", "0", " for dielectric and conductors", g, 14, leftColumnX, verticalOffset+5*verticalSep);

		
		g.drawString("Line Parameters C\u00b4, L\u00b4, R\u00b4 G\u00b4", 
				rightColumnX, verticalOffset); 

		MaestroG.subscripter("Z", "0", " = characteristic impedance", g, 14, rightColumnX, verticalOffset+verticalSep);

		g.drawString("\u03b1 = attenuation constant", rightColumnX, verticalOffset+2*verticalSep);
		g.drawString("\u03b2 = phase", rightColumnX, verticalOffset+3*verticalSep);

		g.setFont(state.ttfFont.deriveFont(14.0f));
		// Metrics are taken for both the 14-point text font and the 12-point subscript font,
		// leaving 14 points active afterwards.
		FontMetrics fm = g.getFontMetrics();

		g.setFont(state.ttfFont.deriveFont(12.0f));
		FontMetrics fmSub = g.getFontMetrics();
		g.setFont(state.ttfFont.deriveFont(14.0f));
		
		// len is the drawn width of the lambda expression up to the root sign, and len2 is the
		// width of epsilon-r. The overline 14 pixels above the baseline then spans exactly the
		// term under the root.
		int len = fm.stringWidth("\u03bb = \u03bb")+fmSub.stringWidth("0")+
				fm.stringWidth("/\u221a");
		int len2 = fm.stringWidth("\u03b5")+fmSub.stringWidth("r");

		MaestroG.subscripter("\u03bb = \u03bb", "0", "/\u221a", 
				g, 14, rightColumnX, verticalOffset+4*verticalSep);
		MaestroG.subscripter("\u03b5", "r", 
				"", 
				g, 14, rightColumnX+len+2, verticalOffset+4*verticalSep);
		g.drawLine(rightColumnX+len, verticalOffset+4*verticalSep-14, 
				rightColumnX+len+len2, verticalOffset+4*verticalSep-14);
		
		
		drawCopyRight(g);

		MaestroG.useBiggerFont = prevFont;
		
	}
	

	public void drawCopyRight(Graphics g) {

		// The credits block starts 70 pixels above the bottom edge, with rows 20 pixels apart.
		int x = 0, y = getSize().height-70;
		int rowSep = 20;
		
		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont(14.0f));
		
		FontMetrics fm = g.getFontMetrics();

		g.drawString("Applet Design: Jane Doe", x+15, y+rowSep);
		
		MaestroG.superscripter("Interactive Java", "TM", 
				" platform:  www.sample-platform.example", g, 14, 
				x+15, y+2*rowSep);

		// string length
		int len = fm.stringWidth("Interactive JavaTM platform:  www.sample-platform.example");

		len += 10;

		g.setFont(state.ttfFont.deriveFont(14.0f));
		g.drawString("All Rights Reserved", x+15, y+3*rowSep);
		// A top line and a right line four rows tall form an open corner frame around the credits.
		g.drawLine(x, y, x+len+25, y);

		g.drawLine(x+len+25, y, x+len+25, y+4*rowSep);

	}
	
}
