/*
 * Builds the output area of the guide display: a bold title, a toggle button, and two output
 * canvases placed at the same bounds with only one visible at a time. Both canvases share the
 * NewGuide_State passed in, and the constructor ends by calling ignition on it so its derived
 * values are current.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NewGuideOutputPanel extends Panel implements ActionListener{

    NewGuide_State state;  
  private static final Color bgcolor  = new Color(236,236,236);
  /**
   * Static, so each new panel replaces these fonts for every panel; the size depends on
   * MaestroG.useBiggerFont at that moment.
   */
  private static Font labfont;
  private static Font titlefont;
  
  Label titlelabel;
  public Button bswitch;
  public NewOutputCanvasA rwocA;
  public NewOutputCanvasB rwocB;
  
  public NewGuideOutputPanel(NewGuide_State s){
    setLayout(null);  
    state = s;
    if(MaestroG.useBiggerFont){
    labfont  = s.sanSerifFont.deriveFont(14f);
      titlefont = s.sanSerifFont.deriveFont(Font.BOLD,18f);
    }else{
    labfont  = s.sanSerifFont.deriveFont(12f);
      titlefont = s.sanSerifFont.deriveFont(Font.BOLD,16f);
    }
    setFont(labfont);
    setBackground(bgcolor);

    titlelabel = new Label("   Output",Label.LEFT);
    add(titlelabel);
    titlelabel.setBounds(5,10,95,20);
    titlelabel.setFont(titlefont);
    // Switches between canvas A and canvas B; the cyan and black panels added after it frame it.
    bswitch = new Button("Losses");
    bswitch.setBackground(Color.white);
    add(bswitch);
    bswitch.setBounds(154,5,102,22);
    bswitch.addActionListener(this);
    // AWT paints earlier-added components on top, so tb and bb sit behind the button as one- and
    // two-pixel borders.
    Panel tb = new Panel();
    tb.setBackground(Color.cyan);
    tb.setBounds(153,4,104,24);
    Panel bb = new Panel();
    bb.setBackground(Color.black);
    bb.setBounds(152,3,106,26);
    add(tb);
    add(bb);
 
    rwocA = new NewOutputCanvasA(state);
    add(rwocA);
    rwocA.setBounds(5,40,285,242);
    rwocB = new NewOutputCanvasB(state);
    add(rwocB);
    rwocB.setBounds(5,40,285,242);
    rwocA.setVisible(true);
    rwocB.setVisible(false);

    state.ignition();
  }

  public void actionPerformed(ActionEvent e){
    // Reads B first: from the start state (A shown), a click sets A false, then B true, and the
    // label becomes Parameters; the next click reverses this.
    rwocA.setVisible(rwocB.isVisible());
    rwocB.setVisible(!rwocA.isVisible());
    bswitch.setLabel(rwocA.isVisible() ? "Losses" : "Parameters");
  }

  public void paint(Graphics g){

    // draw outline
    g.setColor(bgcolor.darker());
    // Darker bottom and right strips with brighter top and left strips, each two pixels wide, give
    // a raised bevel.
    g.fillRect(0,getSize().height-2,getSize().width,2); 
    g.fillRect(getSize().width-2,0,2,getSize().height); 
    g.setColor(bgcolor.brighter());
    g.fillRect(0,0,2,getSize().height-1); 
    g.fillRect(0,0,getSize().width-2,2); 
  }
 }
