import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  SetRangePanel class
 *  Creates a Set Range Panel which contains two fields for 
 *  minimum and maximum value, and the related unit, given as
 *  String parameters for the object's construction
 */

public class SetRangePanel extends Panel implements ActionListener {

    /**
     * This colour is the default until setBackg replaces it.
     */
    protected Color bgcolor = new Color(180, 147, 112);

    protected TextField text1, text2;
    protected Label lab1, lab2;

    private Label titlelabel, unitlabel1, unitlabel2;
    public Button b1;
    protected String titulo = "Unknown Title";
    protected String unidade = "Unknown Unit";
    private double minimum, maximum;

    /**
     * Both fonts are static and are read when a panel is constructed, so they must be assigned
     * before any panel is built.
     */
    public static Font labfont;
    public static Font titlefont;

	/**
	 * These flags are read only by paint, and their setters do not trigger a repaint.
	 */
	private boolean setUnit = false;
	private boolean IsMilsOn = false;
	
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    /**
     *  @param title -> panel title
     *  @param unit -> unit related to this panel
     */

    public SetRangePanel(String title, String unit) {

        super();

        this.setLayout(gb);
        this.setBackground(bgcolor);

        titlelabel = new Label(title, Label.CENTER);
        titlelabel.setFont(titlefont);
        unitlabel1 = new Label(unit, Label.CENTER);
        unitlabel1.setFont(labfont);
        unitlabel2 = new Label(unit, Label.CENTER);
        unitlabel2.setFont(labfont);
        
        // The Maximum row (row 1) pairs with text1 and the Minimum row (row 2) with text2. Columns
        // are label, field, unit.
        lab1 = new Label("Maximum : ", Label.LEFT);
        lab1.setFont(labfont);
        lab2 = new Label("Minimum : ", Label.LEFT);
        lab2.setFont(labfont);
        text1 = new TextField("", 8);
        text2 = new TextField("", 8);
        // The panel reports 0 to 1 until Update is pressed or the setters are called.
        maximum = 1.0;
        minimum = 0.0;
        // Each component is added in its own try block, so one failure leaves the rest placed.
        try {
			MaestroG.addComponent(this, titlelabel, 0, 0, 3, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, lab1, 0, 1, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, lab2, 0, 2, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, text1, 1, 1, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, text2, 1, 2, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, unitlabel1, 2, 1, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
			MaestroG.addComponent(this, unitlabel2, 2, 2, 1, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}

        b1 = new Button("Update");
        
        try {
			MaestroG.addComponent(this, b1, 0, 3, 3, 1, 1, GridBagConstraints.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        b1.addActionListener(this);
		
    }


    /**
     *  This getMinimum() method is used by the owner to read the 
     *  minimum value available on panel field
     */    

    public double getMinimum() {
        // This returns the last accepted value, not whatever is currently typed in the field.
        return minimum;
    }

    /**
     *  This getMaximum() method is used by the owner to read the 
     *  maximum value available on panel field
     */

    public double getMaximum() {
        return maximum;
    }

    /**
     *  This setMinimum() method is used by the owner to set the 
     *  minimum value on panel field
     *  @param m  -> the minimum value to be written
     */
    
    public synchronized void setMinimum(double m) {
        // The new value is not checked against the maximum.
        minimum = m;
        text2.setText("" + m);
    }

	/**
	 *  This setUnit() method is used by the owner to choose whether
	 *  the length unit is drawn next to the fields
	 *  @param m  -> true to draw the unit
	 */

	public synchronized void setUnit(boolean m) {
		setUnit = m;
	}

	/**
	 *  This setMils() method is used by the owner to choose
	 *  mils instead of mm as the drawn unit
	 *  @param m  -> true for mils
	 */

	public synchronized void setMils(boolean m) {
		this.IsMilsOn = m;
	}

    /**
     *  This setMaximum() method is used by the owner to set the 
     *  maximum value on panel field
     *  @param m  -> the maximum value to be written
     */

    public synchronized void setMaximum(double m) {
        maximum = m;
        text1.setText("" + m);
    }
	
	
	/**
	 * Two-pixel dark strips on the bottom and right and light strips on the top and left give a
	 * raised border.
	 */
	public void paint(Graphics g){
		
		g.setColor(bgcolor);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(bgcolor.darker());
		g.fillRect(0, getSize().height-2, getSize().width, 2);
		g.fillRect(getSize().width-2, 0, 2, getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0, 0, 2, getSize().height-1);
		g.fillRect(0, 0, getSize().width-2, 2);
        g.setColor(Color.black);
        
		if(setUnit == true){	
			if(IsMilsOn){
				
                        // The unit text is drawn at fixed pixel positions, independent of the grid
                        // layout.
                        g.drawString("[ mils ]" , 245 , 137);
		        g.drawString("[ mils ]" , 245 , 157);
		}
		else{
                        g.drawString("[ mm ]" , 245 , 137);
		        g.drawString("[ mm ]" , 245 , 157);
	                }
		}
		
	}


    /**
     *  setBackg (Color color) resets the background of the panel
     *  and its components
     *  @param c -> the background color
     */
    
    public synchronized void setBackg(Color c) {
        bgcolor = c;
        try {
            // The button stays light gray and the fields stay white, whatever colour c is.
            b1.setBackground(Color.lightGray);
            lab1.setBackground(bgcolor);
            lab2.setBackground(bgcolor);
            text1.setBackground(Color.white);
            text2.setBackground(Color.white);
            titlelabel.setBackground(bgcolor);
            unitlabel1.setBackground (bgcolor);
            unitlabel2.setBackground (bgcolor);
        }catch(NullPointerException e){}
        repaint();
    }

    /**
     * actionPerformed (ActionEvent evt) 
     * Manages the button's response
     */

    public void actionPerformed(ActionEvent evt) {

        if (evt.getSource() == b1) {
            try {
                // maximum is assigned before minimum is parsed. If either parse fails, both values
                // and both fields reset to 1.0 and 0.0.
                maximum = Double.valueOf(text1.getText()).doubleValue();
                minimum = Double.valueOf(text2.getText()).doubleValue();
                // A maximum below the minimum becomes 2*|minimum|+1, e.g. min 5 and max 3 gives max
                // 11, and is shown in its field. Equal values are kept.
                if (maximum < minimum) {
                    maximum = Math.abs(minimum)*2 + 1.0;
                    text1.setText("" + maximum);
                }
            } catch (NumberFormatException e) {
                maximum = 1.0;
                minimum = 0.0;
                text1.setText("" + maximum);
                text2.setText("" + minimum);
            }
        }
    }
    
}
