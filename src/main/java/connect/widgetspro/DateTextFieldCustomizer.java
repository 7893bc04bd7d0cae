/*
 * Bean customizer for a DateTextField, laid out as four tabs. The tabs hold date format, date
 * limits and font; size, visibility and enabled state; foreground and background colors; and a
 * panel with two captions. setObject must be called first: it casts the bean, builds every editor,
 * fills each one from the bean's current values and registers this object as its listener. After
 * that, each edit arrives in propertyChange, which finds the changed property by the editor that
 * sent the event and writes it straight to the bean. All captions and error messages come from one
 * resource bundle loaded when the class loads.
 */
package connect.widgetspro;

import COM.elrorio.util.customizer.CustomizerTabbedPanel;
import COM.elrorio.util.customizer.ElroRioCustomizerPanel;
import COM.elrorio.util.customizer.editor.JSChoiceEditor;
import COM.elrorio.util.customizer.editor.JSColorEditor;
import COM.elrorio.util.customizer.editor.JSFontEditor;
import COM.elrorio.util.customizer.editor.JSStringEditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ResourceBundle;

public class DateTextFieldCustomizer extends CustomizerTabbedPanel
            implements Customizer, PropertyChangeListener, ActionListener {

    /**
     * Holds listeners registered through addPropertyChangeListener; events from the editors go to
     * propertyChange instead.
     */
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    private DateTextField  target;
    private Panel tab1;
    private Panel tab2;
    private Panel tab3;
    private ElroRioCustomizerPanel tab4;
    private JSChoiceEditor tab1DateFormat;
    private JSChoiceEditor tab2Enabled;
    private JSChoiceEditor tab2Visible;
    private JSStringEditor tab1MinimumDate;
    private JSStringEditor tab1MaximumDate;
    private JSStringEditor tab2Width;
    private JSStringEditor tab2Height;
    private JSColorEditor tab3ForegroundColor;
    private JSColorEditor tab3BackgroundColor;
    private JSFontEditor tab1Font;
    /**
     * Shared by all instances. If loading fails, only a message is printed and the field stays
     * null.
     */
    private static ResourceBundle res=null;

    static {
     try {
      res =ResourceBundle.getBundle("connect.widgetspro.VJDateTextFieldDesignTimeMsgs");
     }
      catch (Exception e) { 
        System.out.println("Error getting resource bundle");
      }
        
    }
    public DateTextFieldCustomizer() {
    }

    public void setObject(Object bean) {
        // A bean of any other type makes this cast throw ClassCastException before any editor is
        // built.
        target = (DateTextField) bean;

        setBackground(Color.lightGray);

        tab1=new Panel();

        tab1DateFormat = new JSChoiceEditor();
        tab1DateFormat.addPropertyChangeListener(this);
        tab1DateFormat.setLabel(res.getString("dateFormat"));
        tab1DateFormat.addItem(res.getString("dateMonth"));
        tab1DateFormat.addItem(res.getString("dateDay"));
        tab1DateFormat.addItem(res.getString("dateYear"));
        // MM_DD_YY maps to index 0 and DD_MM_YY to index 1; any other value selects index 2. This
        // relies on the month, day, year order of addItem above.
        if (target.getDateFormat() == DateTextField.MM_DD_YY) {
            tab1DateFormat.select(0);
        } else
        if (target.getDateFormat() == DateTextField.DD_MM_YY) {
            tab1DateFormat.select(1);
        } else {
            tab1DateFormat.select(2);
        }

        tab1MinimumDate = new JSStringEditor();
        tab1MinimumDate.addPropertyChangeListener(this);
        tab1MinimumDate.setLabel(res.getString("minDate"));
        tab1MinimumDate.setText(target.getMinimumDate());

        tab1MaximumDate = new JSStringEditor();
        tab1MaximumDate.addPropertyChangeListener(this);
        tab1MaximumDate.setLabel(res.getString("maxDate"));
        tab1MaximumDate.setText(target.getMaximumDate());

        tab1Font = new JSFontEditor();
        tab1Font.addPropertyChangeListener(this);
        tab1Font.setLabel(res.getString("font"));
        tab1Font.setFont(target.getFont());

        tab1.add(tab1DateFormat);
        tab1.add(tab1MinimumDate);
        tab1.add(tab1MaximumDate);
        tab1.add(tab1Font);

        tab2=new Panel();

        tab2Enabled = new JSChoiceEditor();
        tab2Enabled.addPropertyChangeListener(this);
        tab2Enabled.setLabel(res.getString("enable"));
        // "yes" is added first, so index 0 means enabled and index 1 means disabled. The
        // visibility choice below uses the same order.
        tab2Enabled.addItem(res.getString("yes"));
        tab2Enabled.addItem(res.getString("no"));
        if (target.isEnabled()) {
            tab2Enabled.select(0);
        } else {
            tab2Enabled.select(1);
        }

        tab2Visible = new JSChoiceEditor();
        tab2Visible.addPropertyChangeListener(this);
        tab2Visible.setLabel(res.getString("show"));
        tab2Visible.addItem(res.getString("yes"));
        tab2Visible.addItem(res.getString("no"));
        if (target.isVisible()) {
            tab2Visible.select(0);
        } else {
            tab2Visible.select(1);
        }

        tab2Width = new JSStringEditor();
        tab2Width.addPropertyChangeListener(this);
        tab2Width.setLabel(res.getString("width"));
        // Width and height are shown as decimal text, and propertyChange parses them back.
        tab2Width.setText(Integer.toString(target.getBounds().width));

        tab2Height = new JSStringEditor();
        tab2Height.addPropertyChangeListener(this);
        tab2Height.setLabel(res.getString("height"));
        tab2Height.setText(Integer.toString(target.getBounds().height));

        tab2.add(tab2Width);
        tab2.add(tab2Height);
        tab2.add(tab2Visible);
        tab2.add(tab2Enabled);

        tab3 = new Panel();

        tab3ForegroundColor = new JSColorEditor();
        tab3ForegroundColor.addPropertyChangeListener(this);
        tab3ForegroundColor.setLabel(res.getString("foreground"));
        tab3ForegroundColor.setColor(target.getForeground());
        tab3.add(tab3ForegroundColor);

        tab3BackgroundColor = new JSColorEditor();
        tab3BackgroundColor.addPropertyChangeListener(this);
        tab3BackgroundColor.setLabel(res.getString("background"));
        tab3BackgroundColor.setColor(target.getBackground());
        tab3.add(tab3BackgroundColor);

        // This tab has no editors, and nothing listens to it.
        tab4 = new ElroRioCustomizerPanel();
        tab4.setTopLabel(res.getString("topLabel"));
        tab4.setBottomLabel(res.getString("bottomLabel"));

        addTabPanel(res.getString("dateTextField"), true, tab1);
        addTabPanel(res.getString("standard"), true, tab2);
        addTabPanel(res.getString("standard2"), true, tab3);
        addTabPanel(res.getString("elrorio"), true, tab4);

        tab1.setVisible(true);
        tab2.setVisible(true);
        tab3.setVisible(true);
        tab4.setVisible(true);

        setVisible(true);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    public void propertyChange(PropertyChangeEvent e) {

       // Each branch is chosen by the editor that sent the event; an event from any other source
       // changes nothing.
       if (e.getSource() == tab1DateFormat) {
           if (e.getNewValue() == res.getString("dateMonth")) {
               target.setDateFormat(DateTextField.MM_DD_YY);
           } else
           if (e.getNewValue() == res.getString("dateDay")) {
               target.setDateFormat(DateTextField.DD_MM_YY);
           } else
           if (e.getNewValue() == res.getString("dateYear")) {
               target.setDateFormat(DateTextField.YY_MM_DD);
           }
       } else
       if (e.getSource() == tab1MinimumDate) {
           // Any exception from the bean's setter is caught, and only the dateError message is
           // printed.
           try {
               target.setMinimumDate((String)e.getNewValue());
           } catch (Exception ex) {
               System.err.println(res.getString("dateError"));
           }
       } else
       if (e.getSource() == tab1MaximumDate) {
           try {
               target.setMaximumDate((String)e.getNewValue());
           } catch (Exception ex) {
               System.err.println(res.getString("dateError"));
           }
       }
       else if (e.getSource() == tab1Font) {
           // The new value is the whole Font built by JSFontEditor.getFont.
           target.setFont((Font) e.getNewValue());
       }
       else if (e.getSource() == tab2Enabled) {
           if (e.getNewValue() == res.getString("yes")) {
               target.setEnabled(true);
           } else {
               target.setEnabled(false);
           }
       } else if (e.getSource() == tab2Visible) {
           if (e.getNewValue() == res.getString("yes")) {
               target.setVisible(true);
           } else {
               target.setVisible(false);
           }
       } else if (e.getSource() == tab2Width) {
           // A width edit keeps the current height: typing 120 for a field 100 by 25 calls
           // setSize(120, 25). Text that is not a whole number only prints the widthError message.
           if (e.getNewValue() != null) {
               try {
                   target.setSize(Integer.parseInt((String) e.getNewValue()),target.getBounds().height);
			   } catch (NumberFormatException exc) {
                   System.err.println(res.getString("widthError"));
               }
           }
       } else if (e.getSource() == tab2Height) {
           if (e.getNewValue() != null) {
               try {
                  // A height edit keeps the current width, in the same way as a width edit.
                  target.setSize(target.getBounds().width,Integer.parseInt((String) e.getNewValue()));
			  }	catch (NumberFormatException exc) {
                System.err.println(res.getString("heightError"));
               }
          }
       } else if (e.getSource() == tab3ForegroundColor) {
           target.setForeground((Color)e.getNewValue());
       } else if (e.getSource() == tab3BackgroundColor) {
           target.setBackground((Color)e.getNewValue());
       }
    }

    /**
     * A fixed 350 by 300, which is also used as the preferred size.
     */
    public Dimension getMinimumSize() {
        return new Dimension(350,300);
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }
}
