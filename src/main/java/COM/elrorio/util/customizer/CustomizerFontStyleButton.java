/*
 * Paints a centred "B" in bold, or an "I" in bold italic, in black on top of a blank button that
 * is set to check mode. The no-argument constructor leaves the flag false, so it draws "I". Its
 * preferred size is the current size grown to at least the minimum size.
 */
package COM.elrorio.util.customizer;

import java.awt.Dimension;
import java.io.Serializable;

public class CustomizerFontStyleButton extends CustomizerButtonBlank implements Serializable {


    private java.awt.Color cForeground  = java.awt.Color.black;
    private java.awt.Color cBackground  = java.awt.Color.gray;

    private boolean isBoldButtonBeingUsed;


    public CustomizerFontStyleButton() {

        super(-1, true);
        // Both constructors put the superclass into check mode.
        super.setCheckMode(true);



    }


    public CustomizerFontStyleButton(boolean isBoldButton) {

        super(-1, true);
        super.setCheckMode(true);
        this.isBoldButtonBeingUsed = isBoldButton;


    }


    public void paint(java.awt.Graphics g) {

        super.paint(g);


        java.awt.Color before = g.getColor();

        java.awt.Font currentFont = g.getFont();

        java.awt.Font newFont = null;

        String stringToDraw = null;


        if(this.isBoldButtonBeingUsed) {

            newFont = new java.awt.Font("TimesRoman", java.awt.Font.BOLD, 12);
            stringToDraw = "B";


        }
        else{

            newFont = new java.awt.Font("TimesRoman", java.awt.Font.BOLD | java.awt.Font.ITALIC, 15);
            stringToDraw = "I";


        }

        java.awt.FontMetrics fm = getFontMetrics(newFont);

        g.setFont(newFont);

        // x is half the leftover width. y adds half the font height to the component height and
        // halves the sum; for example height 20 with font height 14 gives a baseline at (20+7)/2 =
        // 13.
        int x = (size().width - fm.stringWidth(stringToDraw))/2;
        int y = (size().height + (fm.getHeight()/2))/2;


        g.setColor(this.cForeground);

        g.drawString(stringToDraw, x, y);


        // Restores the caller's font and colour so that later drawing on the same Graphics is not
        // affected.
        g.setFont(currentFont);
        g.setColor(before);


    }


    public boolean getBoldButtonBeingUsed() {

        return(this.isBoldButtonBeingUsed);


    }


    /**
     * Despite its name this sets the flag; the new letter appears at the next paint.
     */
    public void getBoldButtonBeingUsed(boolean data) {

        this.isBoldButtonBeingUsed = data;


    }


    public Dimension preferredSize() {

        return getPreferredSizeImpl();


    }


    public Dimension getPreferredSize() {

        return getPreferredSizeImpl();


    }


    private Dimension getPreferredSizeImpl() {

        Dimension d = size();

        Dimension l = minimumSize();

        return new Dimension(Math.max(d.width, l.width), Math.max(d.height, l.height));

        
    }

}
