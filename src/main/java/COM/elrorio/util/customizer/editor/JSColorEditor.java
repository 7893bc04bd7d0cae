/*
 * Property-editor row that shows a label, a swatch of the current color, and an image button that
 * opens a JSColorDialog. A click builds one dialog, passes it currentColor, and listens to both
 * its property changes and its window events. When the dialog reports a color, this panel stores
 * it, repaints the swatch, and sends the change on to its own PropertyChangeListeners with itself
 * as the source. windowClosed clears the dialog reference, which lets the next click open a new
 * dialog.
 */
package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerImagedButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Vector;

public class JSColorEditor extends Panel
    implements ActionListener, PropertyChangeListener, WindowListener
{

    public JSColorEditor()
    {
        dialog = null;
        setLayout(null);
        label = new Label();
        label.setBounds(5, 10, 225, 25);
        try
        {
            // Any failure in finding or reading the image, a null URL included, is caught, and
            // image stays null for the button below.
            URL url1 = getClass().getResource("images/color.gif");
            image = Toolkit.getDefaultToolkit().createImage((ImageProducer)url1.getContent());
        }
        catch(Exception exception) { }
        btnSelectColor = new CustomizerImagedButton("", -1, true, image, null, true);
        btnSelectColor.setDisplayMode(CustomizerImagedButton.IMAGE);
        btnSelectColor.addActionListener(this);
        btnSelectColor.setBounds(305, 10, 30, 25);
        // This class never makes the Frame visible; it only serves as the dialog's owner.
        f = new Frame();
        add(label);
        add(btnSelectColor);
        currentColor = Color.black;
        setBackground(Color.lightGray);
        setVisible(true);
    }

    public void setLabel(String s)
    {
        label.setText(s);
    }

    public void setColor(Color color)
    {
        currentColor = color;
        // The swatch is drawn in paint from currentColor rather than by a child component, so a
        // repaint is needed to show the new value.
        repaint();
    }

    public Color getColor()
    {
        return currentColor;
    }

    public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(listeners == null)
            listeners = new Vector();
        listeners.addElement(propertychangelistener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        if(listeners != null)
            listeners.removeElement(propertychangelistener);
    }

    protected void processPropertyChangeEvent(PropertyChangeEvent propertychangeevent)
    {
        notifyPropertyChangeListeners(propertychangeevent);
    }

    public void notifyPropertyChangeListeners(PropertyChangeEvent propertychangeevent)
    {
        if(listeners == null)
            return;
        Vector vector = null;
        synchronized(this)
        {
            vector = (Vector)listeners.clone();
        }
        if(vector != null)
        {
            for(int i = 0; i < vector.size(); i++)
                ((PropertyChangeListener)vector.elementAt(i)).propertyChange(propertychangeevent);

        }
    }

    public void paint(Graphics g)
    {
        g.setColor(Color.gray);
        // The outline spans x 235 to 300 and y 10 to 34, and the fill sits one pixel inside it,
        // ending just left of the button at x 305; super.paint then draws the label and the
        // button.
        g.drawRect(235, 10, 65, 24);
        g.setColor(currentColor);
        g.fillRect(236, 11, 64, 23);
        super.paint(g);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(340, 45);
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        // The cast relies on the dialog sending only Color values, which its OK and Cancel
        // handlers do.
        currentColor = (Color)propertychangeevent.getNewValue();
        requestFocus();
        repaint();
        // The old value is passed on as received, so for events from the dialog it is null.
        processPropertyChangeEvent(new PropertyChangeEvent(this, "", propertychangeevent.getOldValue(), propertychangeevent.getNewValue()));
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The null test stops a second dialog from opening while one is up; setCurrentColor must
        // come before show, because show reads the color.
        if(actionevent.getSource() == btnSelectColor && dialog == null)
        {
            dialog = new JSColorDialog(f);
            dialog.addPropertyChangeListener(this);
            dialog.addWindowListener(this);
            dialog.setCurrentColor(currentColor);
            dialog.show();
        }
    }

    public void windowOpened(WindowEvent windowevent)
    {
    }

    public void windowClosing(WindowEvent windowevent)
    {
    }

    public void windowClosed(WindowEvent windowevent)
    {
        // This runs after the dialog disposes itself on OK or Cancel; the source test ignores
        // events from any other window.
        if(windowevent.getSource() == dialog)
            dialog = null;
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    Label label;
    CustomizerImagedButton btnSelectColor;
    JSColorDialog dialog;
    Image image;
    URL url;
    Vector listeners;
    Color currentColor;
    Frame f;
}
