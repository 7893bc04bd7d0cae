/*
 * Tests a date field whose text keeps its two slashes fixed and holds three two-digit parts. It
 * checks each part as it is typed and reports validation flags. Most tests post key presses
 * through the typed helper and check the text and the caret together. One test shows the field in
 * a window and types with the real keyboard so that Enter reaches the action listener. Bounds and
 * formats are set before typing, because the checks that blank a part read them.
 */
package connect.widgetspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Frame;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

public class DateTextFieldTest {

    /**
     * JUnit builds a new test object for each test, so every test starts from an empty field;
     * setText("  /  /  ") inside a test returns it to the blank text.
     */
    private DateTextField field = new DateTextField();

    /**
     * Posts the keys without a window, then checks the text and the selection start, which is
     * where the caret lands after the last key.
     */
    private void typed(String keys, String text, int caret) {
        Screen.press(field, keys);
        assertEquals(text, field.getText());
        assertEquals(caret, field.getSelectionStart());
    }

    @Test
    public void typingADateFillsThePartsOverTheSlashesAndEnterFiresOnce() throws Exception {
        Vector<Object> heard = new Vector<>();
        field.addActionJSCompatListener(e -> heard.add(e));
        field.setColumns(10);
        Frame frame = Screen.show(field);
        try {
            Screen.click(field);
            // The 'a' is not a digit and is refused; the digits fill month, day and year, and the
            // slashes are skipped.
            Screen.type("12a2599\n");
            assertEquals("12/25/99", field.getText());
            assertEquals(1, heard.size());
            // The deprecated Date constructor adds 1900 to the year and counts months from 0, so
            // this is 25 December 1999.
            assertEquals(new Date(99, 11, 25), field.getDate());
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void aPartBreakingTheDateRulesIsBlankedWithTheCaretPutBack() {
        // Month 13 is over 12, so its second digit is blanked and the caret returns to 1.
        typed("13", "1 /  /  ", 1);
        field.setText("  /  /  ");
        // April has 30 days, so the 1 of day 31 is blanked.
        typed("0431", "04/3 /  ", 4);
        field.setText("  /  /  ");
        // Day 29 in February fails for year 01, so the day's second digit is blanked once the year
        // is complete and the caret goes back to 4.
        typed("022901", "02/2 /01", 4);
        field.setText("  /  /  ");
        // Year 00 is taken as a leap year, so the whole date stands and the caret reaches the end.
        typed("022900", "02/29/00", 8);
    }

    @Test
    public void aSingleDigitIsZeroPaddedOnceTheCaretLeavesItsPart() {
        typed("1", "1 /  /  ", 1);
        // Moving the caret into the day part pads the month from 1 to 01; the day's lone 5 stays
        // unpadded while the caret is still in its part.
        field.select(3, 3);
        typed("5", "01/5 /  ", 4);
    }

    @Test
    public void boundsBlankThePartThatCrossesThem() throws Exception {
        field.setMinimumDate("06/15/99");
        // 05/14/99 is before the minimum 06/15/99, so the month's second digit is blanked and the
        // caret goes back to 1.
        typed("051499", "0 /14/99", 1);
        field.setText("  /  /  ");
        // Month 7 counted from 0 is August, so the maximum is 20 August 1999.
        field.setMaximumDate(new Date(99, 7, 20));
        assertEquals("08/20/99", field.getMaximumDate());
        typed("082199", "08/2 /99", 4);
        // A bound outside the other one is refused and the old one kept.
        assertFalse(field.setMinimumDate("09/01/99"));
        assertEquals("06/15/99", field.getMinimumDate());
    }

    @Test
    public void boundsAreGivenAndReadInTheCurrentFormat() throws Exception {
        field.setDateFormat(DateTextField.YY_MM_DD);
        field.setMinimumDate("99/12/25");
        assertEquals("99/12/25", field.getMinimumDate());
        field.setMaximumDate(new Date(99, 11, 31));
        // getMax returns the same formatted bound as getMaximumDate.
        assertEquals("99/12/31", field.getMax());
        field.setDateFormat(DateTextField.DD_MM_YY);
        // Changing the format re-renders the stored bounds in the new order.
        assertEquals("25/12/99", field.getMin());
        assertEquals("31/12/99", field.getMaximumDate());
        field.setMaximumDate("");
        // The minimum 25/12/99 still holds, and 26/12/99 is after it, so every digit stays.
        typed("261299", "26/12/99", 8);
        assertEquals(new Date(99, 11, 26), field.getDate());
        // The part getters go by meaning rather than position: in DD/MM/YY the month is the middle
        // part.
        assertEquals("12", field.getCurrentMonth());
        assertEquals("26", field.getCurrentDay());
        assertEquals("99", field.getCurrentYear());
        // A Date from 2000 on keeps the two-digit year that the field shows.
        field.setMinimumDate(new Date(105, 5, 30));
        assertEquals("30/06/05", field.getMinimumDate());
    }

    @Test
    public void changingTheFormatReadsTheTextInTheNewOrderAtOnce() {
        typed("122599", "12/25/99", 8);
        field.setDateFormat(DateTextField.DD_MM_YY);
        // Read as DD/MM/YY, the old text has month 25, so the month's second digit is blanked.
        assertEquals("12/2 /99", field.getText());
        field.setDateFormat(DateTextField.YY_MM_DD);
        field.setText("99/12/25");
        assertEquals("99", field.getCurrentYear());
        assertEquals("25", field.getCurrentDay());
    }

    @Test
    public void validateDateTextFieldReportsEachFlag() throws Exception {
        field.setText("12/25/99");
        assertEquals(0, field.validateDateTextField());
        field.setText("13/25/99");
        // A result of 0 means no flag; each fault gives its own constant.
        assertEquals(DateTextField.INVALID_MONTH, field.validateDateTextField());
        field.setText("04/31/99");
        assertEquals(DateTextField.INVALID_DAY, field.validateDateTextField());
        field.setText(" 4/30/99");
        // A blank digit adds INCOMPLETE_DATE to the flag of the part that holds it.
        assertEquals(DateTextField.INVALID_MONTH + DateTextField.INCOMPLETE_DATE,
                     field.validateDateTextField());
        field.setText("04/3 /99");
        assertEquals(DateTextField.INVALID_DAY + DateTextField.INCOMPLETE_DATE,
                     field.validateDateTextField());
        field.setText("04/30/9 ");
        assertEquals(DateTextField.INVALID_YEAR + DateTextField.INCOMPLETE_DATE,
                     field.validateDateTextField());
        // getDate gives null while the text is incomplete.
        assertNull(field.getDate());
        field.setMaximumDate("04/29/99");
        field.setText("04/30/99");
        // 04/30/99 is a real date but lies after the maximum 04/29/99.
        assertEquals(DateTextField.DATE_OUT_OF_RANGE, field.validateDateTextField());
    }

    @Test
    public void backspaceAndDeleteBlankDigitsAndKeepTheSlashes() {
        typed("122599", "12/25/99", 8);
        // Backspace at the end blanks the last digit and leaves the caret on it, at 7.
        typed("\b", "12/25/9 ", 7);
        field.select(3, 3);
        // From caret 3, Backspace skips the slash and blanks the digit at 1.
        typed("\b", "1 /25/9 ", 1);
        field.select(2, 2);
        // Delete at the slash blanks the digit after it, at 3.
        typed("\u007f", "1 / 5/9 ", 3);
        field.select(0, 5);
        // A selection blanks only its digits; the slashes stay, and the caret goes to the start of
        // the selection.
        typed("\u007f", "  /  /9 ", 0);
        field.select(0, 8);
        typed("\b", "  /  /  ", 0);
    }
}
