/*
 * Draws one curve of y against x on an AWT canvas, with axes, value labels, a title, and an
 * optional zero line and reference marker. plot copies the caller's samples into x and y and asks
 * for a repaint. paint then redraws into an off-screen image through drawGraph. Each drawGraph
 * call runs ignition first, which fixes the bounds and fills the xx and yy pixel arrays and the
 * label strings that drawTitle and plotPoints read later. Setter flags decide whether the y bounds
 * come from the data or from setYRange, and whether the x labels show mil-scaled values.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvas extends Canvas {

	/**
	 * Off-screen image drawn through buf; paint copies it to the screen with a single drawImage.
	 */
	protected Image im;
	protected Graphics buf;
	protected final static Color bgcolor = new Color(216,216,191);
	/**
	 * Pixel margins around the plot area; ignition also uses LeftMargin as the top pixel bound of
	 * the vertical mapping.
	 */
	protected final int 
					LeftMargin = 40,
					TopSep = 40,
					BottomSep = 40,
					RightMargin = 40;
	/**
	 * Pixel row of the horizontal axis, refreshed by drawAxis on each draw.
	 */
	protected int VPos = 0;
	/**
	 * X1, X2, X1_mil, X2_mil, Y1 and Y2 are rebuilt by ignition on every draw, so values set
	 * elsewhere are replaced.
	 */
	protected String   XLabel, YLabel, ZLabel, TITLE,
					   X1, X2, X3, X1_mil, X2_mil, 
					   Y1, Y2, Y3;
	
	/**
	 * Always equal to the length of x, y, xx and yy; plot reallocates all four together when the
	 * sample count changes.
	 */
	protected int NumPoints;
	protected double[] x;
	protected double[] y;
	protected double ymin, 
					 ymax, 
					 xmin, 
					 xmax;
	protected int[] xx, yy;
	protected double xRef;

	/**
	 * Flags read by drawGraph on the next draw; their setters assign the flag only and do not
	 * repaint.
	 */
	protected boolean Should_Plot_Zero_Line;
	protected boolean Should_Plot_Ref_Point;
	protected boolean MilsLabel;
	
	/**
	 * When a flag is true, ignition keeps the stored bound instead of taking it from the data;
	 * setAuto clears all four.
	 */
	protected boolean IsYRangeMinSet;
	protected boolean IsYRangeMaxSet;
	protected boolean IsXRangeMinSet;
	protected boolean IsXRangeMaxSet;
	/**
	 * When true, drawTitle draws an infinity sign with an upward arrow at the top of the vertical
	 * axis in place of Y2.
	 */
	protected boolean IsWZero;

	/**
	 * Static, so every instance draws with the same font.
	 */
	public static Font font1;
	
	
	public GraphCanvas() {
		
		setBackground(bgcolor);
		
		
		XLabel = "x-axis";
		YLabel = "y-axis";
		TITLE = "Unknown Title";
		Y1 = " ";
		Y2 = " ";
		Y3 = " ";
		X1 = " ";
		X2 = " ";
		X1_mil = " ";
		X2_mil = " ";
		X3 = " ";
		
		// by default we plot a graph in [0.0, 1000.0] x [0.0, 0.0]
		NumPoints = 1001;
		
		x = new double[NumPoints];
		y = new double[NumPoints];
		xx = new int[NumPoints];
		yy = new int[NumPoints];
		
		for(int ii=0; ii<NumPoints; ii++) {
			x[ii] = ii;
			y[ii] = 0.0;
		}
		
		IsYRangeMinSet = false;
		IsYRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsXRangeMaxSet = false;
		
		xRef = 0.0;
		
		Should_Plot_Zero_Line = false;
		Should_Plot_Ref_Point = false;
		
		MilsLabel = false;

	}

	@Override
	public void paint(Graphics g) {
		// write text to double-buffer !
    	if(im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
	    	// The buffer is made at the canvas size, and made again when that size changes.
	    	im = createImage(getSize().width, getSize().height);
	    	buf = im.getGraphics();
			drawGraph(buf);
    	}
		drawGraph(buf);
		g.drawImage(im, 0, 0, null);
	}
	
	@Override
	public void update(Graphics g) {
		// The default update clears the component before calling paint; calling paint directly
		// leaves the whole redraw to the buffer.
		paint(g);
	}
		

	public void drawGraph(Graphics g) {
		
		g.clearRect(0, 0, getSize().width, getSize().height);
		// The axis labels drawn by drawTitle and the pixels of plotPoints come from ignition.
		ignition();
		drawAxis(g);
		if(Should_Plot_Zero_Line) plotZeroLine(g);
		g.setColor(Color.black);
		g.draw3DRect(0, 0, getSize().width-1, getSize().height-1, false);
		drawTitle(g);
		drawTitle(g);
		plotPoints(g);
		if(Should_Plot_Ref_Point) plotRefPoint(g);

	}
	
	
	/**
	 * Runs at the start of every draw, before the labels and the curve. A bound set by a setter is
	 * kept; any other bound is taken from the data. Then every sample is mapped to pixel coordinates.
	 */
	protected void ignition() {

		int h = getSize().height;
		int w = getSize().width;
		
		if(!IsYRangeMinSet) ymin = MaestroA.getMin(y);
		if(!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
		// The x bounds come from the first and last samples rather than from a scan, so they match
		// the data range only when x is in order.
		if(!IsXRangeMaxSet) xmax = x[x.length-1];
		if(!IsXRangeMinSet) xmin = x[0];
		if(IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y, ymax, ymin);	
		if(IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x, xmax, xmin);	
		
		for(int i=0; i<xx.length; i++) {
			// Horizontally, xmax is passed beside w-RightMargin and xmin beside LeftMargin;
			// vertically, ymax goes with LeftMargin (40) and ymin with h-BottomSep.
			xx[i] = (int) MaestroA.mapper(x[i], w-RightMargin, LeftMargin, xmax, xmin);
			yy[i] = (int) MaestroA.mapper(y[i], LeftMargin, h-BottomSep, ymax, ymin);
		}
		
		// These labels come from the end samples, not from xmin and xmax, and are rounded with
		// MaestroA.rounder to 3.
		X1 = ""+MaestroA.rounder(x[0], 3);
		X2 = ""+MaestroA.rounder(x[x.length-1], 3);
		// Divides by mil_factor for the mil label, e.g. x[0] = 0.254 gives 10.
		X1_mil = ""+MaestroA.rounder((x[0]/NewGuide_State.mil_factor), 3);
		X2_mil = ""+MaestroA.rounder((x[x.length-1]/NewGuide_State.mil_factor), 3);
		X3 = "|";

		Y1 = ""+MaestroA.rounder(ymin, 3);
		// Values of 1.0E230 or more show the infinity sign; so does NaN, because a comparison with
		// NaN is false.
		if(ymax < 1.0E230)
			Y2 = ""+MaestroA.rounder(ymax, 3);
		else Y2 = "\u221e";
		Y3 = "_";

	}
	
	protected void plotZeroLine(Graphics g) {
		
		// if signal has not both positive and 
		// negative values, do not plot zero line
		if(ymin * ymax > 0.0) return;
		
		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1);
		// map zero-line position 
		int y0 = (int) MaestroA.mapper(0.0, LeftMargin, getSize().height-BottomSep, ymax, ymin);

    	g.setColor(Color.red);
    	g.drawLine(LeftMargin, y0, getSize().width-RightMargin, y0);
    	// Places "0" just left of the vertical axis, with its baseline lowered by a third of the
    	// font height.
    	g.drawString("0", LeftMargin-fm.stringWidth("0"), y0+fm.getHeight()/3);

	}

	public synchronized void plotZeroLine(boolean b) {
		Should_Plot_Zero_Line = b;
	}
		
	
	protected void plotRefPoint(Graphics g) {
		
		int xref = 0;
		int yref = 0;
		
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				 			 RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Estimates the sample index from where xRef falls in the x span. With x running 0 to 1000
		// over 1001 points, xRef 250 gives 1001*250/1000 = 250.25, truncated to 250. xRef 1000
		// gives 1001, which the next lines clamp to 1000.
		int k = (int) (NumPoints * (xRef-x[0])/(x[x.length-1]-x[0]));
		
		if(k < 0) k = 0;
		if(k >= NumPoints) k = NumPoints-1;
		
		xref = (int) MaestroA.mapper(xRef, getSize().width-RightMargin, LeftMargin, xmax, xmin);
		// The marker sits on the curve only for a positive sample; otherwise it sits on the
		// horizontal axis.
		if(y[k] > 0.0) 
			yref = (int) MaestroA.mapper(y[k], LeftMargin, getSize().height-BottomSep, ymax, ymin);
		else yref = getSize().height-BottomSep;
			
		g.setColor(Color.white);
		// White stem from the marker down to 5 pixels below the horizontal axis.
		g.drawLine(xref, yref, xref, getSize().height-BottomSep+5);	
		
		g.setColor(Color.red);
		MaestroG.fillCircle(xref, yref, 6, g);
		g.setColor(Color.white);
		MaestroG.drawCircle(xref, yref, 6, g);
		
		// Turns antialiasing back off on the shared buffer Graphics, which the next draws reuse.
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				 RenderingHints.VALUE_ANTIALIAS_OFF);

	}

	public synchronized void plotRefPoint(boolean b) {
		Should_Plot_Ref_Point = b;
	}

	protected void plotPoints(Graphics g) {
		
        //Default Color is Yellow
        g.setColor(Color.yellow);
        // Joins the samples in array order, so the curve follows the order of x rather than its
        // sorted values.
        g.drawPolyline(xx, yy, xx.length);

    }
	
	protected void drawTitle(Graphics g) {

		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				 RenderingHints.VALUE_ANTIALIAS_ON);

		FontMetrics fm = g.getFontMetrics();
		
			g.setFont(font1);			

			g.setColor(Color.white);
			
			g.drawString(XLabel, (getSize().width-fm.stringWidth(XLabel))/2, 
					getSize().height-BottomSep+3*fm.getHeight()/2-3);

			// The vertical axis is named as Z with subscript 0 at the left edge, halfway down.
			MaestroG.subscripter("Z", "0", "", g, 12, 18, getSize().height/2-10);

			g.setFont(font1);			
			g.setColor(Color.white);
			g.drawString(TITLE, (getSize().width-fm.stringWidth(TITLE))/2, TopSep/2);
			
			// axis value labels
			g.setColor(Color.yellow);

			// MilsLabel picks the mil-scaled strings built in ignition over the plain ones.
			String XL = MilsLabel ? X1_mil : X1, XR = MilsLabel ? X2_mil : X2;
			g.drawString(XL, LeftMargin-6, getSize().height-BottomSep+3*fm.getHeight()/2);
			g.drawString(XR, getSize().width-RightMargin-fm.stringWidth(XR)+15, getSize().height-BottomSep+3*fm.getHeight()/2);
			g.drawString(X3, getSize().width-RightMargin, getSize().height-BottomSep+5);
			// Math.max keeps the label at least 4 pixels from the left edge. For example, a text
			// width of 40 gives 40-40-7 = -7, so it is drawn at 4.
			g.drawString(Y1, Math.max(4, LeftMargin-fm.stringWidth(Y1)-7), getSize().height-BottomSep+5);
			if(IsWZero) {
				
				// W axis up to infinity
				MaestroG.subscripterInfinityThree("", "", "", "", "",
						  g, 12, 13, 44);
				g.setFont(font1);
				
				// Let us draw arrow right above the infinity sign !
				g.drawLine(22, 34, 22, 24);
				MaestroG.drawArrow(22, 24, 1, g);
				
			}
			else {
				g.drawString(Y2, Math.max(4, LeftMargin-fm.stringWidth(Y2)-7), 44);
			}
			
			// Y3 is a tick mark beside the top of the vertical axis.
			g.drawString(Y3, LeftMargin-6, 39);
			
			// unit label of the vertical axis
			g.setColor(Color.white);
			// Unit label in brackets with an omega, drawn under the axis name.
			MaestroG.subscripterSanSym("[", "", "\u03a9", "]", g, 12, 15, getSize().height/2+15);

			g.setFont(font1);	
			g.setColor(Color.black);
			
		
	}

	protected void drawAxis(Graphics g) {
		
		VPos = getSize().height-BottomSep;
		g.setColor(Color.white);
		// The vertical axis starts at TopSep/2 and ends 5 pixels below the horizontal axis.
		g.drawLine(LeftMargin, TopSep/2, LeftMargin, getSize().height-BottomSep+5);
		MaestroG.drawArrow(LeftMargin, TopSep/2, 5, g);
		// X axis
		g.drawLine(LeftMargin-5, VPos, getSize().width-RightMargin+10, VPos);
		MaestroG.drawArrow(getSize().width-RightMargin+10, VPos, 7, g);
		
		
	}


	public final synchronized void setXLabel(String s) {
		XLabel = s;
	}
	
	public final synchronized void setYLabel(String s) {
		YLabel = s;
	}
	
	public final synchronized void setTitle(String s) {
		TITLE = s;
	}
	
	public void setWZero(boolean b) {
		IsWZero = b;
	}
	
	/**
	 * Argument order is title, y label, x label, then z label.
	 */
	public final synchronized void setLabels(String s, String s1, String sx, String sy) {
		TITLE = s;
		YLabel = s1;
		XLabel = sx;
		ZLabel = sy;
	}
	
	/**
	 * The parameters xx and yy hide the pixel-array fields, which is why those fields are reached
	 * through this. Values are copied one by one, so later changes to the caller's arrays do not
	 * affect the canvas. yy must be at least as long as xx.
	 */
	public void plot(double [] xx, double [] yy) {
		// check size !
		if(this.NumPoints != xx.length) {
			NumPoints = xx.length;
			x = new double[NumPoints];
			y = new double[NumPoints];
			this.xx = new int[NumPoints];
			this.yy = new int[NumPoints];
		}
		for(int ii=0; ii<NumPoints; ii++) {
			x[ii] = xx[ii];
			y[ii] = yy[ii];
		}
		repaint();
	}	
	
	/**
	 * Argument order is maximum then minimum; both bounds are fixed until setAuto, and no repaint
	 * is requested.
	 */
	public void setYRange(double ymax, double ymin) {
			
		IsYRangeMaxSet = true;
		IsYRangeMinSet = true;
		this.ymax = ymax;
		this.ymin = ymin;
	}	
	
	public void setYRangeMin(double ymin) {
			
		IsYRangeMinSet = true;
		this.ymin = ymin;
	}	

	public void setYRangeMax(double ymax) {
			
		IsYRangeMaxSet = true;
		this.ymax = ymax;
	}	

	public void setLabelAxis(boolean b) {
		MilsLabel = b;
	}
	
	public void setAuto() {
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
		
	}

	/**
	 * Only stores the x value; the marker appears once plotRefPoint(true) is set and the canvas is
	 * redrawn.
	 */
	public synchronized void setRefPoint(double value) {
		xRef = value;
	}	
	
}
