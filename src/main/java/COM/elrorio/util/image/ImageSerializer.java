package COM.elrorio.util.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * Converts an Image, which is not serializable, to and from an int array holding its width, its
 * height and then its pixels in the default RGB model, row by row.
 */
public class ImageSerializer {

	/**
	 * With -1 for both sizes the grabber takes the whole image, converted to the default RGB
	 * model. A 3 by 2 image gives 8 ints: 3, 2, then six pixels. Returns null if interrupted.
	 */
	public static Object serializeImage(Image image) {
		PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
		try {
			grabber.grabPixels();
		} catch (InterruptedException e) {
			return null;
		}
		int[] pixels = (int[]) grabber.getPixels();
		int[] data = new int[pixels.length + 2];
		data[0] = grabber.getWidth();
		data[1] = grabber.getHeight();
		System.arraycopy(pixels, 0, data, 2, pixels.length);
		return data;
	}

	public static Image deserializeImage(Object serialized) {
		int[] data = (int[]) serialized;
		// Reads from offset 2, with the width as the row length.
		return Toolkit.getDefaultToolkit().createImage(
			new MemoryImageSource(data[0], data[1], data, 2, data[0]));
	}
}
