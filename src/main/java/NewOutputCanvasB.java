/*
 * Draws a read-only panel of loss results taken from a shared NewGuide_State: loss tangent, skin
 * depth in mm or mils, sheet resistance, and the dielectric and conductor attenuation in dB/m and
 * Ne/m. paint renders everything into an off-screen image the size of the canvas and then copies
 * that image to the screen in one step. drawCanvas moves down the canvas with a running offset i,
 * adding the row pitch h for each line and drawing red rules between groups. Values are read from
 * state on each paint, so the owner changes state and then calls repaint to show new results.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;


class NewOutputCanvasB extends Canvas {

	/**
	 * Shared with the owner; drawCanvas reads loss_tangent, skin_depth, Resistance_surf, alpha_d,
	 * alpha_c, w and IsMilsOn from it on every redraw.
	 */
	NewGuide_State state;

	private Image im;
	private Graphics buf;

	/**
	 * Static, so each new instance overwrites these fonts for every other instance. They are set
	 * in the constructor from MaestroG.useBiggerFont.
	 */
	private static Font normalfont;
	private static Font subfont;

	public NewOutputCanvasB(NewGuide_State guide_state) {
		super();

		state = guide_state;

		// The bigger setting uses sizes 14 and 12, and the normal setting uses 12 and 10.
		if (MaestroG.useBiggerFont) {
			normalfont = state.sanSerifFont.deriveFont(14f);
			subfont    = state.sanSerifFont.deriveFont(12f);
		} else {
			normalfont = state.sanSerifFont.deriveFont(12f);
			subfont    = state.sanSerifFont.deriveFont(10f);
		}
	}

	public void paint(Graphics g) {
		// The buffer is created at the size the canvas has, and again when that size changes.
		if (im==null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
			im = this.createImage(this.getSize().width, this.getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		} else {
			drawCanvas(buf);
		}
		g.drawImage(this.im, 0, 0, null);
	}

	/**
	 * The default update clears the canvas before painting. Calling paint directly skips that
	 * clear, and the buffer covers the whole area anyway.
	 */
	public void update (Graphics g) {
		paint(g);
	}

	/**
	 * The clear on screen lasts only until repaint runs, because paint redraws the buffer from
	 * state.
	 */
	public void clear() {
		Graphics g = this.getGraphics();
		g.clearRect(0, 0, this.getSize().width, this.getSize().height);
		g.dispose();
		this.repaint();
	}

	public void drawCanvas(Graphics g) {

		int startx,starty, h;

		startx = 10;
		starty = 15;
		int subsi = 12;
		Color cinz = new Color(236,236,236);
		g.setFont(normalfont);
		// Row pitch is the font height plus 2, e.g. a 15-pixel font gives 17-pixel rows.
		h = g.getFontMetrics().getHeight()+2;
		// vertical offset from starty
		int i = 0;

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(cinz);
		// The buffer is reused between paints, so the whole of it is filled grey first, otherwise
		// old text would still show.
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(Color.blue);

		//LOSS SUBSTRATO ################################################
		g.drawString("Substrate Loss Tangent", startx, starty);
		i = i + h;
		g.setColor(Color.black);
		MaestroG.subscripterSanSym2("tan","","","\u03B4" , g, subsi, startx+20, starty+i);
		String symb;
		// Tangents above 0.00001 are passed to MaestroA.rounder with 6, and smaller ones with 10.
		if (state.loss_tangent > 0.00001) {
			symb = " = " + MaestroA.rounder(state.loss_tangent,6);
		} else {
			symb = " = " + MaestroA.rounder(state.loss_tangent,10);
		}                                                         
		MaestroG.subscripter(""   , ""   , symb , g, subsi, startx+45, starty+i);
        i=i+4;
                                                                                       
        g.setColor(Color.red);
        // Each rule is drawn h/4 below the current row, from x=5 to 15 pixels short of the right
        // edge.
        g.drawLine(5, starty + i + h/4, getSize().width-15, starty + i + h/4);
        i=i+4;
                                                                                       
        //SKIN DEPTH PROPRIO ###################                         
        i = i + h;
        g.setColor(Color.blue);
        g.drawString("Metal Skin Depth  ", startx, starty+i);
        i = i + h;
        g.setColor(Color.black);
        // skin_depth times 1000 is labelled mm. The mils branch divides that same mm value by
        // NewGuide_State.mil_factor.
        if(!state.IsMilsOn){
            MaestroG.subscripterSymFirst2("\u03B4" ,"s", "", g, 14, startx+25, starty+i);
            MaestroG.subscripter("",  "", " = " +
                    MaestroA.rounder(state.skin_depth*1000 ,7), g, subsi, startx+45, starty+i);
            g.drawString ("[ mm ]" , startx+175  , starty+i);
        }
        else{
            MaestroG.subscripterSymFirst2("\u03B4" ,"s", "", g, 14, startx+25, starty+i);
            MaestroG.subscripter("", "", " = " +  MaestroA.rounder(
                    (state.skin_depth*1000)/NewGuide_State.mil_factor ,7), g, subsi, startx+45, starty+i);
            g.drawString ("[ mils ]" , startx+175  , starty+i);
        }
                                                                                       

        //RESISTANCIA SUPERFICIAL ###################                         
        i = i + h;                                                                               
        g.setColor(Color.blue);
        g.drawString("Sheet Resistance", startx, starty+i);
        i = i + h;
        g.setColor(Color.black);
        MaestroG.subscripter("R", "s", "" , g, subsi, startx+25, starty+i);
        MaestroG.subscripter(""   , ""   , " = " +
                MaestroA.rounder(state.Resistance_surf,7), g, subsi, startx+45, starty+i);
		// The ohm sign is drawn at startx+180 in the serif font at 15 or 13, between "[ " at 175
		// and " /sq ]" at 190.
		if (MaestroG.useBiggerFont) {
			g.setFont(state.serifFont.deriveFont(15f));
		} else {
			g.setFont(state.serifFont.deriveFont(13f));
		}
        g.drawString (  "\u03A9" , startx+180  , starty+i);
		// Sets the sans-serif font back to the normalfont size before the brackets are drawn.
		if (MaestroG.useBiggerFont) {
			g.setFont(state.sanSerifFont.deriveFont(14f));
		} else {
			g.setFont(state.sanSerifFont.deriveFont(12f));
		}
        g.drawString ("[ " , startx+175  , starty+i);
        g.drawString (  " /sq ]" , startx+190  , starty+i);

		//###################################################################
		i=i+5;
		g.setColor(Color.red);
		g.drawLine(5, starty + i + h/4, getSize().width-15, starty + i + h/4);
		i=i+h;


		//POWER ATTENUATION STUFF ###################
        i=i+5;                                                               
        g.setColor(Color.blue);                                              
        g.drawString("Power attenuation"  , startx , starty + i);            
        g.setColor(Color.black);                                             
        MaestroG.subscripter("P(z) = P(0) exp(-2 \u03B1"  , "tot" , " z )"  ,              
                g , subsi, startx + 110, starty + i);                  

		if (MaestroG.useBiggerFont) {
			g.setFont(state.sanSerifFont.deriveFont(14f));
		} else {
			g.setFont(state.sanSerifFont.deriveFont(12f));
		}
		i = i + h;
		g.setColor(Color.blue);
		g.drawString("where" , startx+80, starty + i);
		g.setColor(Color.black);
		MaestroG.subscripterSymFirst2("\u03B1", "tot", " = ", g, subsi, startx+125, starty + i);
		MaestroG.subscripterSymFirst2("\u03B1", "d"  , " + ", g, subsi, startx+165, starty+i );
		MaestroG.subscripterSymFirst2("\u03B1", "c"  , "" , g, subsi, startx+195, starty + i );


		// DIELECTRIC LOSS #####################
		i = i + h;
		g.setColor(Color.red);
		g.drawString("Dielectric loss attenuation" , startx , starty+i);
		g.setColor(Color.black);
		i = i + h;
		// 8.686 is the number of dB in one neper, so alpha_d gives dB/m this way, e.g. 0.1 Ne/m
		// shows as 0.8686 dB/m.
		MaestroG.subscripterSymFirst2("\u03B1", "d", " = " + MaestroA.rounder(8.686*state.alpha_d,6) + " dB/m = " + MaestroA.rounder(state.alpha_d,6) + " Ne/m",
				g,subsi,startx+10,starty+i);


		// CONDUCTOR LOSS #########################
		g.setColor(Color.red);
		i = i + h;
		g.drawString("Conductor loss attenuation" , startx , starty+i);
		g.setColor(Color.black);
		i= i + h;
		// When w is zero, the conductor attenuation is drawn with an infinity symbol through
		// subscripterInfinitySymFirst instead of as a number.
		if(state.w==0){
			MaestroG.subscripterInfinitySymFirst("\u03B1", "c", " = ", "", "", g, subsi, startx+10, starty + i);
		}
		else{
			MaestroG.subscripterSymFirst2("\u03B1","c",
					" = " + MaestroA.rounder(8.686*state.alpha_c,6) + " dB/m = " + MaestroA.rounder(state.alpha_c,6) + " Ne/m",
					g,subsi,startx+10,starty+i);
		}

	}

}
