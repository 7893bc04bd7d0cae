/*
 * Tests a text field driven by a mask. Each mask character decides which keys its position takes,
 * and fixed characters stay in place while typing, Backspace and Delete shift only the editable
 * positions. Tests that need real focus and Enter show the field in a window; the shown helper
 * records that frame so the After method can dispose it. Other tests post key presses straight to
 * an unshown field. With an echo character, the shown text and the hidden text are checked
 * separately.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class FormattedTextFieldTest {

    /**
     * Set only by shown; close disposes it after each test, even when an assertion fails.
     */
    private Frame frame;

    private FormattedTextField shown(FormattedTextField field) throws Exception {
        frame = Screen.show(field);
        return field;
    }

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    @Test
    public void typedKeysGoThroughTheMaskOnceAndEnterFiresOnce() throws Exception {
        // 9 positions take digits; the parentheses, the space and the dash are fixed.
        FormattedTextField field = shown(new FormattedTextField("(999) 999-9999"));
        field.setColumns(16);
        Vector<Object> heard = new Vector<>();
        field.addActionJSCompatListener(e -> heard.add(e));
        Screen.click(field);
        // The 'b' is refused by a digit position, so the ten digits fill every digit position.
        Screen.type("555b1234567\n");
        assertEquals("(555) 123-4567", field.getText());
        assertEquals(1, heard.size());
    }

    @Test
    public void withoutAMaskTheFieldTakesKeysAsAPlainTextField() throws Exception {
        // With no mask, keys pass through unchanged and Enter still fires exactly once.
        FormattedTextField field = shown(new FormattedTextField());
        field.setColumns(10);
        Vector<Object> heard = new Vector<>();
        field.addActionJSCompatListener(e -> heard.add(e));
        Screen.click(field);
        Screen.type("a1b\n");
        assertEquals("a1b", field.getText());
        assertEquals(1, heard.size());
    }

    @Test
    public void eachMaskCharacterTakesItsKeysAndRefusesTheRest() throws Exception {
        // Traced by the presses below: 9 refuses q, a and A refuse 1, A upper-cases b, X refuses ?
        // and upper-cases c, x takes 3, C takes ?.
        FormattedTextField field = new FormattedTextField("9aAXxC");
        Screen.press(field, "q7");
        // Positions not yet filled show as blanks.
        assertEquals("7     ", field.getText());
        Screen.press(field, "1b");
        assertEquals("7b    ", field.getText());
        Screen.press(field, "1b");
        assertEquals("7bB   ", field.getText());
        Screen.press(field, "?c3");
        assertEquals("7bBC3 ", field.getText());
        Screen.press(field, "?");
        assertEquals("7bBC3?", field.getText());
        // A full field refuses further keys.
        Screen.press(field, "z");
        assertEquals("7bBC3?", field.getText());
        FormattedTextField lower = new FormattedTextField("x");
        Screen.press(lower, "?d");
        assertEquals("d", lower.getText());
    }

    @Test
    public void fixedCharactersStayInPlaceUnderTypingBackspaceAndDelete() throws Exception {
        FormattedTextField field = new FormattedTextField("(999) 999-9999");
        // Typing skips over ") " and "-", so 5551234 lands in the digit positions only.
        Screen.press(field, "5551234");
        assertEquals("(555) 123-4   ", field.getText());
        Screen.press(field, "\b");
        assertEquals("(555) 123-    ", field.getText());
        Screen.press(field, "\b");
        // The second Backspace skips the dash at 9 and blanks the 3 at 8.
        assertEquals("(555) 12 -    ", field.getText());
        // Delete at the caret pulls the digits after it back over the fixed characters.
        field.select(2, 2);
        Screen.press(field, "\u007f");
        // The 5 at 2 is removed, and the following 5, 1 and 2 shift left across ") ", which leaves
        // a blank at the end of the editable positions.
        assertEquals("(551) 2  -    ", field.getText());
        field.select(1, 6);
        Screen.press(field, "\b");
        // Backspace on the selection from 1 to 6 removes the editable characters in it and pulls
        // the 2 back to position 1.
        assertEquals("(2  )    -    ", field.getText());

        // A key typed at the start moves the text after it over the fixed characters.
        FormattedTextField date = new FormattedTextField("99/99");
        Screen.press(date, "123");
        date.select(0, 0);
        Screen.press(date, "9");
        // "12/3 " becomes "91/23": the 1, 2 and 3 move one editable place right, across the slash.
        assertEquals("91/23", date.getText());
        // Delete in a full field whose mask ends with a fixed character.
        FormattedTextField area = new FormattedTextField("(999)");
        area.setText("(555)");
        area.select(2, 2);
        Screen.press(area, "\u007f");
        // The 5 at 3 moves to 2 and the last digit position is blanked, while the closing
        // parenthesis stays.
        assertEquals("(55 )", area.getText());
    }

    @Test
    public void setTextSetMaskAndTheEchoCharacter() throws Exception {
        FormattedTextField field = new FormattedTextField("(999) 999-9999");
        field.setText("(555) 1");
        // Text shorter than the mask is padded with blanks, and the fixed characters are put back.
        assertEquals("(555) 1  -    ", field.getText());
        field.setMask("999");
        assertEquals("999", field.getMask());
        // A new mask clears the text to one blank for each mask position.
        assertEquals("   ", field.getText());

        FormattedTextField free = new FormattedTextField();
        free.setText("ab-1");
        // Without a mask, setText builds one C for each character, so any text is kept.
        assertEquals("CCCC", free.getMask());
        assertEquals("ab-1", free.getText());

        FormattedTextField secret = new FormattedTextField("CCCC");
        secret.setWidgetEchoCharacter('*');
        Screen.press(secret, "ab12");
        assertEquals("****", secret.getText());
        // The shown text carries an echo for each typed key; getHiddenText returns the real
        // characters.
        assertEquals("ab12", secret.getHiddenText());
        // Deleting to the end or clearing the field removes the hidden characters too.
        secret.select(2, 4);
        Screen.press(secret, "\u007f");
        assertEquals("ab  ", secret.getHiddenText());
        Screen.press(secret, "c");
        // The next key goes to the caret that Delete left at 2.
        assertEquals("abc ", secret.getHiddenText());
        secret.select(0, 4);
        Screen.press(secret, "\b");
        assertEquals("    ", secret.getHiddenText());
        // A key typed before a fixed character moves the hidden characters, not the echo.
        FormattedTextField date = new FormattedTextField("99/99");
        date.setWidgetEchoCharacter('*');
        Screen.press(date, "123");
        date.select(0, 0);
        Screen.press(date, "9");
        assertEquals("**/**", date.getText());
        assertEquals("91/23", date.getHiddenText());
    }
}
