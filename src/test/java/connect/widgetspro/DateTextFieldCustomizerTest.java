/*
 * Checks that DateTextField's BeanInfo names the field, its customizer and its colour icons, and
 * that each editor in that customizer changes a shown field at once. choose and enter are shared
 * with CustomizerPartsTest, and both find their target by its position among an editor's children.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import COM.elrorio.util.customizer.CustomizerTabbedPanel;
import COM.elrorio.util.customizer.editor.JSColorEditor;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;

import javax.swing.ImageIcon;

import org.junit.Test;

public class DateTextFieldCustomizerTest {

    /** Selects an item of an editor's Choice, as the AWT reports a person's choice. */
    static void choose(Container editor, int choiceIndex, String item) throws Exception {
        Choice choice = (Choice) editor.getComponent(choiceIndex);
        // Choice.select called from code fires no ItemEvent, so the event a person's choice would
        // bring is built and dispatched on the event thread, naming the item that select actually
        // picked.
        Screen.edt(() -> {
            choice.select(item);
            choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED,
                                               choice.getSelectedItem(), ItemEvent.SELECTED));
        });
    }

    /** Types into an editor's text field and presses Enter. */
    static void enter(Container editor, String text) throws Exception {
        TextField field = (TextField) editor.getComponent(0);
        // Emptied first so that the typed text replaces any earlier value.
        Screen.edt(() -> field.setText(""));
        Screen.click(field);
        Screen.type(text + "\n");
    }

    @Test
    public void theBeanInfoNamesTheFieldItsCustomizerAndItsIcons() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(DateTextField.class);
        BeanDescriptor descriptor = info.getBeanDescriptor();
        assertSame(DateTextField.class, descriptor.getBeanClass());
        assertSame(DateTextFieldCustomizer.class, descriptor.getCustomizerClass());
        // ImageIcon waits for the image to load, so the sizes read are those of the loaded images.
        assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
        assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconHeight());
        // No monochrome icon is provided, so asking for that kind returns null.
        assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
    }

    @Test
    public void everyEditorAppliesAtOnceToTheShownField() throws Exception {
        DateTextField field = new DateTextField();
        field.setColumns(10);
        Frame frame = Screen.show(field);
        Customizer customizer = (Customizer) Introspector.getBeanInfo(DateTextField.class)
            .getBeanDescriptor().getCustomizerClass().newInstance();
        customizer.setObject(field);
        CustomizerTabbedPanel tabs = (CustomizerTabbedPanel) customizer;
        Frame window = Screen.show(tabs);
        try {
            assertEquals(4, tabs.getTabCount());
            Panel dates = tabs.getTabPanel(0);
            Panel standard = tabs.getTabPanel(1);
            Panel colours = tabs.getTabPanel(2);
            Screen.edt(() -> field.setText("12/25/99"));

            // With the text set to 12/25/99, the switch to DD/MM/YY keeps the text except the
            // second digit of the month place, which becomes a blank.
            choose((Container) dates.getComponent(0), 1, "DD/MM/YY");
            assertEquals(DateTextField.DD_MM_YY, field.getDateFormat());
            assertEquals("12/2 /99", field.getText());
            enter((Container) dates.getComponent(1), "25/12/99");
            assertEquals("25/12/99", field.getMinimumDate());
            // A maximum of 24/12/99 lies before the minimum of 25/12/99, so it is not taken and
            // the maximum stays empty; 31/12/99 is then accepted.
            enter((Container) dates.getComponent(2), "24/12/99");
            assertEquals("", field.getMaximumDate());
            enter((Container) dates.getComponent(2), "31/12/99");
            assertEquals("31/12/99", field.getMaximumDate());

            // The dates tab's fourth child is a font editor, in which Choice 2 sets the size and
            // button 3 sets bold.
            Container font = (Container) dates.getComponent(3);
            choose(font, 2, "20");
            assertEquals(20, field.getFont().getSize());
            Screen.click(font.getComponent(3));
            assertEquals(Font.BOLD, field.getFont().getStyle());

            int height = field.getHeight();
            // Component 2 is the second header, because each header is added just before its
            // panel; pressing it brings the standard tab's fields forward so they can be clicked.
            Screen.click(tabs.getComponent(2));
            // Width text that is not a number leaves the field's size alone.
            enter((Container) standard.getComponent(0), "wide");
            assertEquals(height, field.getHeight());
            enter((Container) standard.getComponent(0), "120");
            assertEquals(120, field.getWidth());
            enter((Container) standard.getComponent(1), "40");
            assertEquals(40, field.getHeight());
            // Children 2 and 3 of the standard tab are the visible and enabled editors, and
            // choosing No or Yes applies to the field at once.
            choose((Container) standard.getComponent(3), 1, "No");
            assertFalse(field.isEnabled());
            choose((Container) standard.getComponent(2), 1, "No");
            assertFalse(field.isVisible());
            choose((Container) standard.getComponent(2), 1, "Yes");
            assertTrue(field.isVisible());

            JSColorEditor foreground = (JSColorEditor) colours.getComponent(0);
            // Handing the foreground editor a change event carrying red is enough to recolour the
            // field, without opening a dialog.
            Screen.edt(() -> foreground.propertyChange(
                new PropertyChangeEvent(foreground, "", null, Color.red)));
            assertEquals(Color.red, field.getForeground());
            JSColorEditor background = (JSColorEditor) colours.getComponent(1);
            Screen.edt(() -> background.propertyChange(
                new PropertyChangeEvent(background, "", null, Color.yellow)));
            assertEquals(Color.yellow, field.getBackground());
        } finally {
            // Both frames are disposed even when an assertion fails, so no window outlives the
            // test.
            window.dispose();
            frame.dispose();
        }
    }
}
