/*
 * Edits a java.awt.Font through a caption, a family Choice, a size Choice holding 0 to
 * maxFontSize, and bold and italic toggle buttons. getFont builds a Font from the selected family,
 * the selected size and fontStyleValue. Any change of family or size, or any button press, sends a
 * PropertyChangeEvent to the registered listeners with the whole new Font as its new value.
 * setFont pushes a Font into the three controls and the style field.
 */
package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerFontStyleButton;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class JSFontEditor extends Panel implements ItemListener, ActionListener {

    Choice           fontChoice;
    Choice           fontSize;
    Label            label;
    CustomizerFontStyleButton   boldButton;
    CustomizerFontStyleButton   italicButton;
    /**
     * Current style bits: Font.PLAIN, BOLD, ITALIC or BOLD | ITALIC. getFont reads this field, not
     * the buttons, and actionPerformed rebuilds it from the button states.
     */
    int              fontStyleValue = 0;
    Vector           listeners;
    /**
     * Largest entry in the size list. The list holds every whole number from 0 up to this value,
     * so an item's index equals its size.
     */
    private int     maxFontSize = 100;


    public JSFontEditor() {

        // Null layout, so each child is placed by the setBounds calls below; getPreferredSize
        // reports the 340 by 70 area they cover.
        setLayout(null);

        label = new Label();
        label.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(label);
        label.setBounds(5,10,225,25);

        fontChoice = new Choice();
        fontChoice.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(fontChoice);
        fontChoice.setBounds(235,10,100,25);
        fontChoice.addItemListener(this);

        fontSize = new Choice();
        fontSize.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(fontSize);
        fontSize.setBounds(235,35,45,25);
        fontSize.addItemListener(this);
        for (int i=0; i<=maxFontSize; i++) {
            fontSize.addItem(String.valueOf(i));
        }

        boldButton = new CustomizerFontStyleButton(true);
        add(boldButton);
        boldButton.addActionListener(this);
        boldButton.setBounds(290, 37, 20, 21);

        italicButton = new  CustomizerFontStyleButton(false);
        add(italicButton);
        italicButton.addActionListener(this);
        italicButton.setBounds(315, 37, 20, 21);

        // Family names come from the toolkit font list, and setFontName matches against that same
        // list, so the index it finds lines up with the items added here.
        for (int i=0;i<getToolkit().getFontList().length;i++) {
            fontChoice.addItem(getToolkit().getFontList()[i]);
        }

        setBackground(Color.lightGray);

        setVisible(true);
    }

    public void setLabel(String s) {
        label.setText(s);
    }

    public String getLabel() {
        return label.getText();
    }

    public Font getFont() {
        // A new Font is built on each call. For example, Dialog selected, size 12 and style BOLD
        // give new Font("Dialog", Font.BOLD, 12).
        return new Font(getFontName(), getFontStyleValue(), getFontSize());
    }

    /**
     * Each part is applied on its own. A family name not in the toolkit list leaves the previous
     * family selected, while style and size still change.
     */
    public void setFont(Font font) {
        setFontName(font.getName());
        setFontStyleValue(font.getStyle());
        setFontSize(font.getSize());
    }

    public void setFontSize(int i) {
        // Out of range sizes are clamped, so -5 selects 0 and 150 selects maxFontSize.
        if ((i<0) || (i>maxFontSize)) {
            if (i<0) {
                fontSize.select(0);
            } else {
                fontSize.select(maxFontSize);
            }
        } else {
            fontSize.select(i);
        }
    }

    public int getFontSize() {
        // Each item's text is the decimal form of its index, so the selected text parses back to
        // the size.
        return Integer.valueOf(fontSize.getSelectedItem()).intValue();
    }

    public void setFontStyleValue(int fsv) {
        fontStyleValue = fsv;

        // Any other value, including BOLD | ITALIC, checks both buttons.
        switch (fontStyleValue) {
            case Font.PLAIN:
                boldButton.setButtonChecked(false);
                italicButton.setButtonChecked(false);
                break;
            case Font.BOLD:
                boldButton.setButtonChecked(true);
                italicButton.setButtonChecked(false);
                break;
            case Font.ITALIC:
                boldButton.setButtonChecked(false);
                italicButton.setButtonChecked(true);
                break;
            default:
                boldButton.setButtonChecked(true);
                italicButton.setButtonChecked(true);
        }
    }

    public int getFontStyleValue() {
        return fontStyleValue;
    }

    public String getFontName() {
        return fontChoice.getSelectedItem();
    }

    /**
     * The match is exact and case-sensitive. When nothing matches, the current selection is kept.
     */
    public void setFontName(String n) {
        for (int i=0;i<getToolkit().getFontList().length;i++) {
            if (n.equals(getToolkit().getFontList()[i])) {
                fontChoice.select(i);
                return;
            }
        }
    }

    /**
     * Any change of family or size reports the whole current Font, with an empty property name and
     * no old value.
     */
    public void itemStateChanged(ItemEvent e) {
        notifyPropertyChangeListeners(
            new PropertyChangeEvent(this, "", null, getFont()));
    }

    public void actionPerformed(ActionEvent e) {

        // The style is rebuilt from both buttons so that the bits match what is shown. Bold
        // checked with italic unchecked gives Font.BOLD; both checked give BOLD | ITALIC.
        if (boldButton.getButtonChecked() && italicButton.getButtonChecked()) {
            fontStyleValue = Font.ITALIC | Font.BOLD;

        } else
        if (boldButton.getButtonChecked() && (!italicButton.getButtonChecked())) {
            fontStyleValue = Font.BOLD;

        } else
        if ((!boldButton.getButtonChecked()) && italicButton.getButtonChecked()) {
            fontStyleValue = Font.ITALIC;

        } else {
            fontStyleValue = Font.PLAIN;
        }
        notifyPropertyChangeListeners(
                  new PropertyChangeEvent(this, "", null, getFont()));
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        return new Dimension(340, 70);
    }

    /**
     * The listener list is created on the first add.
     */
    public void addPropertyChangeListener( PropertyChangeListener listener ) {

        if (listeners == null) {
            listeners = new Vector();
        }

        listeners.addElement(listener);
    }

    public void removePropertyChangeListener( PropertyChangeListener arg ) {

        if (listeners != null) {
            listeners.removeElement(arg);
        }
    }

    protected void processPropertyChangeEvent(PropertyChangeEvent event) {
        notifyPropertyChangeListeners(event);
    }

    /**
     * The list is copied under the lock and the copy is walked, so a listener that adds or removes
     * listeners while being notified does not change this loop. If no listener was ever added,
     * nothing is sent.
     */
    protected void notifyPropertyChangeListeners(PropertyChangeEvent event) {

        Vector          tempListeners    = null;

        if (listeners != null) {
            synchronized(this) {
                tempListeners = (Vector) listeners.clone();
            }
        }

        if (tempListeners != null) {
            for (int i = 0; i < tempListeners.size(); i++) {
               ((PropertyChangeListener)
                tempListeners.elementAt(i)).propertyChange(event);
            }
        }
    }
}
