/*
 * Lays out three sections, each with a blue title and a red rule after it: C´, L´, R´ and G´; then
 * Z0; then α, β and λ. The values are read from the shared state afresh on every paint, so a
 * repaint after the state's sweep shows the current line. The off-screen image is rebuilt whenever
 * the canvas size changes, and every paint first covers it in light grey so no text from earlier
 * values stays behind.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;


/**
 * Draws the line parameters, the characteristic impedance and the propagation constants from the
 * shared state into an off-screen image, then copies that image to the screen.
 */
class NewOutputCanvasA extends Canvas {

	NewGuide_State state;

	private Image im;
	private Graphics buf;

	/**
	 * Static, so one font serves every instance and each constructor overwrites it;
	 * state.sanSerifFont must already be set when this is built.
	 */
	private static Font normalfont;

	public NewOutputCanvasA(NewGuide_State guide_state) {
		super();

		state = guide_state;

		if (MaestroG.useBiggerFont) {
			normalfont = state.sanSerifFont.deriveFont(14f);
		} else {
			normalfont = state.sanSerifFont.deriveFont(12f);
		}
	}

	public void paint(Graphics g) {
		// Without the size check, a canvas grown after its first paint would keep its smaller
		// image and leave the new edge unpainted.
		if (im==null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
			im = this.createImage(this.getSize().width, this.getSize().height);
			buf = im.getGraphics();
		}
		drawCanvas(buf);
		g.drawImage(this.im, 0, 0, null);
	}

	/**
	 * Canvas.update would first clear the area with the background colour; painting straight away
	 * avoids a blank flash, since the image covers everything.
	 */
	public void update (Graphics g) {
		paint(g);
	}

	public void drawCanvas(Graphics g) {

		int startx = 10, starty = 15, h;
		int subsi = 12;
		Color cinz = new Color(236,236,236);
		g.setFont(normalfont);
		// Each row is the font height plus 2 pixels, and i holds the offset of the current row
		// below starty.
		h = g.getFontMetrics().getHeight()+2;
		int i = 0;

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(cinz);
		g.fillRect(0, 0, getSize().width, getSize().height);

		//LINE PARAMETERS ################################################
		g.setColor(Color.blue);
		g.drawString("Line Parameters", startx, starty);
		g.setColor(Color.black);
		i = i + h;
		// The state holds SI values: times 1.0e12 gives pF/m here and times 1.0e9 below gives
		// nH/m, each rounded to 6 places.
		g.drawString("C\u00b4 = " + MaestroA.rounder(state.Capacitance*1.0e12,6), startx+25, starty+i);
		g.drawString("[ pF/m ]", startx+175, starty+i);
		i = i + h;
		g.drawString("L\u00b4 = " + MaestroA.rounder(state.Inductance*1.0e9,6), startx+25, starty+i);
		g.drawString("[ nH/m ]", startx+175, starty+i);
		i = i + h;
		g.drawString("R\u00b4 = " + MaestroA.rounder(state.Resistance,6), startx+25, starty+i);
		g.drawString("[ \u03A9/m ]", startx+175, starty+i);
		i = i + h;
		g.drawString("G\u00b4 = " + MaestroA.rounder(state.Conductance,6), startx+25, starty+i);
		g.drawString("[ S/m ]", startx+175, starty+i);

		// 4 pixels, a rule a quarter row below, then 4 more pixels set each section apart.
		i = i + 4;
		g.setColor(Color.red);
		g.drawLine(5, starty + i + h/4, getSize().width-15, starty + i + h/4);
		i = i + 4;

		//CHARACTERISTIC IMPEDANCE ################################################
		i = i + h;
		g.setColor(Color.blue);
		g.drawString("Characteristic Impedance", startx, starty+i);
		g.setColor(Color.black);
		i = i + h;
		// At a zero inner radius the line's inductance is infinite, and so is Z0.
		if (state.w == 0) {
			MaestroG.subscripterInfinitySymFirst("Z", "0", " = ", "  \u03A9", "", g, subsi, startx+25, starty+i);
		} else {
			// The sign of the imaginary part picks the operator and only its magnitude is drawn,
			// so an imaginary part of -0.01234 shows as " - j 0.0123" rather than "+ j -0.0123".
			double im0 = Complex.Imaginary(state.Z0);
			MaestroG.subscripter("Z", "0", " = " + MaestroA.rounder(Complex.Real(state.Z0),4)
					+ (im0 < 0 ? " - j " : " + j ") + MaestroA.rounder(Math.abs(im0),4) + "  \u03A9", g, subsi, startx+25, starty+i);
		}

		i = i + 4;
		g.setColor(Color.red);
		g.drawLine(5, starty + i + h/4, getSize().width-15, starty + i + h/4);
		i = i + 4;

		//PROPAGATION ################################################
		i = i + h;
		g.setColor(Color.blue);
		g.drawString("Propagation", startx, starty+i);
		g.setColor(Color.black);
		i = i + h;
		// 8.686 converts Ne/m to dB/m.
		g.drawString("\u03B1 = " + MaestroA.rounder(8.686*state.alpha_total,6) + " dB/m = "
				+ MaestroA.rounder(state.alpha_total,6) + " Ne/m", startx+25, starty+i);
		i = i + h;
		g.drawString("\u03B2 = " + MaestroA.rounder(state.beta_total,6), startx+25, starty+i);
		g.drawString("[ rad/m ]", startx+175, starty+i);
		i = i + h;
		// Wavelength in the insulator, λ = λ0/√εr, in metres.
		MaestroG.subscripter("\u03BB = \u03BB", "0", "/\u221A\u03B5r = " + MaestroA.rounder(state.lambda_0/Math.sqrt(state.epsilon_r),6),
				g, subsi, startx+25, starty+i);
		g.drawString("[ m ]", startx+175, starty+i);
	}

}
