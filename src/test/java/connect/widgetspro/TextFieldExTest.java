/*
 * Tests a text field from connect.widgets: Enter in a shown field sends one action event to each
 * listener still registered, and a static height helper depends on the os.name system property.
 * The property is changed only inside try and restored in finally.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;

import connect.widgets.TextFieldEx;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.Vector;

import org.junit.Test;

public class TextFieldExTest {

    @Test
    public void enterFiresTheActionToListenersButNotToRemovedOnes() throws Exception {
        TextFieldEx field = new TextFieldEx("abc");
        Vector<ActionJSCompatEvent> heard = new Vector<>();
        Vector<ActionJSCompatEvent> removed = new Vector<>();
        ActionJSCompatListener gone = e -> removed.add(e);
        field.addActionJSCompatListener(e -> heard.add(e));
        field.addActionJSCompatListener(gone);
        // Registered and then removed, so the check on removed shows that removal takes effect.
        field.removeActionJSCompatListener(gone);
        Frame frame = Screen.show(field);
        try {
            Screen.click(field);
            Screen.type("\n");
            assertEquals(1, heard.size());
            assertSame(field, heard.get(0).getSource());
            // The event carries the field as its source, the ID 10700 and no action command.
            assertEquals(10700, heard.get(0).getID());
            assertNull(heard.get(0).getActionCommand());
            assertEquals(0, removed.size());
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void bestHeightRaisesOnlyOnPlatformsStartingWithS() {
        // Saved here and restored in finally, so later code sees the real name.
        String os = System.getProperty("os.name");
        // The toolkit and its fonts read the platform's name once, when they start.
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        try {
            System.setProperty("os.name", "SunOS");
            // With an os.name starting with S, a height of 20 is raised to 29 while 40 is kept;
            // OSF1 does not start with S and keeps 20.
            assertEquals(29, TextFieldEx.bestHeight(20));
            assertEquals(40, TextFieldEx.bestHeight(40));
            System.setProperty("os.name", "OSF1");
            assertEquals(20, TextFieldEx.bestHeight(20));
        } finally {
            System.setProperty("os.name", os);
        }
    }
}
