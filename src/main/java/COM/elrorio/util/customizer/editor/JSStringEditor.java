/*
 * Shows a caption and a one-line text field, and reports the field's text to registered listeners
 * as the new value of a PropertyChangeEvent with an empty property name. A report goes out when
 * Enter is released in the field and again when the field loses focus, so one edit can be reported
 * twice. All of the text is selected after Enter and when the field gains focus; the selection is
 * cleared when focus is lost.
 */
package COM.elrorio.util.customizer.editor;

import connect.widgets.TextFieldEx;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class JSStringEditor extends Panel implements KeyListener, FocusListener {

    TextFieldEx tf;
    Label        label;
    Vector       listeners;

    public JSStringEditor() {

        // Null layout: the field and caption are placed by setBounds, and getPreferredSize reports
        // 340 by 45 to fit them.
        setLayout(null);

        tf = new TextFieldEx();
        tf.addKeyListener(this);
        tf.addFocusListener(this);

        label = new Label();
        add(tf);
        tf.setBounds(235,10,100,25);
        add(label);
        label.setBounds(5,10,225,25);

        setBackground(Color.lightGray);

        enableEvents(AWTEvent.FOCUS_EVENT_MASK);

        setVisible(true);
    }

    public String getText() {
        return tf.getText();
    }

    public void setText(String n) {
        tf.setText(n);
    }

    public void setLabel(String n) {
        label.setText(n);
    }

    /**
     * Only the text field is enabled or disabled; the panel and its caption keep their own state.
     */
    public void setEnabled(boolean e) {
        tf.setEnabled(e);
    }

    public void keyPressed(KeyEvent e) {

    }

    public void keyTyped(KeyEvent e) {

    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
            processPropertyChangeEvent(
                            new PropertyChangeEvent(this, "", null, getText()));
            tf.selectAll();
        }
    }

    public void focusGained(FocusEvent e) {
        if (e.getSource() == tf) {
            tf.selectAll();
        }
    }

    /**
     * Only focus loss by the text field itself sends a report. select(0,0) clears the highlight
     * left by focusGained or by Enter.
     */
    public void focusLost(FocusEvent e) {
        if (e.getSource() == tf) {
            processPropertyChangeEvent(
                            new PropertyChangeEvent(this, "", null, getText()));
            tf.select(0,0);
        }
    }

    public void addPropertyChangeListener( PropertyChangeListener arg ) {

        if (listeners == null) {
            listeners = new Vector();
        }

        listeners.addElement(arg);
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
     * The list is copied under the lock and the copy is walked, so listeners that change the list
     * during notification do not affect this pass.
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

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        return new Dimension(340, 45);
    }
}
