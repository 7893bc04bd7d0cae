/*
 * Canvas that draws one image at its top-left corner and reports the image's current width and
 * height as both its preferred and minimum size.
 */
package COM.elrorio.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class JSImageCanvas extends Canvas
{

	Image image;


	public JSImageCanvas(Image i)
	{
		image = i;
		prepareImage(image, this);
	}


	public void paint(Graphics g) { update(g); }


	public void update(Graphics g)
	{
		g.drawImage(image,0,0,this);
	}
    public Dimension preferredSize()
    {
		// Either dimension is -1 while the image's size is not yet known.
		return new Dimension(image.getWidth(null), image.getHeight(null));
    }
    public Dimension minimumSize()
    {
		return new Dimension(image.getWidth(null), image.getHeight(null));
    }
}
