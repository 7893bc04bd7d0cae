/*
 * Draws a filled triangle pointing left, right, up or down on top of the blank button face, with a
 * white copy of the same triangle drawn one pixel lower and to the right beneath it. The triangle
 * is rebuilt on every paint from the current size, a margin that depends on whether the focus
 * indicator is on, and the per-side insets set by shrinkTriangle. The arrow colour follows the
 * enabled state: enabling or disabling first switches the foreground to the stored enabled or
 * disabled colour, then hands off to the superclass. The two colour setters store their colour and
 * apply it at once only when the button is in the matching state.
 */
package COM.elrorio.util.customizer;

import java.awt.Dimension;
import java.io.Serializable;

public class CustomizerDirectionButton extends CustomizerButtonBlank implements Serializable {


    /**
     * Direction codes read by updatePolygon; any value other than LEFT, RIGHT or UP is drawn as
     * DOWN.
     */
    static final public int LEFT = 0;
    static final public int RIGHT = 1;
    static final public int UP = 2;
    static final public int DOWN = 3;

    private int direction;

    /**
     * poly is the arrow drawn in the foreground colour; dPoly is the same shape moved by +1,+1 and
     * drawn first in white, so it shows as an edge below and right of the arrow.
     */
    private java.awt.Polygon poly;
    private java.awt.Polygon dPoly;

    /**
     * Margin from each edge: 5 when the focus indicator is enabled, 3 otherwise, set again on
     * every updatePolygon call.
     */
    private int adj;
    /**
     * Extra insets for the left, right, top and bottom sides; they stay 0 until shrinkTriangle is
     * called, so the triangle fills the whole margin box.
     */
    private int l;
    private int r;
    private int t;
    private int b;

    private java.awt.Color cForegroundEnabled  = java.awt.Color.black;
    private java.awt.Color cForegroundDisabled = java.awt.Color.gray;



    public CustomizerDirectionButton() {

        super(-1, true);
        this.direction = LEFT;


    }


    public CustomizerDirectionButton(int direction, int id, boolean enabled) {

        super(id, enabled);
        this.direction  = direction;


    }


    /**
     * Only stores the insets; updatePolygon reads them at the next paint, and nothing here
     * triggers a repaint.
     */
    public void shrinkTriangle(int l, int r, int t, int b) {

        this.l = l;
        this.r = r;
        this.t = t;
        this.b = b;


    }


    /**
     * Both direction setters only store the value; the new arrow appears at the next paint.
     */
    public void setDirection(int newDirection) {

         setArrowDirectionImpl(newDirection);


    }
    public void setArrowDirection(int newDirection) {

         setArrowDirectionImpl(newDirection);


    }
    private void setArrowDirectionImpl(int newDirection) {

        this.direction = newDirection;


    }

    public int getArrowDirection() {

        return this.direction;


    }


    /**
     * The superclass face is painted first, then the white shape, then the arrow over it; the
     * caller's colour is restored at the end.
     */
    public void paint(java.awt.Graphics g) {

        super.paint(g);
        java.awt.Color before = g.getColor();
      	updatePolygon();
        g.setColor(java.awt.Color.white);
	    g.fillPolygon(dPoly);
    	g.setColor(getForeground());
    	g.fillPolygon(poly);
	    g.setColor(before);


    }

