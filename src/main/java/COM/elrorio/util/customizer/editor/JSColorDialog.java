/*
 * Non-modal color picker whose preset list, three channel sliders and three number fields all edit
 * one currentColor. Callers set currentColor and then call show, which saves it in oldColor and
 * copies its channels into every control. Each control's handler rebuilds currentColor from its
 * own input, brings the other controls and the swatch canvas into line, and reselects the matching
 * preset through matchColor. OK sends currentColor to PropertyChangeListeners, Cancel restores and
 * sends oldColor, and both dispose the dialog. All visible text comes from the VJDesignTimeMsgs
 * resource bundle loaded in the static block.
 */
package COM.elrorio.util.customizer.editor;

import connect.widgets.TextFieldEx;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

public class JSColorDialog extends Dialog
    implements ItemListener, AdjustmentListener, KeyListener, ActionListener
{

    public JSColorDialog(Frame frame)
    {
        // The false argument makes the dialog non-modal, so show returns at once and the owner
        // learns the outcome only through the property change sent by OK or Cancel.
        super(frame, res.getString("selectColor"), false);
        dialogPanel.setLayout(null);
        dialogChoice = new Choice();
        dialogChoice.addItemListener(this);
        // The fourteen entries are listed in the same order as the tests in matchColor and
        // itemStateChanged; custom comes last and is chosen only when no named constant matches.
        dialogChoice.addItem(res.getString("black"));
        dialogChoice.addItem(res.getString("blue"));
        dialogChoice.addItem(res.getString("cyan"));
        dialogChoice.addItem(res.getString("darkGray"));
        dialogChoice.addItem(res.getString("gray"));
        dialogChoice.addItem(res.getString("green"));
        dialogChoice.addItem(res.getString("lightGray"));
        dialogChoice.addItem(res.getString("magenta"));
        dialogChoice.addItem(res.getString("orange"));
        dialogChoice.addItem(res.getString("pink"));
        dialogChoice.addItem(res.getString("red"));
        dialogChoice.addItem(res.getString("white"));
        dialogChoice.addItem(res.getString("yellow"));
        dialogChoice.addItem(res.getString("custom"));
        redText = new TextFieldEx();
        redText.addKeyListener(this);
        blueText = new TextFieldEx();
        blueText.addKeyListener(this);
        greenText = new TextFieldEx();
        greenText.addKeyListener(this);
        redLabel = new Label(res.getString("red"));
        blueLabel = new Label(res.getString("blue"));
        greenLabel = new Label(res.getString("green"));
        redBar = new Scrollbar(Scrollbar.HORIZONTAL);
        redBar.setMinimum(0);
        // A Scrollbar built from an orientation alone has a visible amount of 10, and its value
        // can go no higher than the maximum minus the visible amount, so 265 lets each bar reach
        // exactly 255.
        redBar.setMaximum(265);
        redBar.setBackground(Color.red);
        redBar.addAdjustmentListener(this);
        blueBar = new Scrollbar(Scrollbar.HORIZONTAL);
        blueBar.setMinimum(0);
        blueBar.setMaximum(265);
        blueBar.setBackground(Color.blue);
        blueBar.addAdjustmentListener(this);
        greenBar = new Scrollbar(Scrollbar.HORIZONTAL);
        greenBar.setMinimum(0);
        greenBar.setMaximum(265);
        greenBar.setBackground(Color.green);
        greenBar.addAdjustmentListener(this);
        // The canvas shows the chosen color as its background, which each handler sets.
        dialogCanvas = new DialogCanvas(this);
        btnOK = new Button(res.getString("ok"));
        btnOK.addActionListener(this);
        btnCancel = new Button(res.getString("cancel"));
        btnCancel.addActionListener(this);
        dialogPanel.add(dialogChoice);
        dialogPanel.add(redText);
        dialogPanel.add(blueText);
        dialogPanel.add(greenText);
        dialogPanel.add(redLabel);
        dialogPanel.add(blueLabel);
        dialogPanel.add(greenLabel);
        dialogPanel.add(redBar);
        dialogPanel.add(blueBar);
        dialogPanel.add(greenBar);
        dialogPanel.add(dialogCanvas);
        dialogPanel.add(btnOK);
        dialogPanel.add(btnCancel);
        add(dialogPanel);
        // Bounds are absolute within the panel; the 495 by 185 size set at the end of the
        // constructor is set again in show.
        dialogChoice.setBounds(10, 10, 85, 25);
        redLabel.setBounds(105, 10, 40, 20);
        redBar.setBounds(145, 10, 275, 20);
        redText.setBounds(430, 10, 50, 20);
        blueLabel.setBounds(105, 50, 40, 20);
        blueBar.setBounds(145, 50, 275, 20);
        blueText.setBounds(430, 50, 50, 20);
        greenLabel.setBounds(105, 90, 40, 20);
        greenBar.setBounds(145, 90, 275, 20);
        greenText.setBounds(430, 90, 50, 20);
        dialogCanvas.setBounds(10, 45, 85, 65);
        btnOK.setBounds(180, 130, 60, 25);
        btnCancel.setBounds(250, 130, 60, 25);
        // Black is only the starting value; callers replace it through setCurrentColor before
        // show.
        currentColor = Color.black;
        dialogPanel.setVisible(true);
        setSize(495, 185);
        enableEvents(AWTEvent.ITEM_EVENT_MASK);
    }

    public void show()
    {
        setSize(495, 185);
        // Cancel restores the value saved here, so setCurrentColor must be called before show for
        // Cancel to return to the caller's color.
        oldColor = currentColor;
        dialogCanvas.setBackground(currentColor);
        redBar.setValue(currentColor.getRed());
        redText.setText(Integer.toString(currentColor.getRed()));
        blueBar.setValue(currentColor.getBlue());
        blueText.setText(Integer.toString(currentColor.getBlue()));
        greenBar.setValue(currentColor.getGreen());
        greenText.setText(Integer.toString(currentColor.getGreen()));
        matchColor(currentColor);
        super.show();
    }

    public Color getCurrentColor()
    {
        return currentColor;
    }

    public void setCurrentColor(Color color)
    {
        currentColor = color;
    }

    public void matchColor(Color color)
    {
        // The argument is not read; the tests use currentColor, which is what every caller in this
        // class passes. Color.equals compares packed RGB and alpha, so sliders at 255, 0, 0 give a
        // color equal to Color.red and the list shows red.
        if(currentColor.equals(Color.black))
        {
            dialogChoice.select(res.getString("black"));
            return;
        }
        if(currentColor.equals(Color.blue))
        {
            dialogChoice.select(res.getString("blue"));
            return;
        }
        if(currentColor.equals(Color.cyan))
        {
            dialogChoice.select(res.getString("cyan"));
            return;
        }
        if(currentColor.equals(Color.darkGray))
        {
            dialogChoice.select(res.getString("darkGray"));
            return;
        }
        if(currentColor.equals(Color.gray))
        {
            dialogChoice.select(res.getString("gray"));
            return;
        }
        if(currentColor.equals(Color.green))
        {
            dialogChoice.select(res.getString("green"));
            return;
        }
        if(currentColor.equals(Color.lightGray))
        {
            dialogChoice.select(res.getString("lightGray"));
            return;
        }
        if(currentColor.equals(Color.magenta))
        {
            dialogChoice.select(res.getString("magenta"));
            return;
        }
        if(currentColor.equals(Color.orange))
        {
            dialogChoice.select(res.getString("orange"));
            return;
        }
        if(currentColor.equals(Color.pink))
        {
            dialogChoice.select(res.getString("pink"));
            return;
        }
        if(currentColor.equals(Color.red))
        {
            dialogChoice.select(res.getString("red"));
            return;
        }
        if(currentColor.equals(Color.white))
        {
            dialogChoice.select(res.getString("white"));
            return;
        }
        if(currentColor.equals(Color.yellow))
        {
            dialogChoice.select(res.getString("yellow"));
            return;
        } else
        {
            // Any color equal to none of the thirteen constants, for example 10, 20, 30, lands on
            // the custom entry.
            dialogChoice.select(res.getString("custom"));
            return;
        }
    }

    public void itemStateChanged(ItemEvent itemevent)
    {
        // Choosing custom, or any item that none of these tests match, leaves currentColor as it
        // was; the lines below then just reload the controls from it.
        if(itemevent.getItem() == res.getString("black"))
            currentColor = Color.black;
        else
        if(itemevent.getItem() == res.getString("blue"))
            currentColor = Color.blue;
        else
        if(itemevent.getItem() == res.getString("cyan"))
            currentColor = Color.cyan;
        else
        if(itemevent.getItem() == res.getString("darkGray"))
            currentColor = Color.darkGray;
        else
        if(itemevent.getItem() == res.getString("gray"))
            currentColor = Color.gray;
        else
        if(itemevent.getItem() == res.getString("green"))
            currentColor = Color.green;
        else
        if(itemevent.getItem() == res.getString("lightGray"))
            currentColor = Color.lightGray;
        else
        if(itemevent.getItem() == res.getString("magenta"))
            currentColor = Color.magenta;
        else
        if(itemevent.getItem() == res.getString("orange"))
            currentColor = Color.orange;
        else
        if(itemevent.getItem() == res.getString("pink"))
            currentColor = Color.pink;
        else
        if(itemevent.getItem() == res.getString("red"))
            currentColor = Color.red;
        else
        if(itemevent.getItem() == res.getString("white"))
            currentColor = Color.white;
        else
        if(itemevent.getItem() == res.getString("yellow"))
            currentColor = Color.yellow;
        // Setting bar values and field text from code raises no adjustment or key events, so these
        // updates don't feed back into the other handlers.
        redBar.setValue(currentColor.getRed());
        redText.setText(Integer.toString(currentColor.getRed()));
        blueBar.setValue(currentColor.getBlue());
        blueText.setText(Integer.toString(currentColor.getBlue()));
        greenBar.setValue(currentColor.getGreen());
        greenText.setText(Integer.toString(currentColor.getGreen()));
        dialogCanvas.setBackground(currentColor);
        matchColor(currentColor);
    }

    public void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
    {
        // Only the moved bar's field is refreshed, because the other two fields already match
        // their bars.
        if(adjustmentevent.getSource() == redBar)
            redText.setText(Integer.toString(redBar.getValue()));
        else
        if(adjustmentevent.getSource() == blueBar)
            blueText.setText(Integer.toString(blueBar.getValue()));
        else
        if(adjustmentevent.getSource() == greenBar)
            greenText.setText(Integer.toString(greenBar.getValue()));
        // The Color constructor takes red, green and blue in that order, not the on-screen order
        // of red, blue, green; for example, red 255, blue 128 and green 0 give new Color(255, 0,
        // 128).
        currentColor = new Color(redBar.getValue(), greenBar.getValue(), blueBar.getValue());
        dialogCanvas.setBackground(currentColor);
        matchColor(currentColor);
    }

    public void keyTyped(KeyEvent keyevent)
    {
    }

    public void keyPressed(KeyEvent keyevent)
    {
    }

    /**
     * On Enter, clamps the typed channel to 0..255 before setting its bar. For
     * example, 300 becomes 255 and -4 becomes 0.
     */
    public void keyReleased(KeyEvent keyevent)
    {
        // Only Enter commits typed text, so digits typed on their own change nothing.
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(keyevent.getSource() == redText)
            {
                // Text that is not a decimal integer, an empty field included, makes
                // Integer.valueOf throw NumberFormatException, and this handler stops before
                // updating anything.
                if(Integer.valueOf(redText.getText()).intValue() < 0)
                    redText.setText("0");
                else
                if(Integer.valueOf(redText.getText()).intValue() > 255)
                    redText.setText("255");
                redBar.setValue(Integer.valueOf(redText.getText()).intValue());
            } else
            if(keyevent.getSource() == blueText)
            {
                if(Integer.valueOf(blueText.getText()).intValue() < 0)
                    blueText.setText("0");
                else
                if(Integer.valueOf(blueText.getText()).intValue() > 255)
                    blueText.setText("255");
                blueBar.setValue(Integer.valueOf(blueText.getText()).intValue());
            } else
            if(keyevent.getSource() == greenText)
            {
                if(Integer.valueOf(greenText.getText()).intValue() < 0)
                    greenText.setText("0");
                else
                if(Integer.valueOf(greenText.getText()).intValue() > 255)
                    greenText.setText("255");
                greenBar.setValue(Integer.valueOf(greenText.getText()).intValue());
            }
            // The color is rebuilt from the text of all three fields in red, green, blue order, so
            // text typed into another field without pressing Enter is also read here.
            currentColor = new Color(Integer.valueOf(redText.getText()).intValue(), Integer.valueOf(greenText.getText()).intValue(), Integer.valueOf(blueText.getText()).intValue());
            dialogCanvas.setBackground(currentColor);
            matchColor(currentColor);
        }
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

    /**
     * Listeners are called from a copy of the Vector taken under the dialog's lock, so a listener
     * that registers or unregisters during its callback doesn't change this pass; if no listener
     * was ever added, nothing happens.
     */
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

    public void actionPerformed(ActionEvent actionevent)
    {
        // OK sends currentColor as the new value, with an empty property name and a null old
        // value; dispose then closes the dialog, which lets a WindowListener receive windowClosed.
        if(actionevent.getSource() == btnOK)
        {
            processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, currentColor));
            dispose();
        }
        if(actionevent.getSource() == btnCancel)
        {
            // Cancel also sends an event, carrying the color saved by show, so a listener receives
            // a Color whichever button closes the dialog.
            currentColor = oldColor;
            processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, currentColor));
            dispose();
        }
    }

    Panel dialogPanel = new Panel();
    Panel redPanel;
    Panel bluePanel;
    Panel greenPanel;
    /**
     * Each bar holds one channel from 0 to 255 and is kept in step with its number field.
     */
    Scrollbar redBar;
    Scrollbar blueBar;
    Scrollbar greenBar;
    Choice dialogChoice;
    TextFieldEx redText;
    TextFieldEx blueText;
    TextFieldEx greenText;
    Label redLabel;
    Label blueLabel;
    Label greenLabel;
    /**
     * The color being edited; every handler rewrites it, and OK sends it out.
     */
    Color currentColor;
    Vector listeners;
    DialogCanvas dialogCanvas;
    Button btnOK;
    Button btnCancel;
    Color oldColor;
    /**
     * Shared by all dialogs and loaded once, when the class initializes.
     */
    private static ResourceBundle res = null;

    static
    {
        try
        {
            // If loading fails, a message is printed and res stays null.
            res = ResourceBundle.getBundle("COM.elrorio.util.customizer.editor.VJDesignTimeMsgs");
        }
        catch(Exception exception)
        {
            System.out.println("Error getting resource bundle");
        }
    }

    /**
     * Swatch whose background shows the color set by the dialog's handlers, framed with a gray
     * one-pixel border.
     */
    static class DialogCanvas extends Canvas
    {

        public DialogCanvas(JSColorDialog jscolordialog)
        {
            owner = jscolordialog;
        }

        public void paint(Graphics g)
        {
            super.paint(g);
            Rectangle rectangle = getBounds();
            g.setColor(Color.gray);
            // drawRect covers width plus one pixels, so subtracting one keeps the right and bottom
            // edges inside; an 85 by 65 canvas gets a frame from 0 to 84 across and 0 to 64 down.
            g.drawRect(0, 0, rectangle.width - 1, rectangle.height - 1);
        }

        private JSColorDialog owner;
    }
}
