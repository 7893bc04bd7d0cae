package connect.widgetspro;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;
import COM.elrorio.compat102.fake11.Action_Event;

import connect.widgets.TextFieldEx;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

import sunw.io.Serializable;

/**
This is a Formatted TextField widget.  The
user can specify a mask to use and information can be entered using
the mask as a template.  If there is a fixed input character or
delimiter in the mask, the user will not be permitted to delete these
characters, insert characters in front of them, or replace them.  If
the user attempts to perform one of the above actions, the characters
will be readjusted so that the fixed characters are found in their
correct place.

There are several valid mask characters which can be used to specify
a field in the mask for which the user should supply a value.  These
are described below:

<pre>
9: This mask character tells the Formatted Textfield widget that only
a number can be entered in this field.  The user will be warned by a
beep if the key pressed is not a valid number.  Valid keys include
0-9.
</pre>
<pre>
X: This mask character tells the Formatted Textfield widget that only
an upper case letter or a number can be entered in this field.  The
user will be warned by a beep if the key pressed is not valid.  All
valid letters entered are automatically converted to upper case.
</pre>
<pre>
x: This mask character tells the Formatted Textfield widget that only
a lower or upper case letter or a number can be entered in this
field.  The user will be warned by a beep if the key pressed is not
valid.
</pre>
<pre>
a: This mask character tells the Formatted Textfield widget that only
a lower or upper case letter can be entered in this field.  The user
will be warned by a beep if the key pressed is not valid.
</pre>
<pre>
A: This mask character tells the Formatted Textfield widget that only
an upper case letter can be entered in this field.  The user will be
warned by a beep if the key pressed is not valid.  All characters
entered will be automatically converted to upper case.
</pre>
<pre>
C: This mask characters tells the Formatted Textfield widget that any
character can be entered in this field.
</pre>
<pre>
Any other character: Any other character in the mask is considered to
be a fixed character, which cannot be deleted or replaced.  The user
is not permitted to insert characters or delete the characters in
front of it.  If the user attempts to perform one of these actions,
the fixed characters will be readjusted so that they are found in
their correct position.
</pre>

You can set the text to be displayed in this control by calling the
setText method.  The text you specify will be entered directly into
the field and, if no mask is set, a mask will be automatically
generated for the text.  The mask will be a string of 'C' characters.
You can also specify a different mask to use by calling the setMask
method.  Setting the mask clears the text entered in the field.

You can retrieve the text entered in the field by calling getText.
However, if you have specified something to replace the echo
character (using the setWidgetEchoCharacter method), the replacement
characters will be returned when you call getText.  If you want to
retrieve the actual characters entered, you must call getHiddenText.
*/
public class FormattedTextField extends TextFieldEx implements Serializable
{
    private static Font f = null;
    private boolean bOsFlag = false;
    String mask;
    String maskdisplay = "";
    int maskpointer;
    String fieldtext = "";
    String oldfieldtext = "";
    String unechoedtext = "";
    String oldunechoedtext = "";
    private boolean bKeyPress = false;
    private transient FontMetrics fm;
    private Dimension minDim;
    private Vector listeners = new Vector();
    public int nTextFieldId = -1;
    char widgetEchoChar;

    /**
    Standard constructor which initializes this control without a
    mask, setting the minimum size for this component to 0,0.
    */
    public FormattedTextField()
    {
        super();
        minDim = new Dimension(0,0);
    }

    /**
    Constructor used to set the mask for this formatted text field
    along with the minimum size to 0,0.

    @param mask String containing a template defining what valid
    keystrokes are for each character position of the mask.
    */
    public FormattedTextField(String mask)
    {
        super();
        minDim = new Dimension(0,0);
        this.mask = mask;
        createMaskDisplay();
    }

    /**
    Constructor used to set the id associated with this widget
    and the minimum size to 0,0.

    @param nTextFieldId integer TextFieldEx id used to identify the
    widget.
    */
    public FormattedTextField(int nTextFieldId)
    {
        super();
        minDim = new Dimension(0,0);
        this.nTextFieldId = nTextFieldId;
    }

