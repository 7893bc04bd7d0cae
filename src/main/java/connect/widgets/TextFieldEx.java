/*
 * A TextField with two added behaviours. For JDK 1.0 style event handling, releasing Enter or
 * carriage return sends an Action_Event to the registered ActionJSCompat listeners. postEvent also
 * records whether a key press was taken, so that a class-wide key listener can consume the
 * keystroke that follows. On platforms whose os.name starts with "S" or "OSF", the field uses a
 * shared 10-point Dialog font and reports a height of at least 29 pixels. setBounds and reshape
 * raise the height to 29 only when the name starts with "S".
 */
package connect.widgets;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;
import COM.elrorio.compat102.fake11.Action_Event;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import sunw.io.Serializable;

public class TextFieldEx extends TextField implements Serializable {

    /**
     * Shared by all instances. It is created by the first platform() call that needs it and reused
     * after that.
     */
    private static Font f = null;

    /**
     * Set for each instance in platform(). It turns on the 29-pixel height floor in the preferred
     * and minimum size methods.
     */
    private boolean bOsFlag = false;

    /**
     * Listeners for the faked action events. add, remove and the copy made in
     * notifyActionListeners all hold this object's lock.
     */
    private Vector      listeners = new Vector();

    /**
     *  an ID that can be used to identify the text field.
     */
    public int  nTextFieldId = -1;

    /**
     * Set when handleEvent took the last key press. As in JDK 1.0 and 1.1, a taken key press
     * eats its keystroke, so the key typed event that follows is consumed before the peer
     * inserts its character.
     */
    private transient boolean bKeyTaken = false;

    static {
        // Registered once, when the class loads, on the default toolkit. It sees key events for
        // every component, so it acts only on TextFieldEx sources whose flag is set. Clearing the
        // flag first limits the consuming to the single key typed event after a taken press.
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent e) {
                if ((e.getID() == KeyEvent.KEY_TYPED) && (e.getSource() instanceof TextFieldEx)
                        && ((TextFieldEx) e.getSource()).bKeyTaken) {
                    ((TextFieldEx) e.getSource()).bKeyTaken = false;
                    ((KeyEvent) e).consume();
                }
            }
        }, AWTEvent.KEY_EVENT_MASK);
    }


    public TextFieldEx() {
        super();
        platform();
    }

    //-----------------------------------------------
    // constructor
    //-----------------------------------------------
    public TextFieldEx(String text) {
        super(text);
        platform();
    }

    //-----------------------------------------------
    // constructor
    //-----------------------------------------------
    public TextFieldEx(int id) {
        super();
        nTextFieldId = id;
        platform();
    }

    //-----------------------------------------------
    // constructor
    //-----------------------------------------------
    public TextFieldEx(int id, String text) {
        super(text);
        nTextFieldId = id;
        platform();
    }

    //--------------------------------------------------------------------------
    /**
     *  On platforms whose name starts with "S" or "OSF", a small Dialog font
     *  is used and a minimum height is enforced.
     *  The font is created lazily (upon first use).
     */
    //--------------------------------------------------------------------------
    private void platform() {
        String  sOs = System.getProperty("os.name");

        if ((sOs.startsWith("S")) || (sOs.startsWith("OSF"))) {
            bOsFlag = true;

            if (f == null) {
                f = new Font("Dialog", Font.PLAIN, 10);
            }
            setFont(f);
        } else {
            bOsFlag = false;
        }
    }

    public Dimension preferredSize() {
        return getPreferredSizeImpl();
    }

    public Dimension getPreferredSize() {
        return getPreferredSizeImpl();
    }

    //--------------------------------------------------------------------------
    // private
    //--------------------------------------------------------------------------
    private Dimension getPreferredSizeImpl() {
        // Example with bOsFlag set: a native height of 22 becomes 29, while a height of 31 is
        // kept.
        Dimension big = super.preferredSize();

        if (bOsFlag) {
            if (big.height < 29) {
               big.height = 29;
            }
        }

        return big;
    }

    public Dimension minimumSize() {
        return getMinimumSizeImpl();
    }

    public Dimension getMinimumSize() {
        return getMinimumSizeImpl();
    }

    //--------------------------------------------------------------------------
    // private
    //--------------------------------------------------------------------------
    private Dimension getMinimumSizeImpl() {
        Dimension big = super.minimumSize();

        if (bOsFlag) {
            if (big.height < 29) {
               big.height = 29;
            }
        }

        return big;
    }

    public synchronized void reshape(int x, int y, int width, int height) {
        setBoundsImpl(x, y, width, height);
    }

    public synchronized void setBounds(int x, int y, int width, int height) {
        setBoundsImpl(x, y, width, height);
    }

    //-----------------------------------------------
    // private
    //-----------------------------------------------
    private synchronized void setBoundsImpl(int x, int y, int width, int height) {
        // This calls super.reshape because Component.setBounds delegates to reshape. Calling
        // super.setBounds here would come back into the overridden reshape and loop.
        super.reshape(x, y, width, bestHeight(height));
    }

    /**
     * Reads os.name on every call. Only the "S" prefix counts here, unlike platform(), which also
     * accepts "OSF". On such a platform a request of 20 becomes 29, and 40 stays 40.
     */
    public static int bestHeight(int desired) {
        String  sOs = System.getProperty("os.name");

        if (sOs.startsWith("S")) {
            return Math.max(desired, 29);
        }

        return desired;
    }

    //----------------------------------------------------------------------------
    // this is to fake out a Action_Event
    //----------------------------------------------------------------------------
    public boolean handleEvent(Event evt) {
        switch(evt.id) {
            case Event.KEY_RELEASE:
                // Both line feed and carriage return count as Enter. The event still goes on to
                // the superclass afterwards.
                if ((evt.key == Event.ENTER) || (evt.key == '\r')) {
                    notifyActionListeners(new Action_Event(this, 10700, null));
                }
        }

        return super.handleEvent(evt);
    }

    public boolean postEvent(Event evt) {
        boolean bTaken = super.postEvent(evt);

        // Only key presses update the flag, so a later press that the superclass did not take
        // resets it to false.
        if (evt.id == Event.KEY_PRESS) {
            bKeyTaken = bTaken;
        }

        return bTaken;
    }

    ///////////////////////////////////////////////////////////////////
    // ActionJSCompat listener callback stuff
    ///////////////////////////////////////////////////////////////////

    public synchronized void addActionJSCompatListener(ActionJSCompatListener l) {
        listeners.addElement(l);
    }

    public synchronized void removeActionJSCompatListener(ActionJSCompatListener l) {
        listeners.removeElement(l);
    }

    protected void notifyActionListeners(ActionJSCompatEvent e) {

        Vector  tmpListeners = null;

        synchronized(this) {
            // The copy is made under the lock, so listeners can be added or removed from inside
            // actionPerformed without affecting this loop.
            tmpListeners = (Vector) listeners.clone();
        }

        if (tmpListeners != null) {
            for (int i = 0 ; i < tmpListeners.size() ; i++) {
                ((ActionJSCompatListener) tmpListeners.elementAt(i)).actionPerformed(e);
            }
        }
    }
}
