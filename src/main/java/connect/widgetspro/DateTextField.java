/*
 * Masked AWT text field for a date with a two-digit year, shown in one of three part orders as an
 * 8-character text: two characters, a slash, two characters, a slash, two characters. handleEvent
 * discards printable keys that are not digits and rewrites the text itself for digits, Backspace
 * and Delete. When keystroke validation is on, each digit is followed by validateNow, which blanks
 * any part that is impossible or outside the bounds and then rewrites the text. The bounds are
 * held as strings in MM/DD/YY order whatever the display format, and the String setters and
 * getters reorder them to and from the current dateFormat. validate returns a sum of error flags
 * for any date string, and getDate builds a Date only when that sum is 0.
 */
package connect.widgetspro;

import COM.elrorio.compat102.fake11.Action_Event;

import java.awt.Event;
import java.awt.Font;
import java.util.Date;

import sunw.io.Serializable;

public class DateTextField extends FormattedTextField implements
		Serializable {

	private static Font f = null;

	/**
	 * When true, each digit handled by handleEvent is followed by validateNow. Backspace and
	 * Delete do not validate, and setDateFormat calls validateNow whatever this flag holds.
	 */
	private boolean bValidation = true;

	/**
	 * Lower bound, kept in MM/DD/YY order whatever dateFormat is; the empty string means no bound.
	 * validate and validateNow read the month from characters 0 and 1, the day from 3 and 4 and
	 * the year from 6 on.
	 */
	private String min = "";

	/**
	 * Upper bound, with the same MM/DD/YY layout and the same empty-string rule as min.
	 */
	private String max = "";

	/**
	 * The error flags are distinct powers of two that validate adds together, so each sum splits
	 * into one set of flags; 0 means a valid date.
	 */
	public static final int INVALID_DAY = 1;

	public static final int INVALID_MONTH = 2;

	public static final int DATE_OUT_OF_RANGE = 4;

	public static final int INCOMPLETE_DATE = 8;

	/**
	 * validate returns this only together with INCOMPLETE_DATE, giving 24, and only when the year
	 * part cannot be parsed.
	 */
	public static final int INVALID_YEAR = 16;

	/**
	 * Format codes name the order of the three parts in the text. They are not flags, and each
	 * switch compares them by equality.
	 */
	public static final int MM_DD_YY = 1000;

	/**
	 * Month first by default. Any int can be set, and a value other than the three codes sends
	 * each switch to its default branch.
	 */
	private int dateFormat = MM_DD_YY;

	public static final int DD_MM_YY = 1001;

	public static final int YY_MM_DD = 1002;

	/**
	 * Identifier passed to the int constructor; it stays -1 with the no-argument constructor.
	 */
	public int nTextFieldId = -1;

	char widgetEchoChar;

	/**
	 * The text and mask both start as the blank template, with spaces at 0, 1, 3, 4, 6 and 7 and
	 * slashes at 2 and 5. The substring indexes throughout the class rely on this 8-character
	 * layout.
	 */
	public DateTextField() {
		super("99/99/99");
		this.setText("  /  /  ");
		mask = "  /  /  ";
	}

	public DateTextField(int tid) {
		super("99/99/99");
		this.setText("  /  /  ");
		mask = "  /  /  ";
		nTextFieldId = tid;
	}

	// The following functions set the minimum date, given in the current
	// date format.
	public boolean setMin(String date) throws Exception {
		return setMinimumDateImpl(date);
	}

	public boolean setMinimumDate(String date) throws Exception {
		return setMinimumDateImpl(date);
	}

	/**
	 * Accepts the date only if validate returns 0 for it in the current format. That check also
	 * compares it with the min and max already in force, so a new minimum earlier than the current
	 * one returns false and min is left as it was. An accepted string is reordered to MM/DD/YY;
	 * for example, "25/12/99" in DD_MM_YY is stored as "12/25/99".
	 */
	private boolean setMinimumDateImpl(String date) throws Exception {
		if (isValidDate(date)) {
			switch (dateFormat) {
			case MM_DD_YY:
				break;
			case DD_MM_YY:
				date = new String(new StringBuffer(date.substring(3, 5))
						.append("/").append(date.substring(0, 2)).append("/")
						.append(date.substring(6)).toString());
				break;
			case YY_MM_DD:
				date = new String(new StringBuffer(date.substring(3, 5))
						.append("/").append(date.substring(6)).append("/")
						.append(date.substring(0, 2)).toString());
				break;
			default:
				break;
			}
			min = date;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike the String form, this ignores dateFormat, skips validation and returns nothing; the
	 * Date is always written in MM/DD/YY order.
	 */
	public void setMin(Date date) {
		setMinimumDateImpl(date);
	}

	public void setMinimumDate(Date date) {
		setMinimumDateImpl(date);
	}

	/**
	 * Builds MM/DD/YY straight from the Date without checking it against the other bound.
	 * Date.getMonth is zero-based, so 1 is added. Date.getYear counts years since 1900, and only
	 * its last two digits are kept, so 1999-03-07 gives "03/07/99" and 2005-03-07 "03/07/05".
	 */
	private void setMinimumDateImpl(Date date) {
		String temp;

		if (date.getMonth() + 1 > 9)
			temp = new String(new StringBuffer(String.valueOf(date.getMonth()
					+ 1)).append("/").toString());
		else
			temp = new String(new StringBuffer("0").append(date.getMonth() + 1)
					.append("/").toString());

		if (date.getDate() > 9)
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					date.getDate()).append("/").toString());
		else
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					"0").append(date.getDate()).append("/").toString());

		if (date.getYear() % 100 > 9)
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					date.getYear() % 100).toString());
		else
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					"0").append(date.getYear() % 100).toString());

		min = new String(temp);
	}

	public String getMin() {
		return getMinimumDateImpl();
	}

	public String getMinimumDate() {
		return getMinimumDateImpl();
	}

	/**
	 * Reorders the stored MM/DD/YY bound into the current format. For example, "12/25/99" becomes
	 * "25/12/99" for DD_MM_YY and "99/12/25" for YY_MM_DD. An unset bound comes back as the empty
	 * string.
	 */
	private String getMinimumDateImpl() {
		String temp;

		if (min.equals(""))
			return min;
		else {
			switch (dateFormat) {
			case MM_DD_YY:
				return min;
			case DD_MM_YY:
				temp = new String(new StringBuffer(String.valueOf(min
						.substring(3, 5))).append("/").append(
						min.substring(0, 2)).append("/").append(
						min.substring(6)).toString());
				return temp;
			case YY_MM_DD:
				temp = new String(new StringBuffer(String.valueOf(min
						.substring(6))).append("/").append(
						min.substring(0, 2)).append("/").append(
						min.substring(3, 5)).toString());
				return temp;
			default:
				return min;
			}
		}
	}

	public void setValidation(boolean bValidation) {
		setKeyStrokeValidationImpl(bValidation);
	}

	public void setKeyStrokeValidation(boolean bValidation) {
		setKeyStrokeValidationImpl(bValidation);
	}

	private void setKeyStrokeValidationImpl(boolean bValidation) {
		this.bValidation = bValidation;
	}

	public boolean getValidation() {
		return getKeyStrokeValidationImpl();
	}

	public boolean getKeyStrokeValidation() {
		return getKeyStrokeValidationImpl();
	}

	private boolean getKeyStrokeValidationImpl() {
		return bValidation;
	}

	/**
	 * Returns null unless validate reports 0 for the current text, so a half-filled or
	 * out-of-range field gives null. The parts are read by position for the format, and the month
	 * is reduced by one because Date months are zero-based. The two-digit year goes to the Date
	 * constructor, which counts years from 1900, so "12/25/99" gives 1999-12-25.
	 */
	public Date getDate() throws Exception {
		Date date;
		if ((validateDateTextField() == 0)) {
			switch (dateFormat) {
			case MM_DD_YY:
				date = new Date(Integer.valueOf(this.getText().substring(6))
						.intValue(), Integer.valueOf(
						this.getText().substring(0, 2)).intValue() - 1,
						Integer.valueOf(this.getText().substring(3, 5))
								.intValue());
				return date;
			case DD_MM_YY:
				date = new Date(Integer.valueOf(this.getText().substring(6))
						.intValue(), Integer.valueOf(
						this.getText().substring(3, 5)).intValue() - 1,
						Integer.valueOf(this.getText().substring(0, 2))
								.intValue());
				return date;
			case YY_MM_DD:
				date = new Date(Integer.valueOf(this.getText().substring(0, 2))
						.intValue(), Integer.valueOf(
						this.getText().substring(3, 5)).intValue() - 1,
						Integer.valueOf(this.getText().substring(6))
								.intValue());
				return date;
			default:
				return null;
			}
		} else {
			return null;
		}
	}

	public int getDateFormat() {
		return dateFormat;
	}

	/**
	 * Only the reading order changes, and the characters in the field are not reordered.
	 * validateNow at once rereads them in the new order and may blank a part that is impossible
	 * there. For example, "25/12/99" switched to MM_DD_YY has month 25 and becomes "2 /12/99". The
	 * stored bounds need no conversion because they are always in MM/DD/YY.
	 */
	public void setDateFormat(int dateFormat) {
		this.dateFormat = dateFormat;
		validateNow();
	}

	// The following functions are required for setting and getting the
	// maximum date.
	public boolean setMax(String date) throws Exception {
		return setMaximumDateImpl(date);
	}

	public boolean setMaximumDate(String date) throws Exception {
		return setMaximumDateImpl(date);
	}

	/**
	 * Same rules as the minimum setter: the candidate is validated against both bounds already
	 * set. With a max of "06/30/99" in MM_DD_YY, a later candidate such as "12/31/99" gives 4 from
	 * validate, so this returns false and the old max is kept.
	 */
	private boolean setMaximumDateImpl(String date) throws Exception {
		if (isValidDate(date)) {
			switch (dateFormat) {
			case MM_DD_YY:
				break;
			case DD_MM_YY:
				date = new String(new StringBuffer(date.substring(3, 5))
						.append("/").append(date.substring(0, 2)).append("/")
						.append(date.substring(6)).toString());
				break;
			case YY_MM_DD:
				date = new String(new StringBuffer(date.substring(3, 5))
						.append("/").append(date.substring(6)).append("/")
						.append(date.substring(0, 2)).toString());
				break;
			default:
				break;
			}
			max = date;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Replaces max with no validation and no result, unlike the String form.
	 */
	public void setMax(Date date) {
		setMaximumDateImpl(date);
	}

	public void setMaximumDate(Date date) {
		setMaximumDateImpl(date);
	}

	/**
	 * Mirror of the Date form of the minimum setter. Month gets +1 because Date months are
	 * zero-based, and the year is the last two digits of Date.getYear, i.e. years since 1900.
	 */
	private void setMaximumDateImpl(Date date) {
		String temp;

		if (date.getMonth() + 1 > 9)
			temp = new String(new StringBuffer(String.valueOf(date.getMonth()
					+ 1)).append("/").toString());
		else
			temp = new String(new StringBuffer("0").append(date.getMonth() + 1)
					.append("/").toString());

		if (date.getDate() > 9)
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					date.getDate()).append("/").toString());
		else
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					"0").append(date.getDate()).append("/").toString());

		if (date.getYear() % 100 > 9)
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					date.getYear() % 100).toString());
		else
			temp = new String(new StringBuffer(String.valueOf(temp)).append(
					"0").append(date.getYear() % 100).toString());

		max = new String(temp);
	}

	public String getMax() {
		return getMaximumDateImpl();
	}

	public String getMaximumDate() {
		return getMaximumDateImpl();
	}

	/**
	 * Mirror of the minimum getter: converts the stored MM/DD/YY text into the current order, or
	 * returns the empty string when no maximum is set.
	 */
	private String getMaximumDateImpl() {
		String temp;

		if (max.equals(""))
			return max;
		else {
			switch (dateFormat) {
			case MM_DD_YY:
				return max;
			case DD_MM_YY:
				temp = new String(new StringBuffer(String.valueOf(max
						.substring(3, 5))).append("/").append(
						max.substring(0, 2)).append("/").append(
						max.substring(6)).toString());
				return temp;
			case YY_MM_DD:
				temp = new String(new StringBuffer(String.valueOf(max
						.substring(6))).append("/").append(
						max.substring(0, 2)).append("/").append(
						max.substring(3, 5)).toString());
				return temp;
			default:
				return max;
			}
		}
	}

	// The following functions are miscellaneous functions implemented.

	public String getCurrentMonth() {
		// Returns the two raw characters of the month part for the current order, spaces included,
		// so a half-typed month can come back as "1 ". An unknown format reads the month at the
		// MM_DD_YY position.
		switch (dateFormat) {
		case MM_DD_YY:
			return this.getText().substring(0, 2);
		case DD_MM_YY:
			return this.getText().substring(3, 5);
		case YY_MM_DD:
			return this.getText().substring(3, 5);
		default:
			return this.getText().substring(0, 2);
		}
	}

	/**
	 * Same positional read for the day; in YY_MM_DD the day is everything from index 6 on.
	 */
	public String getCurrentDay() {
		switch (dateFormat) {
		case MM_DD_YY:
			return this.getText().substring(3, 5);
		case DD_MM_YY:
			return this.getText().substring(0, 2);
		case YY_MM_DD:
			return this.getText().substring(6);
		default:
			return this.getText().substring(3, 5);
		}
	}

	/**
	 * The year is the first part only in YY_MM_DD; every other format, unknown ones included,
	 * reads it from index 6.
	 */
	public String getCurrentYear() {
		switch (dateFormat) {
		case MM_DD_YY:
			return this.getText().substring(6);
		case DD_MM_YY:
			return this.getText().substring(6);
		case YY_MM_DD:
			return this.getText().substring(0, 2);
		default:
			return this.getText().substring(6);
		}
	}

	/**
	 * Any nonzero flag sum, INCOMPLETE_DATE alone included, counts as invalid.
	 */
	private boolean isValidDate(String date) throws Exception {
		if (validate(date) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Checks the text currently shown. A result of 0 means all three parts parse, form a real date
	 * and lie within the bounds.
	 */
	public int validateDateTextField() throws Exception {
		return validate(this.getText());
	}

	/**
	 * Parses month, day and year at the positions for dateFormat and returns the sum of the
	 * failing flags. Integer.valueOf rejects a space, so a part such as "1 " fails to parse, and
	 * so does a string too short for the substring. Parts are tried in the order month, day, year,
	 * and the first failure ends the check, so "  /  /  " gives 10. An unknown format leaves all
	 * three values at 0 and gives 3.
	 */
	int validate(String date) throws Exception {
		int error = 0;
		int day = 0, mindate = -1, maxdate = -1;
		int month = 0, minmonth = -1, maxmonth = -1;
		int year = 0, minyear = -1, maxyear = -1;
		// A part that cannot be read yields its error code together with
		// INCOMPLETE_DATE.
		try {
			switch (dateFormat) {
			case MM_DD_YY:
				month = Integer.valueOf(date.substring(0, 2));
				break;
			case DD_MM_YY:
				month = Integer.valueOf(date.substring(3, 5));
				break;
			case YY_MM_DD:
				month = Integer.valueOf(date.substring(3, 5));
				break;
			default:
				break;
			}
		} catch (Exception exception) {
			return INVALID_MONTH + INCOMPLETE_DATE;
		}
		try {
			switch (dateFormat) {
			case MM_DD_YY:
				day = Integer.valueOf(date.substring(3, 5));
				break;
			case DD_MM_YY:
				day = Integer.valueOf(date.substring(0, 2));
				break;
			case YY_MM_DD:
				day = Integer.valueOf(date.substring(6));
				break;
			default:
				break;
			}
		} catch (Exception exception) {
			return INVALID_DAY + INCOMPLETE_DATE;
		}
		try {
			switch (dateFormat) {
			case MM_DD_YY:
				year = Integer.valueOf(date.substring(6));
				break;
			case DD_MM_YY:
				year = Integer.valueOf(date.substring(6));
				break;
			case YY_MM_DD:
				year = Integer.valueOf(date.substring(0, 2));
				break;
			default:
				break;
			}
		} catch (Exception exception) {
			return INVALID_YEAR + INCOMPLETE_DATE;
		}
		if ((day < 0) || (month < 0) || (year < 0))
			return INCOMPLETE_DATE; // If any value is < 0, incorrect date

		// Bounds are parsed from the stored MM/DD/YY strings, never by dateFormat. The -1 left in
		// an unset bound is never compared, because each range test below is guarded by the same
		// emptiness check.
		String temp = new String(min);
		if (!temp.equals("")) {
			minmonth = Integer.valueOf(temp.substring(0, 2));
			mindate = Integer.valueOf(temp.substring(3, 5));
			minyear = Integer.valueOf(temp.substring(6));
		}

		String maxTemp = new String(max);
		if (!maxTemp.equals("")) {
			maxmonth = Integer.valueOf(maxTemp.substring(0, 2));
			maxdate = Integer.valueOf(maxTemp.substring(3, 5));
			maxyear = Integer.valueOf(maxTemp.substring(6));
		}

		// The day check sets error to INVALID_DAY rather than adding to it, because it is the
		// first flag set. A bad month is then added on top, so day 31 with month 13 gives 3.
		if (day < 1 || day > 31)
			error = INVALID_DAY;
		else if (day == 31 && (month == 2 || month == 4 || month == 6
				|| month == 9 || month == 11)) {
			error = INVALID_DAY;
		} else if (day == 30 && month == 2) {
			error = INVALID_DAY;
		} else if (day == 29 && month == 2 && !isLeapYear(year)) {
			error = INVALID_DAY;
		}

		// The month flag is added rather than assigned, so both flags can show: day 32 with month
		// 13 gives 1 + 2 = 3. Day 31 with month 13 gives 2, because 31 fails only against one of
		// the listed short months.
		if (month < 1 || month > 12)
			error += INVALID_MONTH;

		// The bounds are compared year first, then month, then day, as two-digit numbers, and the
		// first failure returns at once. A date below min therefore never reaches the max test.
		// With min "03/15/99", "03/10/99" gives 4, and "01/01/05" also gives 4 because year 5 is
		// below 99.
		if (!temp.equals("")) {
			if (minyear > year)
				return error += DATE_OUT_OF_RANGE;
			else if (minyear == year && minmonth > month)
				return error += DATE_OUT_OF_RANGE;
			else if (minyear == year && minmonth == month && mindate > day)
				return error += DATE_OUT_OF_RANGE;
		}

		// Reached only when no min is set or the min test passed; a date later than max in year,
		// month or day order adds 4.
		if (!maxTemp.equals("")) {
			if (maxyear < year)
				return error += DATE_OUT_OF_RANGE;
			else if (maxyear == year && maxmonth < month)
				return error += DATE_OUT_OF_RANGE;
			else if (maxyear == year && maxmonth == month && maxdate < day)
				return error += DATE_OUT_OF_RANGE;
		}

		return error;
	}

	/**
	 * For the two-digit years passed in here, only divisibility by 4 decides, so 00 and 04 count
	 * as leap years and 01 does not.
	 */
	boolean isLeapYear(int year) {
		if (((year % 4) == 0) && year != 2100)
			return true;
		else
			return false;
	}

	/**
	 * Handles KEY_PRESS by editing the text itself and returning true to mark the event handled.
	 * Pressed keys that no branch takes return false. Every key release returns true, and other
	 * event ids return false.
	 */
	public boolean handleEvent(Event evt) {
		// Key code of the event.
		int evtKey = evt.key;

		switch (evt.id) {
		case Event.KEY_PRESS:
			// If special keys other than '0' to '9' are typed, discard them.
			if ((evt.key >= 31 && evt.key < 48))
				return true;
			else if (evt.key >= 58 && evt.key <= 126)
				return true;

			// When a numeric key is pressed.
			if (evtKey >= 48 && evtKey <= 57) {
				// Obtain the contents of the text field.
				String temp = this.getText();
				if (temp.equals("  /  /  ")) {
					// An empty field is filled from the beginning.
					this.select(0, 0);
				}
				// Need to get the Start position.
				int nStartPos = this.getSelectionStart();
				// End position of the selection.
				int nEndPos = 0;

				// A selection is replaced by the typed digit followed by blanks copied from mask
				// for the rest of the selection. A selection starting on a slash starts writing
				// one place past it. For example, "12/25/99" fully selected with '4' typed gives
				// "4 /  /  " with the caret at 1.
				if (this.getSelectionEnd() > this.getSelectionStart()) {
					nEndPos = this.getSelectionEnd();
					if (nStartPos == 2 || nStartPos == 5)
						nStartPos++;
					if (nEndPos == 2 || nEndPos == 5)
						nEndPos--;
					this.setText(new String(new StringBuffer(String
							.valueOf(temp.substring(0, nStartPos))).append(
							String.valueOf((char) evtKey)).append(
							mask.substring(nStartPos + 1, this
									.getSelectionEnd())).append(
							temp.substring(this.getSelectionEnd())).toString()));
					this.select(nStartPos + 1, nStartPos + 1);
					if (bValidation)
						validateNow();
					return true;
				}

				// With no selection, the caret position decides where the digit goes, and the
				// caret then moves to the next digit slot, jumping from 1 to 3 and from 4 to 6. In
				// a part's second slot, a digit typed while only that second slot holds a digit
				// shifts the old digit left, so " 5" plus '3' becomes "53". In every other case
				// the digit overwrites the slot.
				switch (nStartPos) {
				case 0:
					if (temp.substring(0, 1).equals(" ")) {
						if (temp.substring(1, 2).equals(" ")) {
							temp = new String(new StringBuffer(String.valueOf(
									String.valueOf((char) evtKey)).concat(" "))
									.append(temp.substring(2)).toString());
						} else {
							temp = new String(new StringBuffer(String.valueOf(
									String.valueOf((char) evtKey)).concat(""))
									.append(temp.substring(1)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(
								String.valueOf((char) evtKey)).concat(""))
								.append(temp.substring(1)).toString());

					this.select(1, 1);
					break;

				case 1:
					if (temp.substring(0, 1).equals(" ")) {
						if (temp.substring(1, 2).equals(" ")) {
							temp = new String(new StringBuffer(" ").append(
									String.valueOf((char) evtKey)).append(
									temp.substring(2)).toString());
						} else {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(1, 2))).append(
									String.valueOf((char) evtKey)).append(
									temp.substring(2)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(temp
								.substring(0, 1))).append(
								String.valueOf((char) evtKey)).append(
								temp.substring(2)).toString());

					this.select(3, 3);
					break;

				// A caret on the first slash is moved past it and falls through to write into the
				// first slot of the middle part.
				case 2:
					this.select(3, 3);

				case 3:
					if (temp.substring(3, 4).equals(" ")) {
						if (temp.substring(4, 5).equals(" ")) {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 3))).append(
									String.valueOf((char) evtKey)).append(
									temp.substring(4)).toString());
						} else {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 3))).append(
									String.valueOf((char) evtKey)).append(
									temp.substring(4)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(temp
								.substring(0, 3))).append(
								String.valueOf((char) evtKey)).append(
								temp.substring(4)).toString());

					this.select(4, 4);
					break;

				case 4:
					if (temp.substring(3, 4).equals(" ")) {
						if (temp.substring(4, 5).equals(" ")) {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 3))).append(" ")
									.append(String.valueOf((char) evtKey))
									.append(temp.substring(5)).toString());
						} else {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 3))).append(
									temp.substring(4, 5)).append(
									String.valueOf((char) evtKey)).append(
									temp.substring(5)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(temp
								.substring(0, 4))).append(
								String.valueOf((char) evtKey)).append(
								temp.substring(5)).toString());

					this.select(6, 6);
					break;

				// Same fall-through past the second slash into the first slot of the last part.
				case 5:
					this.select(6, 6);

				case 6:
					if (temp.substring(6, 7).equals(" ")) {
						if (temp.substring(7).equals(" ")) {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 6))).append(
									String.valueOf((char) evtKey)).append(" ")
									.toString());
						} else {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 6))).append(
									String.valueOf((char) evtKey)).append(
									temp.substring(7)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(temp
								.substring(0, 6))).append(
								String.valueOf((char) evtKey)).append(
								temp.substring(7)).toString());

					this.select(7, 7);
					break;

				// A caret at 8, the end of the text, behaves like 7 and writes into the last slot.
				// A caret beyond 8 reaches the default, which leaves the text unchanged.
				case 7:
				case 8:
					if (temp.substring(6, 7).equals(" ")) {
						if (temp.substring(7).equals(" ")) {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 6))).append(" ")
									.append(String.valueOf((char) evtKey))
									.toString());
						} else {
							temp = new String(new StringBuffer(String
									.valueOf(temp.substring(0, 6))).append(
									temp.substring(7)).append(
									String.valueOf((char) evtKey)).toString());
						}
					} else
						temp = new String(new StringBuffer(String.valueOf(temp
								.substring(0, 7))).append(
								String.valueOf((char) evtKey)).toString());

					this.select(8, 8);
					break;

				default:
					break;
				}
				// The caret chosen in the switch is read back and set again after setText, so the
				// next key lands in that slot.
				nStartPos = this.getSelectionStart();
				this.setText(temp);
				this.select(nStartPos, nStartPos);
				if (bValidation)
					validateNow();
				return true;
			}

			// If Backspace is pressed.
			else if (evtKey == Event.BACK_SPACE) {
				// Backspace blanks the selection, or with no selection blanks the digit before the
				// caret and moves the caret back. From a part start (3 or 6) it skips the slash,
				// so caret 3 in "12/25/99" gives "1 /25/99" with the caret at 1. At 0 with no
				// selection nothing changes.
				fieldtext = new String(this.getText());
				// A selection start past the end of the text is pulled back to the end before it
				// is used as an index.
				if (this.getSelectionStart() > fieldtext.length()) {
					this.select(fieldtext.length(), fieldtext.length());
				}
				maskpointer = this.getSelectionStart();

				if ((maskpointer != 0)
						|| (this.getSelectionEnd() != maskpointer)) {
					// Selections are blanked in place with mask characters rather than removed, so
					// the text keeps its 8 characters and both slashes. A selection from 0 to the
					// end resets the text to the blank template.
					if ((maskpointer == 0)
							&& (this.getSelectionEnd() >= fieldtext.length())) {
						fieldtext = new String("  /  /  ");
					} else if ((maskpointer == 0)
							&& (this.getSelectionEnd() > maskpointer)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(mask.substring(0, this
										.getSelectionEnd()))).append(
								fieldtext
										.substring(this.getSelectionEnd()))
								.toString());
					}

					else if ((this.getSelectionEnd() > fieldtext.length())) {

						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0, maskpointer)))
								.append(mask.substring(maskpointer)).toString());
					} else if ((this.getSelectionEnd() > maskpointer)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0, maskpointer)))
								.append(
										mask.substring(maskpointer, this
												.getSelectionEnd())).append(
										fieldtext
												.substring(this.getSelectionEnd()))
								.toString());
					} else if ((maskpointer != 3) && (maskpointer != 6)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0,
										maskpointer - 1))).append(" ").append(
								fieldtext.substring(maskpointer)).toString());
						maskpointer--;
					} else {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0,
										maskpointer - 2))).append(" ").append(
								fieldtext.substring(maskpointer - 1))
								.toString());
						maskpointer = maskpointer - 2;
					}
				}
				this.setText(fieldtext);
				this.select(maskpointer, maskpointer);
				return true;
			}
			// If Del is pressed.
			else if (evtKey == Event.DELETE) {
				// Delete blanks the digit at the caret without moving the caret. On a slash (2 or
				// 5) it blanks the digit after the slash and moves the caret there, so caret 2 in
				// "12/25/99" gives "12/ 5/99" with the caret at 3. At the end of the text nothing
				// changes.
				fieldtext = new String(this.getText());
				if (this.getSelectionStart() > fieldtext.length())
					this.select(fieldtext.length(), fieldtext.length());
				maskpointer = this.getSelectionStart();

				if ((maskpointer != fieldtext.length())) {
					if ((maskpointer == 0)
							&& (this.getSelectionEnd() >= fieldtext.length())) {
						fieldtext = new String("  /  /  ");
					} else if ((maskpointer == 0)
							&& (this.getSelectionEnd() > maskpointer)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(mask.substring(0, this
										.getSelectionEnd()))).append(
								fieldtext
										.substring(this.getSelectionEnd()))
								.toString());
					} else if ((this.getSelectionEnd() > fieldtext.length())) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0, maskpointer)))
								.append(mask.substring(maskpointer)).toString());
					} else if ((this.getSelectionEnd() > maskpointer)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0, maskpointer)))
								.append(
										mask.substring(maskpointer, this
												.getSelectionEnd())).append(
										fieldtext
												.substring(this.getSelectionEnd()))
								.toString());
					} else if ((maskpointer != 2) && (maskpointer != 5)) {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0, maskpointer)))
								.append(" ").append(
										fieldtext.substring(maskpointer + 1))
								.toString());
					} else {
						fieldtext = new String(new StringBuffer(String
								.valueOf(fieldtext.substring(0,
										maskpointer + 1))).append(" ").append(
								fieldtext.substring(maskpointer + 2))
								.toString());
						maskpointer++;
					}
				}

				this.setText(fieldtext);
				this.select(maskpointer, maskpointer);
				return true;
			}
			// Keys that no branch above handles, such as control codes other than Backspace, end
			// up here, and the method returns false.
			break;

		// Every key release is consumed. Enter (line feed or carriage return) additionally fires
		// an action event with id 10700 to the listeners.
		case Event.KEY_RELEASE:
			// When the ENTER key is released, notify the action listeners.
			if ((evt.key == Event.ENTER) || (evt.key == '\r')) {
				notifyActionListeners(new Action_Event(this, 10700, null));
			}
			return true;

		default:
			return false;
		}
		return false;
	}

	/**
	 * Normalizes the text after an edit. It reads each part in the current order, pads a lone
	 * digit with a zero once the caret has left that part, blanks any part that is impossible or
	 * out of bounds, and rewrites the text. A part the caret is still inside is left unread, so
	 * its value is 0 and its string is blank.
	 */
	void validateNow() {
		int month = 0, maxmonth = -1, minmonth = -1, day = 0, mindate = -1,
				year = 0, maxdate = -1, maxyear = -1, minyear = -1;
		String monthStr = "  ", dayStr = "  ", yearStr = "  ";
		String temp = this.getText();
		// caretPos decides which half-typed parts are read. The first part needs the caret at 2 or
		// beyond, the middle part needs it at 5 or beyond or at 2 or before, and the last part
		// needs it at 5 or before.
		int caretPos = this.getSelectionStart();

		// Read the date parts; single digits get a leading zero.
		switch (dateFormat) {
		// In "1 /  /  " with the caret at 1 the month stays unread, so the user can still type its
		// second digit. With the caret at 3 the same text reads as month 1 and is written back as
		// "01/  /  " with the caret at 3.
		case MM_DD_YY:
			// "MM" series
			if ((temp.substring(0, 1).equals(" "))
					&& (!(temp.substring(1, 2).equals(" ")))
					&& (caretPos >= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(1, 2)).toString());
				month = Integer.valueOf(temp.substring(1, 2));
			}
			// "MM"
			if ((temp.substring(1, 2).equals(" "))
					&& (!(temp.substring(0, 1).equals(" ")))
					&& (caretPos >= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(0, 1)).toString());
				month = Integer.valueOf(temp.substring(0, 1));
			}

			// Without any predetermined format.
			if ((!(temp.substring(1, 2).equals(" ")))
					&& (!(temp.substring(0, 1).equals(" ")))) {
				monthStr = new String(temp.substring(0, 2));
				month = Integer.valueOf(temp.substring(0, 2));
			}

			// "DD" series.
			if ((temp.substring(3, 4).equals(" "))
					&& (!(temp.substring(4, 5).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(4, 5)).toString());
				day = Integer.valueOf(temp.substring(4, 5));
			}
			// "DD".
			if ((temp.substring(4, 5).equals(" "))
					&& (!(temp.substring(3, 4).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(3, 4)).toString());
				day = Integer.valueOf(temp.substring(3, 4));
			}
			// Without any predetermined format.
			if ((!(temp.substring(4, 5).equals(" ")))
					&& (!(temp.substring(3, 4).equals(" ")))) {
				dayStr = new String(temp.substring(3, 5));
				day = Integer.valueOf(temp.substring(3, 5));
			}

			// "YY" series.
			if ((temp.substring(6, 7).equals(" "))
					&& (!(temp.substring(7).equals(" ")))
					&& (caretPos <= 5)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(7)).toString());
				year = Integer.valueOf(temp.substring(7));
			}
			// "YY".
			if ((temp.substring(7).equals(" "))
					&& (!(temp.substring(6, 7).equals(" ")))
					&& (caretPos <= 5)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(6, 7)).toString());
				year = Integer.valueOf(temp.substring(6, 7));
			}
			// Without any predetermined format.
			if ((!(temp.substring(7).equals(" ")))
					&& (!(temp.substring(6, 7).equals(" ")))) {
				yearStr = new String(temp.substring(6));
				year = Integer.valueOf(temp.substring(6));
			}
			break;

		case DD_MM_YY:
			// "DD" series.
			if ((temp.substring(0, 1).equals(" "))
					&& (!(temp.substring(1, 2).equals(" ")))
					&& (caretPos >= 2)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(1, 2)).toString());
				day = Integer.valueOf(temp.substring(1, 2));
			}
			// "DD".
			if ((temp.substring(1, 2).equals(" "))
					&& (!(temp.substring(0, 1).equals(" ")))
					&& (caretPos >= 2)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(0, 1)).toString());
				day = Integer.valueOf(temp.substring(0, 1));
			}
			// Without any predetermined format.
			if ((!(temp.substring(1, 2).equals(" ")))
					&& (!(temp.substring(0, 1).equals(" ")))) {
				dayStr = new String(temp.substring(0, 2));
				day = Integer.valueOf(temp.substring(0, 2));
			}

			// "MM" series.
			if ((temp.substring(3, 4).equals(" "))
					&& (!(temp.substring(4, 5).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(4, 5)).toString());
				month = Integer.valueOf(temp.substring(4, 5));
			}
			// "MM".
			if ((temp.substring(4, 5).equals(" "))
					&& (!(temp.substring(3, 4).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(3, 4)).toString());
				month = Integer.valueOf(temp.substring(3, 4));
			}
			// Without any predetermined format.
			if ((!(temp.substring(4, 5).equals(" ")))
					&& (!(temp.substring(3, 4).equals(" ")))) {
				monthStr = new String(temp.substring(3, 5));
				month = Integer.valueOf(temp.substring(3, 5));
			}

			// "YY" series.
			if ((temp.substring(6, 7).equals(" "))
					&& (!(temp.substring(7).equals(" ")))
					&& (caretPos <= 5)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(7)).toString());
				year = Integer.valueOf(temp.substring(7));
			}
			// "YY".
			if ((temp.substring(7).equals(" "))
					&& (!(temp.substring(6, 7).equals(" ")))
					&& (caretPos <= 5)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(6, 7)).toString());
				year = Integer.valueOf(temp.substring(6, 7));
			}
			// Without any predetermined format.
			if ((!(temp.substring(7).equals(" ")))
					&& (!(temp.substring(6, 7).equals(" ")))) {
				yearStr = new String(temp.substring(6));
				year = Integer.valueOf(temp.substring(6));
			}
			break;

		case YY_MM_DD:
			// "YY" series.
			if ((temp.substring(0, 1).equals(" "))
					&& (!(temp.substring(1, 2).equals(" ")))
					&& (caretPos >= 2)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(1, 2)).toString());
				year = Integer.valueOf(temp.substring(1, 2));
			}
			// "YY".
			if ((temp.substring(1, 2).equals(" "))
					&& (!(temp.substring(0, 1).equals(" ")))
					&& (caretPos >= 2)) {
				yearStr = new String(new StringBuffer("0").append(
						temp.substring(0, 1)).toString());
				year = Integer.valueOf(temp.substring(0, 1));
			}
			// Without any predetermined format.
			if ((!(temp.substring(1, 2).equals(" ")))
					&& (!(temp.substring(0, 1).equals(" ")))) {
				yearStr = new String(temp.substring(0, 2));
				year = Integer.valueOf(temp.substring(0, 2));
			}

			// "MM" series.
			if ((temp.substring(3, 4).equals(" "))
					&& (!(temp.substring(4, 5).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(4, 5)).toString());
				month = Integer.valueOf(temp.substring(4, 5));
			}
			// "MM".
			if ((temp.substring(4, 5).equals(" "))
					&& (!(temp.substring(3, 4).equals(" ")))
					&& (caretPos >= 5 || caretPos <= 2)) {
				monthStr = new String(new StringBuffer("0").append(
						temp.substring(3, 4)).toString());
				month = Integer.valueOf(temp.substring(3, 4));
			}
			// Without any predetermined format.
			if ((!(temp.substring(4, 5).equals(" ")))
					&& (!(temp.substring(3, 4).equals(" ")))) {
				monthStr = new String(temp.substring(3, 5));
				month = Integer.valueOf(temp.substring(3, 5));
			}

			// "DD" series.
			if ((temp.substring(6, 7).equals(" "))
					&& (!(temp.substring(7).equals(" ")))
					&& (caretPos <= 5)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(7)).toString());
				day = Integer.valueOf(temp.substring(7));
			}
			// "DD".
			if ((temp.substring(7).equals(" "))
					&& (!(temp.substring(6, 7).equals(" ")))
					&& (caretPos <= 5)) {
				dayStr = new String(new StringBuffer("0").append(
						temp.substring(6, 7)).toString());
				day = Integer.valueOf(temp.substring(6, 7));
			}
			// Without any predetermined format.
			if ((!(temp.substring(7).equals(" ")))
					&& (!(temp.substring(6, 7).equals(" ")))) {
				dayStr = new String(temp.substring(6));
				day = Integer.valueOf(temp.substring(6));
			}
			break;

		default:
			break;
		}

		// Days above 31 are blanked only here; the later day checks look only at short months,
		// February and the bounds.
		if (day > 31)
			dayStr = new String("  ");

		// Validation here.

		// Check the strings "min" and "max".
		// Note: If they are not set by the user, then no need to do
		// necessary validation.
		String temp1 = new String(min);
		// An unset bound leaves its parts at -1. For digit-only text no parsed part is negative,
		// so the min comparisons below cannot fire without a min. The max comparisons add a
		// getMaximumDate test, because -1 < year would otherwise hold.
		if (!temp1.equals("")) {
			minmonth = Integer.valueOf(temp1.substring(0, 2));
			mindate = Integer.valueOf(temp1.substring(3, 5));
			minyear = Integer.valueOf(temp1.substring(6));
		}

		temp1 = new String(max);
		if (!temp1.equals("")) {
			maxmonth = Integer.valueOf(temp1.substring(0, 2));
			maxdate = Integer.valueOf(temp1.substring(3, 5));
			maxyear = Integer.valueOf(temp1.substring(6));
		}

		// Validate Months.
		if ((month < 1 || month > 12))
			monthStr = new String("  ");
		else if ((minyear == year) && (minmonth > month)
				&& (!(getMinimumDate().equals("")))) {
			monthStr = new String("  ");
		} else if ((maxyear == year) && (maxmonth < month)
				&& (!(getMaximumDate().equals("")))) {
			monthStr = new String("  ");
		}

		// Validate days.
		if ((day == 31)
				&& (month == 2 || month == 4 || month == 6 || month == 9 || month == 11)) {
			dayStr = new String("  ");
		} else if ((day == 30) && (month == 2)) {
			dayStr = new String("  ");
		} else if ((day == 29) && (month == 2) && !isLeapYear(year)) {
			dayStr = new String("  ");
		} else if ((minyear == year) && (minmonth == month)
				&& (mindate > day)) {
			dayStr = new String("  ");
		} else if ((maxyear == year) && (maxmonth == month)
				&& (maxdate < day) && (!(getMaximumDate().equals("")))) {
			dayStr = new String("  ");
		}

		// Year validation.
		if ((maxyear < year) && (!(getMaximumDate().equals("")))) {
			yearStr = new String("  ");
		} else if (minyear > year) {
			yearStr = new String("  ");
		}

		// Exactly one rewrite runs. The first blank part in field order keeps its one typed
		// character and takes the caret. For example, "13/  /  " has month 13 blanked and becomes
		// "1 /  /  " with the caret at 1. Parts after it are written from their strings, so a
		// later blanked part loses its characters in the same rewrite.
		switch (dateFormat) {
		case MM_DD_YY:
			if (monthStr.equals("  ")
					&& !(temp.substring(0, 1).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(temp.substring(0,
						1))).append(" /").append(dayStr).append("/").append(
						yearStr).toString());
				this.select(1, 1);
			} else if (monthStr.equals("  ") && temp.substring(0, 1).equals(" ")) {
				this.setText(new StringBuffer(" ").append(
						temp.substring(1, 2)).append("/").append(dayStr)
						.append("/").append(yearStr).toString());
				this.select(0, 0);
			} else if (dayStr.equals("  ")
					&& !(temp.substring(3, 4).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(monthStr)).append(
						"/").append(temp.substring(3, 4)).append(" /")
						.append(yearStr).toString());
				this.select(4, 4);
			} else if (dayStr.equals("  ") && temp.substring(3, 4).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(monthStr)).append(
						"/ ").append(temp.substring(4, 5)).append("/").append(
						yearStr).toString());
				this.select(3, 3);
			} else if (yearStr.equals("  ")
					&& !(temp.substring(6, 7).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(monthStr)).append(
						"/").append(dayStr).append("/").append(
						temp.substring(6, 7)).append(" ").toString());
				this.select(7, 7);
			} else if (yearStr.equals("  ") && temp.substring(6, 7).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(monthStr)).append(
						"/").append(dayStr).append("/ ").append(
						temp.substring(7)).toString());
				this.select(6, 6);
			} else {
				// Zero-pad single digit values.
				if (year < 10) {
					if (year > 0) {
						if (!(yearStr.equals("  "))) {
							yearStr = new String(new StringBuffer("0")
									.append(Integer.toString(year)).toString());
						}
					}
				}
				if ((month < 10)) {
					if (month > 0) {
						if (!(monthStr.equals("  "))) {
							monthStr = new String(new StringBuffer("0")
									.append(Integer.toString(month)).toString());
						}
					}
				}
				if ((day < 10)) {
					if (day > 0) {
						if (!(dayStr.equals("  "))) {
							dayStr = new String(new StringBuffer("0").append(
									Integer.toString(day)).toString());
						}
					}
				}

				// All three parts are present and valid here, and each is already two characters,
				// so the text is written in full and the caret kept. For example, "12/ 7/99" with
				// the caret at 6 becomes "12/07/99".
				this.setText(new StringBuffer(String.valueOf(monthStr)).append(
						"/").append(dayStr).append("/").append(yearStr)
						.toString());
				this.select(caretPos, caretPos);
			}
			break;

		// Same rewrite with the day first. For example, "32/  /  " has its day blanked by the
		// over-31 step and becomes "3 /  /  " with the caret at 1.
		case DD_MM_YY:
			if (dayStr.equals("  ") && !(temp.substring(0, 1).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(temp.substring(0,
						1))).append(" /").append(monthStr).append("/").append(
						yearStr).toString());
				this.select(1, 1);
			} else if (dayStr.equals("  ") && temp.substring(0, 1).equals(" ")) {
				this.setText(new StringBuffer(" ").append(
						temp.substring(1, 2)).append("/").append(monthStr)
						.append("/").append(yearStr).toString());
				this.select(0, 0);
			} else if (monthStr.equals("  ")
					&& !(temp.substring(3, 4).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(dayStr)).append(
						"/").append(temp.substring(3, 4)).append(" /").append(
						yearStr).toString());
				this.select(4, 4);
			} else if (monthStr.equals("  ")
					&& temp.substring(3, 4).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(dayStr)).append(
						"/ ").append(temp.substring(4, 5)).append("/").append(
						yearStr).toString());
				this.select(3, 3);
			} else if (yearStr.equals("  ")
					&& !(temp.substring(6, 7).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(dayStr)).append(
						"/").append(monthStr).append("/").append(
						temp.substring(6, 7)).append(" ").toString());
				this.select(7, 7);
			} else if (yearStr.equals("  ") && temp.substring(6, 7).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(dayStr)).append(
						"/").append(monthStr).append("/ ").append(
						temp.substring(7)).toString());
				this.select(6, 6);
			} else {
				// Zero-pad single digit values.
				if (year < 10) {
					if (year > 0) {
						if (!(yearStr.equals("  "))) {
							yearStr = new String(new StringBuffer("0")
									.append(Integer.toString(year)).toString());
						}
					}
				}
				if ((month < 10)) {
					if (month > 0) {
						if (!(monthStr.equals("  "))) {
							monthStr = new String(new StringBuffer("0")
									.append(Integer.toString(month)).toString());
						}
					}
				}
				if ((day < 10)) {
					if (day > 0) {
						if (!(dayStr.equals("  "))) {
							dayStr = new String(new StringBuffer("0").append(
									Integer.toString(day)).toString());
						}
					}
				}

				this.setText(new StringBuffer(String.valueOf(dayStr)).append(
						"/").append(monthStr).append("/").append(yearStr)
						.toString());
				this.select(caretPos, caretPos);
			}
			break;

		// The year comes first here, so the year bounds decide the first blank part. With max
		// "12/31/05", "09/  /  " has year 9 above 5 and becomes "0 /  /  " with the caret at 1.
		case YY_MM_DD:
			if (yearStr.equals("  ") && !(temp.substring(0, 1).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(temp.substring(0,
						1))).append(" /").append(monthStr).append("/").append(
						dayStr).toString());
				this.select(1, 1);
			} else if (yearStr.equals("  ") && temp.substring(0, 1).equals(" ")) {
				this.setText(new StringBuffer(" ").append(
						temp.substring(1, 2)).append("/").append(monthStr)
						.append("/").append(dayStr).toString());
				this.select(0, 0);
			} else if (monthStr.equals("  ")
					&& !(temp.substring(3, 4).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(yearStr)).append(
						"/").append(temp.substring(3, 4)).append(" /").append(
						dayStr).toString());
				this.select(4, 4);
			} else if (monthStr.equals("  ")
					&& temp.substring(3, 4).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(yearStr)).append(
						"/ ").append(temp.substring(4, 5)).append("/").append(
						dayStr).toString());
				this.select(3, 3);
			} else if (dayStr.equals("  ")
					&& !(temp.substring(6, 7).equals(" "))) {
				this.setText(new StringBuffer(String.valueOf(yearStr)).append(
						"/").append(monthStr).append("/").append(
						temp.substring(6, 7)).append(" ").toString());
				this.select(7, 7);
			} else if (dayStr.equals("  ") && temp.substring(6, 7).equals(" ")) {
				this.setText(new StringBuffer(String.valueOf(yearStr)).append(
						"/").append(monthStr).append("/ ").append(
						temp.substring(7)).toString());
				this.select(6, 6);
			} else {
				// Zero-pad single digit values.
				if (year < 10) {
					if (year > 0) {
						if (!(yearStr.equals("  "))) {
							yearStr = new String(new StringBuffer("0")
									.append(Integer.toString(year)).toString());
						}
					}
				}
				if ((month < 10)) {
					if (month > 0) {
						if (!(monthStr.equals("  "))) {
							monthStr = new String(new StringBuffer("0")
									.append(Integer.toString(month)).toString());
						}
					}
				}
				if ((day < 10)) {
					if (day > 0) {
						if (!(dayStr.equals("  "))) {
							dayStr = new String(new StringBuffer("0").append(
									Integer.toString(day)).toString());
						}
					}
				}

				this.setText(new StringBuffer(String.valueOf(yearStr)).append(
						"/").append(monthStr).append("/").append(dayStr)
						.toString());
				this.select(caretPos, caretPos);
			}
			break;

		default:
			break;
		}
	}
}