    /**
    Constructor used to set the mask for the formatted text field
    along with the id associated with this widget, and the
    minimum size to 0,0.

    @param mask String containing a template defining what valid
    keystrokes are for each character position of the mask.

    @param nTextFieldId integer TextFieldEx id used to identify the
    widget.
    */
    public FormattedTextField(String mask, int nTextFieldId)
    {
        super();
        minDim = new Dimension(0,0);
        this.mask = mask;
        createMaskDisplay();
        this.nTextFieldId = nTextFieldId;
    }

    /*
    Use this method to set the mask for this control.
    The value of the mask should consist of the following chars:

	9: numeric input
	X: upper case alphanumeric
	x: alphanumeric
	a: alpha input
	A: upper case alpha
	C: any character
        any other character: fixed display character, can be any alphanumeric
			and punctuation character
    @param mask String containing a template defining what valid
    keystrokes are for each character position of the mask.
    */
    public void setMask( String mask)
    {
        this.mask = mask;
        maskdisplay = "";
        createMaskDisplay();
        fieldtext = "";
        unechoedtext = "";
    }

    /**
    Use this method to determine what Mask is currently being used
    by this formatted text field.

    @return The mask being used by this formatted text field
    control.
    */
    public String getMask()
    {
        return mask;
    }

    /**
    This method is provided to enable the similarity of this widget to
    a standard TextArea widget in JDK 1.1.  If a character has been
    set using the widget's set echo character method, this method will
    return the value of the character used.

    @return The echo character being used by this widget.
    */
    public char getWidgetEchoChar()
    {
        return widgetEchoChar;
    }

    /**
    This method is provided to enable the similarity of this widget to
    a standard TextArea widget in JDK 1.1.  This method can be used to
    determine if an echo character has been set for this widget.

    @return boolean representing whether this widget has an echo
    character specified.
    */
    public boolean widgetEchoCharIsSet()
    {
        return getWidgetEchoCharIsSetImpl();
    }

    /*
    This method is provided to enable the similarity of this widget to
    a standard TextArea widget in JDK 1.1.  This method can be used to
    determine if an echo character has been set for this widget. Just
    calls getWidgetEchoCharIsSetImpl() internally.

    @return boolean representing whether this widget has an echo
    character specified.
    */
    public boolean getWidgetEchoCharIsSet()
    {
        return getWidgetEchoCharIsSetImpl();
    }