    /**
     * Example: size 20x20, focus indicator on (adj 5), insets 0, LEFT gives the points (15,5),
     * (5,10), (15,15), and dPoly gives (16,6), (6,11), (16,16).
     */
    void updatePolygon() {


        java.awt.Dimension size = size();

        poly = new java.awt.Polygon();
        dPoly = new java.awt.Polygon();

        if(focusIndicatorEnabled()) {

            this.adj = 5;


        }
        else {

            this.adj = 3;


        }

        switch(this.direction) {

            case LEFT :

                poly.addPoint(size.width - this.adj - r, this.adj + t);
                poly.addPoint(this.adj + l, size.height / 2);
                poly.addPoint(size.width - this.adj - r, size.height - this.adj - b);
                // The first point is added again to close the outline.
                poly.addPoint(size.width - this.adj - r, this.adj + t);

              	dPoly.addPoint(size.width - this.adj - r+1, this.adj + t+1);
                dPoly.addPoint(this.adj + l+1, size.height / 2+1);
                dPoly.addPoint(size.width - this.adj - r+1, size.height - this.adj - b+1);
                dPoly.addPoint(size.width - this.adj - r+1, this.adj + t+1);
                break;

            case RIGHT :

                poly.addPoint(this.adj + l, this.adj + t);
                poly.addPoint(this.adj + l, size.height - this.adj - b);
                poly.addPoint(size.width - this.adj - r, size.height / 2);
                poly.addPoint(this.adj + l, this.adj + t);

              	dPoly.addPoint(this.adj + l+1, this.adj + t+1);
                dPoly.addPoint(this.adj + l+1, size.height - this.adj - b+1);
                dPoly.addPoint(size.width - this.adj - r+1, size.height / 2+1);
                dPoly.addPoint(this.adj + l+1, this.adj + t+1);

                break;

            case UP :

                poly.addPoint(size.width / 2, this.adj + t);
                poly.addPoint(this.adj + l, size.height - this.adj - b);
                poly.addPoint(size.width - this.adj - r, size.height - this.adj - b);
                poly.addPoint(size.width / 2, this.adj + t);

                dPoly.addPoint(size.width / 2+1, this.adj + t+1);
                dPoly.addPoint(this.adj + l+1, size.height - this.adj - b+1);
                dPoly.addPoint(size.width - this.adj - r+1, size.height - this.adj - b+1);
                dPoly.addPoint(size.width / 2+1, this.adj + t+1);
                break;

            // Handles DOWN and any value that is not a known direction.
            default :

                poly.addPoint(this.adj + l, this.adj + t);
                poly.addPoint(size.width / 2, size.height - this.adj - b);
                poly.addPoint(size.width - this.adj - r, this.adj + t);
                poly.addPoint(this.adj + l, this.adj + t);

                dPoly.addPoint(this.adj + l+1, this.adj + t+1);
                dPoly.addPoint(size.width / 2+1, size.height - this.adj - b+1);
                dPoly.addPoint(size.width - this.adj - r+1, this.adj + t+1);
                dPoly.addPoint(this.adj + l+1, this.adj + t+1);
                break;


        }


    }



    public Dimension preferredSize() {

        return getPreferredSizeImpl();


    }


    public Dimension getPreferredSize() {

        return getPreferredSizeImpl();


    }


    /**
     * Grows the current size to at least the minimum size on each axis; for example size 10x30
     * with minimum 20x20 gives 20x30.
     */
    private Dimension getPreferredSizeImpl() {

        Dimension d = size();

        Dimension l = minimumSize();

        return new Dimension(Math.max(d.width, l.width), Math.max(d.height, l.height));


    }


    public void setForegroundEnabled(java.awt.Color c) {

        setForegroundEnabledColor(c);


    }
    public void setForegroundEnabledColor(java.awt.Color c) {

        setForegroundEnabledColorImpl(c);


    }
    /**
     * Applied at once only while enabled, so a disabled button keeps showing its disabled colour
     * until it is enabled again.
     */
    private void setForegroundEnabledColorImpl(java.awt.Color c) {

        this.cForegroundEnabled = c;

        if(isEnabled()) {

            super.setForeground(c);


        }


    }


    public void setForegroundDisabled(java.awt.Color c) {

        setForegroundDisabledColorImpl(c);


    }
    public void setForegroundDisabledColor(java.awt.Color c) {

        setForegroundDisabledColorImpl(c);


    }
    /**
     * Applied at once only while disabled, so an enabled button keeps showing its enabled colour.
     */
    private void setForegroundDisabledColorImpl(java.awt.Color c) {

        this.cForegroundDisabled = c;

        if(!isEnabled()) {

            super.setForeground(c);


        }


    }


    public void enable() {

        setEnabledImpl(true);


    }



    public void setEnabled(boolean e) {

        setEnabledImpl(e);


    }



    /**
     * enable, disable and setEnabled all come here; the foreground is swapped before the
     * superclass state changes.
     */
    protected void setEnabledImpl(boolean state) {

        if(state) {

            setForeground(this.cForegroundEnabled);


        }
        else {

            setForeground(this.cForegroundDisabled);


        }

        super.setEnabledImpl(state);


    }


    public void disable() {

        setEnabledImpl(false);


    }





}
