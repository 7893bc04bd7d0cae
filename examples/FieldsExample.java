// Example: a DateTextField and a FormattedTextField in a Frame, each printing its text when Enter
// fires its action. As a bean builder does, it then opens the date field's customizer, named by
// the field's BeanInfo, in a window of its own. Closing either window ends the program.

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;

import connect.widgetspro.DateTextField;
import connect.widgetspro.FormattedTextField;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.Introspector;

/**
 * Shows both fields in one Frame and then the field's customizer in a second one, as a bean
 * builder would. Closing either window ends the program.
 */
public class FieldsExample {

    public static void main(String[] args) throws Exception {
        WindowAdapter closer = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        };
        // Both fields share this one listener and getName tells them apart, so each field is given
        // a name below. The cast needs the event source to be a TextField.
        ActionJSCompatListener printer = new ActionJSCompatListener() {
            public void actionPerformed(ActionJSCompatEvent e) {
                TextField field = (TextField) e.getSource();
                System.out.println(field.getName() + ": " + field.getText());
            }
        };

        DateTextField date = new DateTextField();
        date.setName("date");
        date.setColumns(8);
        date.addActionJSCompatListener(printer);
        FormattedTextField phone = new FormattedTextField("(999) 999-9999");
        phone.setName("phone");
        phone.setColumns(14);
        phone.addActionJSCompatListener(printer);

        Frame frame = new Frame("Date and masked fields");
        frame.setLayout(new FlowLayout());
        frame.add(new Label("Date"));
        frame.add(date);
        frame.add(new Label("Phone"));
        frame.add(phone);
        frame.addWindowListener(closer);
        frame.pack();
        frame.setVisible(true);

        // The builder's part: the customizer class that the BeanInfo names, set on the field.
        Class customizerClass =
            Introspector.getBeanInfo(DateTextField.class).getBeanDescriptor().getCustomizerClass();
        // newInstance needs the customizer class to have a public no-argument constructor.
        Customizer customizer = (Customizer) customizerClass.newInstance();
        customizer.setObject(date);
        Frame window = new Frame("DateTextField customizer");
        // Customizer is only an interface, so the class has to be a Component to go in a Frame.
        window.add((Component) customizer);
        window.addWindowListener(closer);
        window.pack();
        // Placed below the first frame. Its height is known only after pack.
        window.setLocation(0, frame.getHeight() + 20);
        window.setVisible(true);
    }
}
