/*
 * Drives the customizer parts on screen through the Screen helper and checks what their listeners
 * report: tab selection, the string, choice, checkbox and font editors, the colour dialog, the
 * blank button's click, check and auto-repeat modes, and how three kinds of button paint.
 * Listeners add each value or event ID to heard, and tests clear it between stages so that a count
 * covers one stage only. close disposes every window after each test, dialogs included.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import COM.elrorio.util.customizer.CustomizerButtonBlank;
import COM.elrorio.util.customizer.CustomizerDirectionButton;
import COM.elrorio.util.customizer.CustomizerFontStyleButton;
import COM.elrorio.util.customizer.CustomizerImagedButton;
import COM.elrorio.util.customizer.CustomizerTabbedPanel;
import COM.elrorio.util.customizer.editor.JSCheckboxEditor;
import COM.elrorio.util.customizer.editor.JSChoiceEditor;
import COM.elrorio.util.customizer.editor.JSColorDialog;
import COM.elrorio.util.customizer.editor.JSColorEditor;
import COM.elrorio.util.customizer.editor.JSFontEditor;
import COM.elrorio.util.customizer.editor.JSStringEditor;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class CustomizerPartsTest {

    private Frame frame;
    private Vector<Object> heard = new Vector<>();

    @After
    public void close() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /**
     * Returns its argument, so a call can wrap a constructor and still yield the typed component,
     * as the colour test does.
     */
    private Component shown(Component c) throws Exception {
        frame = Screen.show(c);
        return c;
    }

    private Object last() {
        return heard.lastElement();
    }

    @Test
    public void pressingATabHeaderShowsItsPanelOnly() throws Exception {
        CustomizerTabbedPanel tabs = new CustomizerTabbedPanel();
        Panel[] panels = {new Panel(), new Panel(), new Panel(), new Panel()};
        tabs.addTabPanel("one", true, panels[0]);
        tabs.addTabPanel("two", true, panels[1]);
        tabs.addTabPanel("off", false, panels[2]);
        // Replaces the panel of tab 1, so the count stays at 3 and the old panels[1] leaves the
        // container.
        tabs.setTabPanel("new", true, panels[3], 1);
        assertEquals(3, tabs.getTabCount());
        assertSame(panels[3], tabs.getTabPanel(1));
        // Sized before showing so that doLayout has a width to share: at 300, header i runs from
        // i*300/3 to (i+1)*300/3, so the headers start at 0, 100 and 200, each 100 wide and 25
        // high.
        tabs.setSize(300, 200);
        shown(tabs);
        assertTrue(panels[0].isVisible());
        assertFalse(panels[3].isVisible());
        Button[] headers = new Button[3];
        // Headers are picked out by type. addTabPanel adds each header just before its panel, and
        // setTabPanel only appends the new panel at the end, so headers[i] is still the header of
        // tab i.
        for (int i = 0, n = 0; i < tabs.getComponentCount(); i++) {
            if (tabs.getComponent(i) instanceof Button) {
                headers[n++] = (Button) tabs.getComponent(i);
            }
        }
        assertEquals("new", headers[1].getLabel());
        // Pressing header 1 selects tab 1, and the relayout hides panels[0] and shows panels[3].
        Screen.click(headers[1]);
        assertFalse(panels[0].isVisible());
        assertTrue(panels[3].isVisible());
        assertFalse(panels[1].isShowing());
        // The disabled header's action is delivered directly, as if it had fired. actionPerformed
        // ignores it because that button is disabled, so tab 1 stays selected and panels[2] stays
        // hidden.
        Screen.edt(() -> tabs.actionPerformed(new ActionEvent(headers[2], 0, "")));
        assertTrue(panels[3].isVisible());
        assertFalse(panels[2].isVisible());
    }

    @Test
    public void theEditorsReportTheirValues() throws Exception {
        Panel panel = new Panel(new GridLayout(0, 1));
        JSStringEditor string = new JSStringEditor();
        JSChoiceEditor choice = new JSChoiceEditor();
        JSCheckboxEditor check = new JSCheckboxEditor();
        JSFontEditor font = new JSFontEditor();
        panel.add(string);
        panel.add(choice);
        panel.add(check);
        panel.add(font);
        TextField other = new TextField(5);
        panel.add(other);
        string.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        choice.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        check.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        font.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        choice.addItem("a");
        choice.addItem("b");
        shown(panel);

        // Enter in the string editor's text field reports the text typed so far.
        Screen.click(string.getComponent(0));
        Screen.type("ab\n");
        assertEquals("ab", last());
        Screen.type("c");
        Screen.click(other);
        // Enter selected the text, so the next key replaced it.
        assertEquals("c", heard.get(1));

        heard.clear();
        // Choosing the same item twice gives two reports, so the choice editor does not drop
        // repeated choices.
        for (String item : new String[] {"b", "b"}) {
            DateTextFieldCustomizerTest.choose(choice, 1, item);
        }
        assertEquals(2, heard.size());
        assertEquals("b", last());

        heard.clear();
        Checkbox box = (Checkbox) check.getComponent(1);
        // Three item events produce only two reports, the last one false. The second SELECTED
        // repeats the state already held and is not reported.
        for (int state : new int[] {ItemEvent.SELECTED, ItemEvent.SELECTED, ItemEvent.DESELECTED}) {
            Screen.edt(() -> box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED,
                                                             "", state)));
        }
        assertEquals(2, heard.size());
        assertEquals(Boolean.FALSE, last());
        // After the code sets the state, the user's next change is a change again.
        Screen.edt(() -> check.setState(true));
        Screen.edt(() -> box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, "",
                                                         ItemEvent.DESELECTED)));
        assertEquals(3, heard.size());

        heard.clear();
        // Starts from a known plain 12 point font. As the assertions show, the font editor's
        // Choices at 1 and 2 set the name and the size, and its buttons at 4 and 3 set italic and
        // bold.
        Screen.edt(() -> font.setFont(new Font("Dialog", Font.PLAIN, 12)));
        DateTextFieldCustomizerTest.choose(font, 2, "30");
        assertEquals(30, ((Font) last()).getSize());
        Screen.click(font.getComponent(4));
        assertEquals(Font.ITALIC, ((Font) last()).getStyle());
        // Style presses add to the style already held, so bold after italic reports ITALIC | BOLD.
        Screen.click(font.getComponent(3));
        assertEquals(Font.ITALIC | Font.BOLD, ((Font) last()).getStyle());
        // A new name keeps the size chosen earlier, 30 rather than the starting 12.
        DateTextFieldCustomizerTest.choose(font, 1, "Serif");
        assertEquals("Serif", ((Font) last()).getName());
        assertEquals(30, ((Font) last()).getSize());
    }

    /**
     * Presses the editor's second child and returns the JSColorDialog that is showing; the test
     * fails if no dialog opened.
     */
    private JSColorDialog openDialog(JSColorEditor editor) throws Exception {
        Screen.click(editor.getComponent(1));
        for (Window w : Window.getWindows()) {
            if (w instanceof JSColorDialog && w.isShowing()) {
                return (JSColorDialog) w;
            }
        }
        throw new AssertionError("no dialog opened");
    }

    @Test
    public void theColourDialogReportsItsChoiceOnOkAndTheOldColourOnCancel() throws Exception {
        JSColorEditor editor = (JSColorEditor) shown(new JSColorEditor());
        editor.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
        editor.setColor(Color.blue);
        JSColorDialog dialog = openDialog(editor);
        assertEquals(Color.blue, dialog.getCurrentColor());
        // A second press while it is open opens no other dialog.
        Screen.click(editor.getComponent(1));
        int open = 0;
        for (Window w : Window.getWindows()) {
            open += w instanceof JSColorDialog && w.isShowing() ? 1 : 0;
        }
        assertEquals(1, open);

        // Positions in the dialog's first container, as the assertions use them: 0 is the
        // named-colour Choice, 1, 3 and 2 are the red, green and blue text fields, 7 is the red
        // scrollbar, 11 is OK and 12 is Cancel.
        Container controls = (Container) dialog.getComponent(0);
        DateTextFieldCustomizerTest.choose(controls, 0, "Yellow");
        assertEquals(Color.yellow, dialog.getCurrentColor());
        Scrollbar red = (Scrollbar) controls.getComponent(7);
        // Scrollbar.setValue called from code sends no AdjustmentEvent, so the event a drag to 100
        // would bring is dispatched by hand. Yellow with red at 100 is (100, 255, 0), and the red
        // text field follows the new value.
        Screen.edt(() -> {
            red.setValue(100);
            red.dispatchEvent(new AdjustmentEvent(red, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                                  AdjustmentEvent.TRACK, 100));
        });
        assertEquals(new Color(100, 255, 0), dialog.getCurrentColor());
        assertEquals("100", ((TextField) controls.getComponent(1)).getText());
        TextField green = (TextField) controls.getComponent(3);
        // Out-of-range text is clamped on Enter: green 300 becomes 255 and blue -4 becomes 0.
        // Yellow already had green 255 and blue 0, so the colour stays (100, 255, 0).
        Screen.edt(() -> green.setText("300"));
        Screen.click(green);
        Screen.type("\n");
        assertEquals("255", green.getText());
        TextField blue = (TextField) controls.getComponent(2);
        Screen.edt(() -> blue.setText("-4"));
        Screen.click(blue);
        Screen.type("\n");
        assertEquals("0", blue.getText());
        assertEquals(new Color(100, 255, 0), dialog.getCurrentColor());
        // OK closes the dialog, reports the new colour and leaves that colour in the editor.
        Screen.click(controls.getComponent(11));
        assertFalse(dialog.isShowing());
        assertEquals(new Color(100, 255, 0), last());
        assertEquals(new Color(100, 255, 0), editor.getColor());

        JSColorDialog again = openDialog(editor);
        assertNotSame(dialog, again);
        Container others = (Container) again.getComponent(0);
        DateTextFieldCustomizerTest.choose(others, 0, "Red");
        // Cancel after choosing red leaves the last report at the colour from before, not red.
        Screen.click(others.getComponent(12));
        assertFalse(again.isShowing());
        assertEquals(new Color(100, 255, 0), last());
    }

    @Test
    public void aButtonFiresWhenPressedAndReleasedInsideAndTogglesInCheckMode() throws Exception {
        CustomizerButtonBlank button = new CustomizerButtonBlank();
        button.setSize(40, 20);
        // Records each action's event ID, so BUTTON_PRESSED and BUTTON_AUTO can be told apart.
        button.addActionListener(e -> heard.add(e.getID()));
        shown(button);
        // Listeners kept out of serialization stay registered and are not written.
        button.setListenersSerializable(false);
        // The lambda listener captures this test, which is not Serializable, so this write can
        // only succeed with the listeners left out.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(button);
        // The listeners are still registered: a click fires one BUTTON_PRESSED, and outside check
        // mode the button stays unchecked.
        Screen.click(button);
        assertEquals(1, heard.size());
        assertEquals(CustomizerButtonBlank.BUTTON_PRESSED, last());
        assertFalse(button.getButtonChecked());

        // Dragging out before releasing cancels the click.
        Point p = button.getLocationOnScreen();
        Screen.robot.mouseMove(p.x + 20, p.y + 10);
        Screen.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Screen.robot.mouseMove(p.x + 200, p.y + 200);
        Screen.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Screen.idle();
        // Still one report, because the release far outside the button fired nothing.
        assertEquals(1, heard.size());

        button.setCheckMode(true);
        Screen.click(button);
        assertTrue(button.getButtonChecked());
        Screen.click(button);
        assertFalse(button.getButtonChecked());

        heard.clear();
        button.setCheckMode(false);
        button.setNotifyWhilePressed(true, frame, 100, 50, 1);
        Screen.robot.mouseMove(p.x + 20, p.y + 10);
        Screen.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Thread.sleep(600);
        // It pauses while the pointer is outside and goes on when it comes back.
        Screen.robot.mouseMove(p.x + 200, p.y + 200);
        Screen.idle();
        int before = heard.size();
        Thread.sleep(300);
        assertEquals(before, heard.size());
        Screen.robot.mouseMove(p.x + 20, p.y + 10);
        Thread.sleep(300);
        assertTrue(heard.size() > before + 2);
        Screen.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Screen.idle();
        // Repeats arrive as BUTTON_AUTO and the release inside the button as one BUTTON_PRESSED,
        // so the index of that press counts the repeats before it, which must be at least 3.
        int repeats = heard.indexOf(CustomizerButtonBlank.BUTTON_PRESSED);
        assertTrue(repeats >= 3);
        assertEquals(CustomizerButtonBlank.BUTTON_AUTO, heard.get(0));
        Thread.sleep(200);
        // Nothing follows the press once the button is released: the list holds the repeats plus
        // that one press.
        assertEquals(repeats + 1, heard.size());
    }

    /**
     * Sizes the button to 20 by 20, paints it into an off-screen image and returns the centre
     * pixel without its alpha byte.
     */
    private static int centre(Component button) {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        button.setSize(20, 20);
        button.paint(image.getGraphics());
        return image.getRGB(10, 10) & 0xffffff;
    }

    @Test
    public void theButtonsPaintTheirArrowLetterOrImage() {
        CustomizerDirectionButton arrow = new CustomizerDirectionButton(CustomizerDirectionButton.UP, 1, true);
        arrow.setEnabled(true);
        assertEquals(0x000000, centre(arrow));
        arrow.setEnabled(false);
        assertEquals(Color.gray.getRGB() & 0xffffff, centre(arrow));

        CustomizerFontStyleButton bold = new CustomizerFontStyleButton(true);
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        bold.setSize(20, 20);
        bold.paint(image.getGraphics());
        int dark = 0;
        // Counts pure black pixels across the middle row; finding any at all shows that the letter
        // was drawn.
        for (int x = 6; x < 14; x++) {
            dark += (image.getRGB(x, 10) & 0xffffff) == 0 ? 1 : 0;
        }
        assertTrue(dark > 0);

        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        BufferedImage green = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                red.setRGB(x, y, 0xff0000);
                green.setRGB(x, y, 0x00ff00);
            }
        }
        // With an empty label in IMAGE mode no label is drawn, so paint centres the 8 by 8 image
        // at (20 - 8) / 2 = 6 on both axes. The image then covers 6 to 13, so the centre pixel
        // (10, 10) belongs to it.
        CustomizerImagedButton imaged = new CustomizerImagedButton("", -1, true, red, green, true);
        imaged.setDisplayMode(CustomizerImagedButton.IMAGE);
        assertEquals(0xff0000, centre(imaged));
        // When disabled and given a disabled image, paint draws that image instead, so the centre
        // pixel turns green.
        imaged.setEnabled(false);
        assertEquals(0x00ff00, centre(imaged));
    }
}
