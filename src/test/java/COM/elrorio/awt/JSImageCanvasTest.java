/*
 * Checks that a JSImageCanvas built on a 7 by 5 image asks layout managers for exactly that size,
 * as both its preferred and its minimum size.
 */
package COM.elrorio.awt;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class JSImageCanvasTest {

    @Test
    public void theCanvasAsksForTheSizeOfItsLoadedImage() {
        JSImageCanvas canvas = new JSImageCanvas(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB));
        assertEquals(new Dimension(7, 5), canvas.getPreferredSize());
        assertEquals(new Dimension(7, 5), canvas.getMinimumSize());
    }
}
