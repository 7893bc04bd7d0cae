/*
 * Shows a text label beside a checkbox on a gray panel with fixed positions, and reports user
 * toggles to registered PropertyChangeListeners. itemStateChanged compares each checkbox event
 * with currentState, which setState also updates, so only real flips send an event. That event has
 * an empty property name, a null old value and a Boolean new value. Listeners sit in a Vector that
 * is created on first use and are called from a copy of it.
 */
package COM.elrorio.util.customizer.editor;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class JSCheckboxEditor extends Panel implements ItemListener
{

    public JSCheckboxEditor()
    {
        // With no layout manager, the bounds set below fix every position; the preferred size of
        // 340 by 45 holds the label at x 5 to 230 and the checkbox at x 320 to 335.
        setLayout(null);
        label = new Label();
        checkbox = new Checkbox();
        checkbox.addItemListener(this);
        add(label);
        add(checkbox);
        label.setBounds(5, 10, 225, 25);
        checkbox.setBounds(320, 15, 15, 15);
        setBackground(Color.lightGray);
        setVisible(true);
    }

    public void setLabel(String s)
    {
        label.setText(s);
    }

    public boolean getState()
    {
        return checkbox.getState();
    }

    public void setState(boolean flag)
    {
        checkbox.setState(flag);
        // An AWT checkbox raises no item event for setState, so recording the state here makes the
        // next user click compare against the value actually shown.
        currentState = flag ? ItemEvent.SELECTED : ItemEvent.DESELECTED;
    }

    /**
     * Fires only when the new state differs from the last one seen or set. currentState starts at
     * 0, so the first change always fires.
     */
    public void itemStateChanged(ItemEvent itemevent)
    {
        boolean flag;
        // Any value other than SELECTED counts as unchecked.
        if(itemevent.getStateChange() == ItemEvent.SELECTED)
            flag = true;
        else
            flag = false;
        if(itemevent.getStateChange() != currentState)
            processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, new Boolean(flag)));
        currentState = itemevent.getStateChange();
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

    protected void notifyPropertyChangeListeners(PropertyChangeEvent propertychangeevent)
    {
        Vector vector = null;
        if(listeners != null)
        {
            synchronized(this)
            {
                // Dispatch runs over a copy, so a listener that adds or removes listeners during
                // its callback doesn't change this pass.
                vector = (Vector)listeners.clone();
            }
            if(vector != null)
            {
                for(int i = 0; i < vector.size(); i++)
                    ((PropertyChangeListener)vector.elementAt(i)).propertyChange(propertychangeevent);

            }
        }
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(340, 45);
    }

    Checkbox checkbox;
    Label label;
    Vector listeners;
    int currentState;
}
