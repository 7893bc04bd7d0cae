/*
 * Serializable record of one grid cell: its column, row, display and edit text, an edited flag and
 * an optional image. The image field is transient, so writeObject writes it after the default
 * fields through ImageSerializer and readObject rebuilds it.
 */
package COM.elrorio.util.customizer;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomizerCellItem implements Serializable {
	public int column;
	public int row;
	public String sItem;
	public String sEditItem;
	public transient Image image;
	public boolean bEdited;

	public CustomizerCellItem(int column, int row, String sItem, String sEditItem, Image image, boolean bEdited) {
		this.column = column;
		this.row = row;
		this.sItem = sItem;
		this.sEditItem = sEditItem;
		this.image = image;
		this.bEdited = bEdited;
	}

	public String toString() {
		String temp;
		temp = "COM.elrorio.util.customizer.CustomizerCellItem [column=" + Integer.toString(column);
		temp += ", row=" + Integer.toString(row);
		temp += ", sItem=" + sItem;
		if (sEditItem != null)
			temp += ", sEditItem=" + sEditItem;
		if (image != null)
			temp += ", Image";
		temp += "]";
		return temp;
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// Nothing follows the fields when image is null; readObject then meets the end of the data
		// and the catch leaves image null.
		if (image != null) {
			out.writeObject(ImageSerializer.serializeImage(image));
			out.flush();
		}
	}


	private void readObject(ObjectInputStream in) throws IOException {
		try {
			in.defaultReadObject();
			image = ImageSerializer.deserializeImage(in.readObject());
		} catch (Exception e) {}
	}
}
