/*
 * Checks that a CustomizerCellItem keeps its fields and its image across Java serialization.
 * roundTrip writes an item to bytes and reads a copy back, and pixels grabs the copy's image and
 * expects it 3 wide and 2 high. One test compares every pixel after the trip; the other expects an
 * item with no image to come back with none.
 */
package COM.elrorio.util.customizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class CustomizerCellItemTest {

    /**
     * The copy is built from the serialized bytes alone, so any field the item's serialized form
     * drops comes back unset.
     */
    private static CustomizerCellItem roundTrip(CustomizerCellItem item) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(item);
        out.close();
        return (CustomizerCellItem) new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * With forceRGB true the grabber returns pixels in the default ARGB model, the same model
     * BufferedImage.setRGB takes, so the array compares directly with the values written.
     */
    private static int[] pixels(Image image) throws Exception {
        PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
        grabber.grabPixels();
        assertEquals(3, grabber.getWidth());
        assertEquals(2, grabber.getHeight());
        return (int[]) grabber.getPixels();
    }

    @Test
    public void theImageComesBackWithItsSizeAndPixels() throws Exception {
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        int[] rgb = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000, 0x80123456};
        image.setRGB(0, 0, 3, 2, rgb, 0, 3);
        CustomizerCellItem back = roundTrip(new CustomizerCellItem(1, 2, "a", "b", image, true));
        assertEquals(2, back.row);
        assertEquals("b", back.sEditItem);
        assertArrayEquals(rgb, pixels(back.image));
    }

    @Test
    public void anItemWithoutAnImageComesBackWithNone() throws Exception {
        CustomizerCellItem back = roundTrip(new CustomizerCellItem(1, 2, "a", null, null, false));
        assertEquals("a", back.sItem);
        assertNull(back.image);
    }
}
