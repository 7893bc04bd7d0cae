package COM.elrorio.util.customizer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.io.Serializable;

/**
 * Button that draws an image and a label on the base button. The display mode chooses which of
 * the two are drawn; while disabled the disabled image is drawn when there is one.
 */
public class CustomizerImagedButton extends CustomizerButtonBlank implements Serializable {

    public static final int LABEL = 0;
    public static final int IMAGE_AND_LABEL = 1;
    public static final int IMAGE = 2;

    private String label;
    /**
     * Image is not Serializable, so both images are kept out of the serialized form.
     */
    private transient Image image;
    private transient Image imageDisabled;
    private int displayMode = IMAGE_AND_LABEL;


    public CustomizerImagedButton(String label, int id, boolean enabled, Image image, Image imageDisabled, boolean showFocus) {

        super(id, enabled);
        this.label = label;
        this.image = image;
        this.imageDisabled = imageDisabled;
        enableFocusIndicator(showFocus);


    }


    public void setDisplayMode(int mode) {

        displayMode = mode;
        repaint();


    }


    /**
     * The image is centred, or set at the left when the label is drawn beside it; the label is
     * centred in the rest.
     */
    public void paint(Graphics g) {

        super.paint(g);

        Image img = image;
        if (!isEnabled() && imageDisabled != null) {
            img = imageDisabled;
        }
        int x = 0;
        // A null or empty label is never drawn, whatever the mode.
        boolean drawLabel = displayMode != IMAGE && label != null && label.length() > 0;

        // A width of 0 or less, as for an image not yet loaded, leaves out the image and keeps x
        // at 0.
        if (displayMode != LABEL && img != null && img.getWidth(this) > 0) {
            if (drawLabel) {
                x = 4;
            } else {
                // A 20-wide button with an 8-wide image gives x = 6.
                x = (size().width - img.getWidth(this)) / 2;
            }
            g.drawImage(img, x, (size().height - img.getHeight(this)) / 2, this);
            x += img.getWidth(this);
        }

        if (drawLabel) {
            FontMetrics fm = getFontMetrics(getFont());
            g.setColor(getForeground());
            // Centred in the part right of the image. At width 100 with a 16-wide image, x = 20,
            // so a 40-wide label starts at 20 + (100 - 20 - 40) / 2 = 40.
            g.drawString(label, x + (size().width - x - fm.stringWidth(label)) / 2,
                         (size().height + fm.getAscent() - fm.getDescent()) / 2);
        }


    }

}
