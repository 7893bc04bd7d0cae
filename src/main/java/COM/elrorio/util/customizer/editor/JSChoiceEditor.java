/*
 * Shows a text label beside a drop-down list on a gray panel with fixed positions, and passes
 * every selection event on to registered PropertyChangeListeners. Items are appended with addItem
 * and picked in code with select. Each event carries the chosen item as its new value, with an
 * empty property name and a null old value. Listeners sit in a Vector that is created on first
 * use, and dispatch runs over a copy of it.
 */
package COM.elrorio.util.customizer.editor;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class JSChoiceEditor extends Panel implements ItemListener
{

    public JSChoiceEditor()
    {
        setLayout(null);
        label = new Label();
        add(label);
        label.setBounds(5, 10, 225, 25);
        choice = new Choice();
        add(choice);
        choice.setBounds(235, 10, 100, 25);
        choice.addItemListener(this);
        setBackground(Color.lightGray);
        setVisible(true);
    }

    public void addItem(String s)
    {
        choice.addItem(s);
    }

    public String getItem()
    {
        return choice.getSelectedItem();
    }

    public void setLabel(String s)
    {
        label.setText(s);
    }

    public void select(int i)
    {
        choice.select(i);
    }

    /**
     * Unlike the checkbox editor, this keeps no earlier state to compare against, so each item
     * event from the list becomes one notification; select calls made from code raise no item
     * event in AWT and so notify nobody.
     */
    public void itemStateChanged(ItemEvent itemevent)
    {
        notifyPropertyChangeListeners(new PropertyChangeEvent(this, "", null, itemevent.getItem()));
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(340, 45);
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
        // The Vector is only created when the first listener is added, so with none registered the
        // method returns at once.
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

    Choice choice;
    Label label;
    Vector listeners;
}