    /*
    Shared implementation of the echo character checks.

    @return Whether there is an echo character set.
    */
    private boolean getWidgetEchoCharIsSetImpl()
    {
        if (widgetEchoChar == '\u0000')
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
    This method is provided for compatibility with JDK 1.1 and does
    nothing; use setWidgetEchoCharacter instead.

    @param e
    echo char as defined in jdk 1.1.
    */
    public void setEchoCharacter(char e)
    {

    }

    /**
    This method is provided to enable the similarity of this widget to
    a standard TextArea widget in JDK 1.1.  This method can be used to
    set the echo character for this widget.
    This method is provided to enable the similarity of this widget to
    a standard TextArea widget in JDK 1.1.  This method can be used to
    set the echo character to represent each character which is
    entered in the widget.  When you specify this character, the text
    field will contain this string of characters, rather than the
    characters actually entered.  If you want to retrieve the actual
    characters entered, you must call getHiddenText.

    @param c
    echo char as defined in jdk 1.1.
    */
    public void setWidgetEchoCharacter( char c)
    {
        widgetEchoChar = c;
    }

    /**
    This method can be used to retrieve the actual string of text
    which has been entered in this field.  If you have specified
    that a character is to be replaced by another character, using
    the setWidgetEchoCharacter method, a string object will be
    returned with the text that has been actually entered.

    @return the hidden text in this field.
    */
    public String getHiddenText()
    {
        if (unechoedtext.length() < super.getText().length())
        {
            return new StringBuffer(String.valueOf(unechoedtext)).append(maskdisplay.substring(unechoedtext.length())).toString();
        }
        return unechoedtext;
    }

    /**
    A utility function that returns the output of getHiddenText
    trimmed of all leading and trailing spaces.  This method is useful
    if you want to verify that the text entered in this field is not
    blank.

    @return String representing the hidden text entered in this field
    with all leading and trailing spaces removed.
    */
    public String getHiddenTextTrimmed()
    {
        return getHiddenText().trim();
    }

    /**
    A utility function that returns the output of getText trimmed of
    all leading and trailing spaces.  This method is useful if you
    want to verify that the text entered in this field is not blank.

    @return String representing the text entered in this field with
    all leading and trailing spaces removed.
    */
    public String getTextTrimmed()
    {
        return super.getText().trim();
    }

    /**
    Sets the minimum size of this component to the specified values.

    @param nWidth int representing the minimum width of this
    component.

    @param nHeight int representing the minimum height of this
    component.
    */
    public void setMinimumSize(int nWidth, int nHeight)
	{
        minDim.width = nWidth;
        minDim.height = nHeight;
	}

    /**
    This method is used internally to determine what the minimum size
    of this component should be.

    @return Dimension the size of this text field component.
    */
    public Dimension getMinimumSize()
    {
        return minDim;
    }

    /*
    validates special chars
    */
    boolean checkMaskChar( String maskChar)
    {
        if (maskChar.equals("9") || maskChar.equals("a") || maskChar.equals("A") || maskChar.equals("X")
              || maskChar.equals("x")  || maskChar.equals("C") || maskChar.equals("c") )
        {
            return true;
        }
        return false;
    }

    /* Create the displayed mask from the field mask
    */
    void createMaskDisplay()
	{
        int index = 0;
        String echoMask = "";
        String maskChar;

        while (index < mask.length())
        {
            maskChar = new String(mask.substring(index,index + 1));
            index++;
            if (checkMaskChar(maskChar))
			{
                maskdisplay = new String(new StringBuffer(String.valueOf(maskdisplay)).append(" ").toString());
			}
            else
			{
                maskdisplay = new String(new StringBuffer(String.valueOf(maskdisplay)).append(maskChar).toString());
			}
            if (maskChar.equals("c"))
			{
                echoMask = new String(new StringBuffer(String.valueOf(echoMask)).append("C").toString());
			}
            else
			{
                echoMask = new String(new StringBuffer(String.valueOf(echoMask)).append(maskChar).toString());
			}
		}

        try
		{
            fm = getFontMetrics(getFont());

            int nMinX = (fm.charWidth('W') * mask.length()) + 8;
            int nMinY = fm.getHeight();

            if (minDim.width < nMinX)
			{
                minDim.width = nMinX;
			}
            if (minDim.height < nMinY)
			{
                minDim.height = nMinY;
			}

            invalidate();
            validate();
            repaint();
		}
        catch (NullPointerException e)
		{
            // Font metrics are not available yet.
		}

        super.setText( maskdisplay);
        mask = new String(echoMask);
    }


    /*
    Key is disallowed, sound the alert
    */
    public void beep()
    {
        System.out.print("\007");
        System.out.flush();
    }

    /*
    Handle the event
    @return true for handled, false for unhandled
    */
    public boolean handleEvent( Event e)
    {
        if (mask == null || mask.equals(""))
		{
            if (e.id == Event.KEY_RELEASE)
			{
                if (e.key == Event.ENTER || e.key == '\r')
				{
                    notifyActionListeners( new Action_Event( this, 10700, null));
				}
			}
            return false;
		}

        switch(e.id)
        {
            case Event.KEY_PRESS:
                {
                    int keyCode = e.key;

                    if (keyCode >= 0x1f && keyCode <= 0x7e) // Acceptable key
                    {
                        if (fieldtext.length() >= mask.length())
                        {
                            if (getSelectionStart() != getSelectionEnd())
                            {

                            }
                            else
                            {
                                beep();
                                return true;
                            }
                        }
                        // Handle selection ending past the end of the
                        // string.
                        if(getSelectionStart() > fieldtext.length())
                        {
                            select(fieldtext.length(),fieldtext.length());
                        }

                        maskpointer = getSelectionStart();
                        String maskChar = new String("");

                        while (maskpointer < mask.length())
                        {
                            if(maskpointer > fieldtext.length())
                            {
                                maskpointer = fieldtext.length();
                            }
                            maskChar = new String(mask.substring(maskpointer,maskpointer + 1));

                            if (maskChar.equals("a"))
                            {
                                return validateAlpha(keyCode);
                            }
                            else if (maskChar.equals("A"))
                            {
                                return validateCaps(keyCode);
                            }
                            else if (maskChar.equals("9"))
                            {
                                return validateNumeric(keyCode);
                            }
                            else if (maskChar.equals("X"))
                            {
                                return validateAlphaNumericCaps(keyCode);
                            }
                            else if (maskChar.equals("x"))
                            {
                                return validateAlphaNumeric(keyCode);
                            }
                            else if (maskChar.equals("C"))
                            {
                                return validateChars(keyCode);
                            }
                            else if (maskpointer == fieldtext.length() ||
                                    (maskpointer == 0 &&
                                            fieldtext.length() == 0))
                            {
                                fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(maskChar).toString());
                                unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(maskChar).toString());
                            }
                            maskpointer++;
                            select(maskpointer,maskpointer);
                        }
                        if (!(maskpointer < mask.length()))
                            return true;
                    }
                    if (keyCode == Event.BACK_SPACE)
                    {
                        // Handle selection ending past the end of the
                        // string.
                        if(getSelectionStart() > fieldtext.length())
                        {
                            select(fieldtext.length(),fieldtext.length());
                        }


                        maskpointer = getSelectionStart();
                        oldfieldtext = new String(fieldtext);
                        oldunechoedtext = new String(unechoedtext);

                        if (maskpointer == 0 && getSelectionEnd() == maskpointer)
                        {
                            beep();
                            return true;
                        }

                        if (maskpointer==0 && (getSelectionEnd() >= fieldtext.length()))
                        {
                            fieldtext = new String("");
                            unechoedtext = new String("");
                            addMask();
                            return true;
                        }
                        else if (maskpointer==0 && (getSelectionEnd() > maskpointer))
                        {
                            fieldtext = new String(fieldtext.substring(getSelectionEnd()));
                            backspaceCleanUp();
                            addMask();
                            return true;
                        }
                        else if (getSelectionEnd() > fieldtext.length())
                        {
                            fieldtext = new String(fieldtext.substring(0,maskpointer));
                            unechoedtext = new String(unechoedtext.substring(0,maskpointer));
                            addMask();
                            return true;
                        }
                        else if (getSelectionEnd() > maskpointer)
                        {
                            fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(fieldtext.substring(getSelectionEnd())).toString()); //substr around selection
                            backspaceCleanUp();
                            addMask();
                            return true;
                        }
                        while (maskpointer > 0)
                        {
                            maskpointer--;
                            fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(fieldtext.substring(maskpointer + 1)).toString());
                            unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,maskpointer))).append(unechoedtext.substring(maskpointer + 1)).toString());
                            if (checkMaskChar(new String(mask.substring(maskpointer,maskpointer + 1))))
                                break;
                        }

                        if (maskpointer < fieldtext.length())
                            backspaceCleanUp();
                        addMask();
                        return true;
                    }
                    if (keyCode == Event.DELETE)
                    {
                        // Handle selection ending past the end of the
                        // string.
                        if(getSelectionStart() > fieldtext.length())
                        {
                            select(fieldtext.length(),fieldtext.length());
                        }

                        maskpointer = getSelectionStart();
                        int nSelEnd = getSelectionEnd();
                        oldfieldtext = new String(fieldtext);
                        oldunechoedtext = new String(unechoedtext);

                        if (maskpointer == fieldtext.length())
                        {
                            beep();
                            return true;
                        }
                        else if(maskpointer == 0 && nSelEnd >= fieldtext.length())
                        {
                            fieldtext = new String("");
                            unechoedtext = new String("");
                            addMask();
                            return true;
                        }
                        else if (nSelEnd>=fieldtext.length())
                        {
                            fieldtext = new String(fieldtext.substring(0,maskpointer));
                            unechoedtext = new String(unechoedtext.substring(0,maskpointer));
                            addMask();
                            return true;
                        }
                        else if (maskpointer == nSelEnd)
                        {
                            while (maskpointer < fieldtext.length() - 1 )
                            {
                                fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(fieldtext.substring(maskpointer + 1)).toString());
                                if (checkMaskChar(new String(mask.substring(maskpointer,maskpointer + 1))))
                                    break;
                                maskpointer++;
                            }
                            deleteCleanUp();
                            addMask();
                            return true;
                        }
                        else
                        {
                            fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(fieldtext.substring(nSelEnd)).toString());
                            unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,maskpointer))).append(unechoedtext.substring(nSelEnd)).toString());
                            deleteMultiCleanUp();
                            addMask();
                            return true;
                        }
                    }
                }
                break;

            case Event.KEY_RELEASE:
                {
                    // Reported here only, as without a mask: TextFieldEx would report it again.
                    if (e.key == Event.ENTER || e.key == '\r')
                    {
                        notifyActionListeners( new Action_Event( this, 10700, null));
                        return false;
                    }

                    break;
                }
        }

        return super.handleEvent(e);
    }

    /**
    This overrides the setText method.  Places the supplied string in
    the field with the mask applied; if no mask is set, a mask
    accepting any character is created for the length of the string.

    @param s
    The string to place in the view.
    */
    public void setText(String s)
    {
        fieldtext = new String(s);
        unechoedtext = new String(s);
        if (mask == null)
		{
            String newMask = new String("");
            for (int i = 0; i < s.length(); i++)
			{
                newMask = new StringBuffer(String.valueOf(newMask)).append("c").toString();
			}
            setMask(newMask);
            setText(s);
            return;
        }
        addMask();
    }

    /**
    Add this object's mask to the fieldtext.
    */
    void addMask()
    {
        if (fieldtext.length() < maskdisplay.length())
            super.setText( new StringBuffer(String.valueOf(fieldtext)).append(maskdisplay.substring(fieldtext.length())).toString());
        else
        	super.setText( fieldtext);
        if (maskpointer >= mask.length())
        {
            select(mask.length(),mask.length());
            maskpointer = mask.length();
            return;
        }
        select(maskpointer,maskpointer);
    }

    /*
    Move mask chars into place
    */
    void insertCleanUp()
    {
        int pos = 0;
        String fieldChar;
        String maskChar = new String(mask.substring(pos,pos + 1));

        if (maskpointer < fieldtext.length())
        {
            pos = maskpointer;
            maskChar = new String(mask.substring(pos,pos + 1));
            while (pos + 2 <= fieldtext.length())
            {
                if (!checkMaskChar(maskChar))
                {
                    fieldChar = new String(fieldtext.substring(pos,pos + 1));
                    fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,pos))).append(mask.substring(pos,pos + 1)).append(fieldChar.toString()).append(fieldtext.substring(pos + 2)).toString());
                    String unechoedChar = new String(unechoedtext.substring(pos,pos + 1));
                    unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,pos))).append(mask.substring(pos,pos + 1)).append(unechoedChar.toString()).append(unechoedtext.substring(pos + 2)).toString());
                }
                maskChar = new String(mask.substring(++pos,pos + 1));
            }
        }

        while (!checkMaskChar(maskChar))
        {
            fieldChar = new String(fieldtext.substring(pos,pos + 1));
            fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,pos))).append(mask.substring(pos,pos + 1)).append(fieldChar.toString()).toString());
            String unechoedChar = new String(unechoedtext.substring(pos,pos + 1));
            unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,pos))).append(mask.substring(pos,pos + 1)).append(unechoedChar.toString()).toString());
            maskChar = new String(mask.substring(++pos,pos + 1));
        }
    }

    /*
    Move mask chars into place
    */
    void deleteCleanUp()
    {
        int nEnd = getSelectionEnd();
        int nStart = getSelectionStart();

        // Handle selection ending past the end of the string.
        if(nStart > fieldtext.length())
        {
            nStart = maskpointer;
        }

        fieldtext = new String(fieldtext.substring(0,nStart));
        unechoedtext = new String(unechoedtext.substring(0,nStart));

        buildNewMask(fieldtext.length(),nEnd);
    }

    /*
    Move mask chars into place
    */
    void deleteMultiCleanUp()
    {
        int iend;
        int nStart   = getSelectionStart();
        if ( nStart != getSelectionEnd() )
            iend = getSelectionEnd() - 1;
        else
            iend = getSelectionEnd();

        int pos = nStart;

        // Handle selection ending past the end of the string.
        if(pos > fieldtext.length())
        {
            pos = maskpointer;
        }

        fieldtext = new String(fieldtext.substring(0,pos));
        unechoedtext = new String(unechoedtext.substring(0,pos));

        buildNewMask(fieldtext.length(),iend);
    }

    /*
    Move mask chars into place
    */
    void backspaceCleanUp()
    {
        int iend = getSelectionEnd() - 1;
        fieldtext = new String(fieldtext.substring(0,maskpointer));
        unechoedtext = new String(unechoedtext.substring(0,maskpointer));

        buildNewMask(fieldtext.length(),iend);
    }

    /**
    Rebuilds the text after the given positions from the old text,
    putting the fixed mask characters back in place.
    */
    void buildNewMask(int startFieldPos, int startMaskPos)
    {
        String fieldChar;
        String unechoedChar;
        int i = startFieldPos;
        int pos = startMaskPos;

        do
        {
            if (pos + 1 >= oldfieldtext.length())
                break;

            // Advance to the next input position of the old text; fixed
            // characters are skipped without checking the end again.
            do
            {
                pos++;
                if (pos == oldfieldtext.length())
                {
                    if (pos < mask.length() && checkMaskChar(new String(mask.substring(pos,pos + 1))))
                    {
                        fieldChar = new String(oldfieldtext.substring(pos));
                        unechoedChar = new String(oldunechoedtext.substring(pos));
                    }
                    else
                    {
                        fieldChar = new String("");
                        unechoedChar = new String("");
                    }
                    break;
                }
                if (checkMaskChar( new String(mask.substring(pos,pos + 1))))
                {
                    fieldChar = new String(oldfieldtext.substring(pos,pos + 1));
                    unechoedChar = new String(oldunechoedtext.substring(pos,pos + 1));
                    break;
                }
            }
            while (true);

            do
            {
                if (i == mask.length())
                {
                    if (checkMaskChar(new String(mask.substring(i))))
                    {
                        fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(fieldChar).toString());
                        unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(unechoedChar).toString());
                    }
                    else
                    {
                        fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(mask.substring(i)).toString());
                        unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(mask.substring(i)).toString());
                    }
                    break;
                }
                if (checkMaskChar(new String(mask.substring(i,i + 1))))
                {
                    fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(fieldChar).toString());
                    unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(unechoedChar).toString());
                    i++;
                    break;
                }
                fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(mask.substring(i,i + 1)).toString());
                unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(mask.substring(i,i + 1)).toString());
                i++;
            }
            while (true);
        }
        while (true);
    }


    /*
    handle 9 type
    */
    boolean validateNumeric(int k)
    {
      if (k >= '0' && k <= '9')
  	  {
          setKeyToString(k);
          return true;
  	  }
  	  beep();

	      return true;
    }


    /*
    A to Z
    */
    boolean validateCaps(int k)
    {
        if ((k >= 'a' && k <= 'z') || (k >= 'A' && k <= 'Z') || k == ' ' )
        {
            if (k >= 'a' && k <= 'z')
                k -= 0x20;
            setKeyToString(k);
        }
        else
        {
            beep();
        }
        return true;
    }

    /*
    0-9, A-Z, a-z
    */
    boolean validateAlphaNumericCaps(int k)
    {
        if ((k >= 'a' && k <= 'z') || (k >= 'A' && k <= 'Z') || (k >= '0' && k <= '9') || k == ' ')
        {
            if (k >= 'a' && k <= 'z')
                k -= 0x20;

            setKeyToString(k);
        }
        else
		{
            beep();
		}

        return true;
    }


    /*
    0-9, A-Z, a-z
    */
    boolean validateAlphaNumeric(int k)
    {
        if ((k >= 'a' && k <= 'z') || (k >= 'A' && k <= 'Z') || (k >= '0' && k <= '9') || k == ' ')
		{
            setKeyToString(k);
		}
        else
		{
            beep();
		}

        return true;
    }


    /*
    A to Z or a to z
    */
    boolean validateAlpha(int k)
    {
        if ((k >= 'a' && k <= 'z') || (k >= 'A' && k <= 'Z') || k == ' ')
		{
            setKeyToString(k);
		}
        else
		{
            beep();
		}

        return true;
    }


    /*
    Any character
    */
    boolean validateChars(int k)
    {
        setKeyToString(k);
        return true;
    }


    /*
    convert keycode to an appropriate string
    key, current string, and selection start and end
    */
    void setKeyToString(int keyCode)
    {
        if (maskpointer==0 && getSelectionEnd() >= fieldtext.length())
        {
			if (!widgetEchoCharIsSet())
			{
				fieldtext = new String(String.valueOf((char)keyCode));
			}
			else
			{
				fieldtext = new String(String.valueOf(getWidgetEchoChar()));
			}

            unechoedtext = new String(String.valueOf((char)keyCode));
        }
        else if (maskpointer==0 && getSelectionEnd() == getSelectionStart() )
        {
			if (!widgetEchoCharIsSet())
			{
				fieldtext = new String(new StringBuffer(String.valueOf(String.valueOf((char)keyCode))).append(fieldtext).toString());
			}
			else
			{
				fieldtext = new String(new StringBuffer(String.valueOf(String.valueOf(getWidgetEchoChar()))).append(fieldtext).toString());
			}

            unechoedtext = new String(new StringBuffer(String.valueOf(String.valueOf((char)keyCode))).append(unechoedtext).toString());
            insertCleanUp();

            select(1,1);
        }
        else if (getSelectionEnd() > fieldtext.length())
        {
			if (!widgetEchoCharIsSet())
			{
				fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).toString());
			}
			else
			{
				fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf(getWidgetEchoChar())).toString());
			}

            unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).toString());
        }
        else if (maskpointer == fieldtext.length() || (maskpointer == 0 && fieldtext.length() == 0) )
        {
			if (!widgetEchoCharIsSet())
			{
				fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(String.valueOf((char)keyCode)).toString());
			}
			else
			{
				fieldtext = new String(new StringBuffer(String.valueOf(fieldtext)).append(String.valueOf(getWidgetEchoChar())).toString());
			}

            unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext)).append(String.valueOf((char)keyCode)).toString());

        }
        else
        {
	    	if (getSelectionStart() == getSelectionEnd() )
                {

            	    if (!widgetEchoCharIsSet())
                    {
                    	fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).append(fieldtext.substring(maskpointer)).toString());
                    }
                    else
                    {
			fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf(getWidgetEchoChar())).append(fieldtext.substring(maskpointer)).toString());
		    }

                    unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).append(unechoedtext.substring(maskpointer)).toString());
                    insertCleanUp();
                }
                else
                {
                    oldfieldtext= new String(fieldtext);
                    oldunechoedtext= new String(unechoedtext);

             	       if (!widgetEchoCharIsSet())
                    {
                        fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).append(fieldtext.substring(getSelectionEnd())).toString());
                    }
                    else
                    {
			fieldtext = new String(new StringBuffer(String.valueOf(fieldtext.substring(0,maskpointer))).append(String.valueOf(getWidgetEchoChar())).append(fieldtext.substring(getSelectionEnd())).toString());
		    }

                    unechoedtext = new String(new StringBuffer(String.valueOf(unechoedtext.substring(0,maskpointer))).append(String.valueOf((char)keyCode)).append(unechoedtext.substring(getSelectionEnd())).toString());
                    insertMultiCleanUp();
                }
            }
            maskpointer++;
            addMask();
        }

        void insertMultiCleanUp()
        {
            fieldtext = new String(fieldtext.substring(0,maskpointer + 1));
            unechoedtext = new String(unechoedtext.substring(0,maskpointer + 1));
            buildNewMask(fieldtext.length(),getSelectionEnd() - 1);
        }

        public synchronized void addActionJSCompatListener( ActionJSCompatListener listener)
        {
            listeners.addElement( listener);
        }

        public synchronized void removeActionJSCompatListener( ActionJSCompatListener listener)
        {
            listeners.removeElement( listener);
        }

        protected void notifyActionListeners( ActionJSCompatEvent evt)
        {
            Vector l;
            synchronized( this)
            {
                	l = (Vector) listeners.clone();
            }
            for( int i = 0; i < l.size(); i++)
            {
                	((ActionJSCompatListener) l.elementAt( i)).actionPerformed( evt);
            }
        }
    }
