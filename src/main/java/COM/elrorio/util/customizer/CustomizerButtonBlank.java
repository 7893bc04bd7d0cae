/*
 * A blank bevelled push button drawn on a Canvas, which can also act as a toggle in check mode and
 * can fire repeated actions while held. Mouse, key and focus events reach the process*Event
 * overrides, which update the pressed, checked, tracking and focus flags and repaint. On release
 * they post an old-style ACTION_EVENT carrying buttonId and dispatch an ActionEvent, which
 * processActionEvent hands to the registered ActionListeners. With notify-while-pressed on, a
 * mouse press starts a thread running run(), which dispatches BUTTON_AUTO events until a release
 * or disabling clears bRunning.
 */
package COM.elrorio.util.customizer;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

public class CustomizerButtonBlank extends Canvas implements Runnable, Serializable
{
    /**
     * Action event ids: BUTTON_PRESSED is dispatched on a completed click or space release,
     * BUTTON_AUTO on each repeat of the held-button thread.
     */
    public static final int BUTTON_PRESSED = 10310;
    public static final int BUTTON_AUTO = 10311;

    // -------------------------------------------------
    // Data members
    // -------------------------------------------------

    private boolean bCheckMode = false;
    /**
     * Flipped on each completed click or space release, but only in check mode; setButtonChecked
     * also ignores changes outside check mode.
     */
    private boolean bChecked = false;
    /**
     * Drawn sunken while true; the repeat thread fires only while it is set.
     */
    private boolean bPressed = false;
    private boolean bFocus = false;
    private boolean bEnabled = true;
    /**
     * Set by a mouse press that started inside the button; a release counts as a click only if
     * tracking and inside are both true.
     */
    private boolean bTracking = false;
    /**
     * Follows MOUSE_ENTERED and MOUSE_EXITED; a press is ignored unless the pointer entered first.
     */
    private boolean bInside = false;
    private boolean bNotifyWhilePressed = false;
    /**
     * True while this button's repeat thread runs.
     */
    private transient boolean bRunning;

    /**
     * msDelay is the wait in milliseconds before the first repeat, msPause the wait between
     * repeats; both stay -1 until setNotifyWhilePressed or setDelayValues sets them.
     */
    private long msDelay = -1;
    private long msPause = -1;
    private int notifyId = -1;
    /**
     * run only tests this for null: a repeat fires only when it is set, and the events still go to
     * this button's own listeners.
     */
    private Component notifyee;
    /**
     * Transient, so a deserialized button has no repeat thread.
     */
    private transient Thread thread;

    /**
     * Background colours applied by setEnabledImpl when the enabled state changes, and at once by
     * the matching setter if the button is already in that state.
     */
    private Color cBackgroundEnabled = Color.lightGray;
    private Color cBackgroundDisabled = Color.lightGray;
    private boolean bShowFocus = true;

    /**
     * Carried as an Integer in the old-style ACTION_EVENT posted on each click.
     */
    public int buttonId = -1;

	/**
	 * When serializeListeners is true both listener fields name the same Vector, so listeners are
	 * saved with the button; when false only the transient field holds them. A transient field
	 * comes back null after deserialization, which the null checks in add, remove and
	 * processActionEvent cover.
	 */
	private boolean serializeListeners = true;
	protected Vector actionListenersSerializable;
	protected transient Vector actionListenersTransient = new Vector();

	// -------------------------------------------------
	// Construction
	// -------------------------------------------------

    public CustomizerButtonBlank()
    {
		// Creates an enabled button.
		this(true);
    }


	public CustomizerButtonBlank(int buttonId, boolean enabled) {
		this(enabled);
		this.buttonId = buttonId;
	}


	public CustomizerButtonBlank(boolean enabled)
    {
			// Starts in serializable mode with both fields naming the one Vector the transient
			// field's initializer created.
			actionListenersSerializable = actionListenersTransient;
		// Enabling these masks makes AWT route the events to the process*Event overrides below
		// even with no listener registered.
		enableEvents(AWTEvent.ACTION_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
			AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
		// Also resets the pressed, checked, focus and tracking flags and sets the matching
		// background.
		enable(enabled);
    }


	public void setListenersSerializable(boolean serializable) {
		if (serializeListeners != serializable) {
			serializeListeners = serializable;
			// The listeners registered so far carry over, and leave the serializable field when
			// they are no longer to be serialized.
			if (serializeListeners)
				actionListenersSerializable = actionListenersTransient;
			else {
				actionListenersTransient = actionListenersSerializable;
				actionListenersSerializable = null;
			}
		}
	}

	public boolean getListenersSerializable() {
		return serializeListeners;
	}

	public int getButtonId() {
		return buttonId;
	}

	public void setButtonId(int id) {
		buttonId = id;
	}

    // -------------------------------------------------
	// Bean-like getters and setters
	// -------------------------------------------------

	public boolean getStandardMode()
	{
		// Standard mode is simply the opposite of check mode.
		if (bCheckMode)
			return false;
		else
			return true;
	}

	public void setStandardMode(boolean b)
	{
		// Equal values mean the mode really changes, since standard is the negation of check; e.g.
		// bCheckMode false and b false switches to check mode.
		if (bCheckMode == b)
		{
			bCheckMode = !b;
			repaint();
		}
	}

	public boolean getCheckMode()
	{
		return bCheckMode;
	}

	public void setCheckMode(boolean b)
	{
		if (bCheckMode != b)
		{
			bCheckMode = b;
			repaint();
		}
	}

    // -------------------------------------------------
    // Switching between enabled and disabled
    // -------------------------------------------------

	public void enable()
	{
		setEnabledImpl(true);
    }
    

	public void setEnabled(boolean b)
	{
		setEnabledImpl(b);
	}
    

    protected void setEnabledImpl(boolean b)
    {
	    if (b)
	    {
			super.enable();
			bEnabled = true;
			setBackground(cBackgroundEnabled);
			repaint();
	    }
	    else
	    {
			// Disabling stops any repeat thread: the interrupt wakes its sleep and bRunning false
			// ends its loop.
			if (thread != null)
			{
			    thread.interrupt();
			    thread = null;
			}
			bRunning = false;
			bEnabled = false;
			setBackground(cBackgroundDisabled);
			super.disable();
		    repaint();
	    }
	    // Either way the button comes back unpressed, unchecked and unfocused, so re-enabling also
	    // clears a check-mode toggle.
	    bPressed = false;
	    bChecked = false;
	    bFocus = false;
	    bTracking = false;
    }
	public void disable()
	{
		setEnabled(false);
	}
	public synchronized void enable(boolean b)
	{
		setEnabled(b);
	}
	public boolean isEnabled()
	{
		return getEnabledImpl();
	}
	public boolean getEnabled()
	{
		return getEnabledImpl();
	}
	private boolean getEnabledImpl()
    {
			return bEnabled;
    }

	public boolean threadRunning()
	{
		return getThreadRunningImpl();
    }
    

	public boolean getThreadRunning()
	{
		return getThreadRunningImpl();
    }
    

	private boolean getThreadRunningImpl()
	{
		return bRunning;
    }



	public boolean isPressed() {
		return getButtonPressedImpl();
	}


	public boolean getButtonPressed() {
		return getButtonPressedImpl();
	}


	private boolean getButtonPressedImpl()
    {
			return bPressed;
    }


	public boolean isChecked() {
		return getButtonCheckedImpl();
	}
    

	public boolean getButtonChecked() {
		return getButtonCheckedImpl();
	}
    

	private boolean getButtonCheckedImpl()
	{
		return bChecked;
    }



	public void setChecked(boolean b) {
		setButtonCheckedImpl(b);
	}


	public void setButtonChecked(boolean b) {
		setButtonCheckedImpl(b);
	}


	private void setButtonCheckedImpl(boolean b)
    {
			// Outside check mode the call is ignored, so setChecked(true) on a standard button
			// leaves it unchecked.
			if (bCheckMode && bChecked != b)
			{
				bChecked = b;
				repaint();
			}
    }


	public boolean hasFocus() {
		return getFocusImpl();
    }


	public boolean getFocus() {
		return getFocusImpl();
    }


	private boolean getFocusImpl()
	{
		return bFocus;
    }

	public void enableFocusIndicator(boolean b) {
		setFocusIndicatorEnabledImpl(b);
	}

	public void setFocusIndicatorEnabled(boolean b) {
		setFocusIndicatorEnabledImpl(b);
	}

	private void setFocusIndicatorEnabledImpl(boolean b)
	{
		if (bShowFocus != b)
		{
			bShowFocus = b;
			// The indicator is drawn for focus or tracking, but this repaint is issued only when
			// focused.
			if (bFocus)
			{
				repaint();
			}
		}
    }

	public boolean focusIndicatorEnabled() {
		return getFocusIndicatorEnabledImpl();
	}

	public boolean getFocusIndicatorEnabled() {
		return getFocusIndicatorEnabledImpl();
	}

	private boolean getFocusIndicatorEnabledImpl()
	{
		return bShowFocus;
    }

	// -------------------------------------------------
	// Action notification
	// -------------------------------------------------

	public synchronized void setNotifyWhilePressed(boolean bNotify, Component notifyee, long msDelay, long msPause, int notifyId)
	{
		// Takes effect at the next mouse press; a thread already running reads notifyee and
		// msPause afresh on each pass of its loop.
		bNotifyWhilePressed = bNotify;
		this.notifyee = notifyee;
		this.msDelay = msDelay;
		this.msPause = msPause;
		this.notifyId = notifyId;
    }

	public void setDelayValues(long msDelay, long msPause)
	{
		this.msDelay = msDelay;
		this.msPause = msPause;
	}

	// -------------------------------------------------
	// Runnable
	// -------------------------------------------------

    public void run()
    {
    	// Waits msDelay before the first repeat, then fires every msPause for as long as bRunning
    	// stays true, skipping the times when the pointer is outside the held button.
    	try
		{
			// An interrupt from release or disable ends the wait early; the loop then sees
			// bRunning false and exits.
			Thread.sleep(msDelay);
		}
		catch(InterruptedException e)
		{
		}

		while(bRunning)
		{
			// dispatchEvent runs on this thread, so listeners are called from the repeat thread.
			// Example: msDelay 500 and msPause 100 give the first BUTTON_AUTO about 500 ms after
			// the press, then about ten per second until release.
			if (notifyee != null && bPressed)
			{
				// Post action event (the simple way)
				dispatchEvent(new ActionEvent(this, BUTTON_AUTO, null));
			}

			try
			{
				Thread.sleep(msPause);
			}
			catch(InterruptedException e)
			{
			}
		}
    }

	// -------------------------------------------------
	// Painting
	// -------------------------------------------------

    public void update(Graphics g)
    {
	// Skips the default clear, since paint fills the whole area itself.
	paint(g);
    }

    public void paint(Graphics g)
    {
    	Color	cForeground = g.getColor();
		Rectangle rectBounds = bounds();

		g.setColor(getBackground());
		g.fillRect(0,0,rectBounds.width, rectBounds.height);

		// Shrinking by one puts the far border lines on the last pixel column and row; a 20x20
		// canvas draws its right and bottom edges at 19.
		rectBounds.width--;
		rectBounds.height--;

		// Draw border around canvas: top and left sides
		if (bPressed || bChecked) {
		    g.setColor(Color.black);
		    g.drawLine(0, 0, rectBounds.width -1 , 0);
		    g.drawLine(0, 0, 0, rectBounds.height - 1);
		}else {
		    g.setColor(Color.white);
		    g.drawLine(0, 0, rectBounds.width -1 , 0);
		    g.drawLine(0, 0, 0, rectBounds.height - 1);
		}

		// Draw inner gray shading line
		g.setColor(Color.gray);
		if (bPressed || bChecked) {
		    g.drawLine(1, 1, rectBounds.width - 1 , 1);
		    g.drawLine(1, 1, 1, rectBounds.height- 1);
		}else {
		    g.drawLine(1,rectBounds.height - 1 ,
			       rectBounds.width - 1, rectBounds.height - 1);
		    g.drawLine(rectBounds.width - 1, 1,
		    rectBounds.width - 1, rectBounds.height- 1);
		}

		// Draw border around canvas: bottom and right sides
		if (bPressed || bChecked) {
		    g.setColor(Color.white);
		} else {
		    g.setColor(Color.black);
		}
		g.drawLine(0 , rectBounds.height, rectBounds.width , rectBounds.height);
		g.drawLine(rectBounds.width, 0, rectBounds.width, rectBounds.height);

		// Draw focus indicator around canvas
		g.setColor(Color.black);
    	// Dotted rectangle two pixels inside the border, one dot every two pixels; e.g. width 20
    	// gives rectBounds.width 19, x 17 and top dots at 4, 6 up to 16.
    	if ((bTracking || bFocus) && bShowFocus)
    	{
    		int i, x, y;
    		for(i = 4, x = rectBounds.width - 2; i < x; i += 2)
    			g.drawLine(i, 2, i, 2);

    		for(i = 3, y = rectBounds.height - 2; i < y; i += 2)
    			g.drawLine(x, i, x, i);

    		for(i = 4; i < y; i += 2)
    			g.drawLine(2, i, 2, i);

    		for(i = 3, x = rectBounds.width - 2; i < x; i += 2)
    			g.drawLine(i, y, i, y);
    	}

		// Clips from the origin to width-4 by height-4, or width-2 by height-2 without the
		// indicator, so later drawing with g stops short of the right and bottom edges.
		if (bShowFocus)
	    	g.clipRect(0,0,rectBounds.width - 4, rectBounds.height - 4);
	    else
	    	g.clipRect(0,0,rectBounds.width - 2, rectBounds.height - 2);

		// Restores the colour the Graphics had on entry.
		g.setColor(cForeground);
    }

	// -------------------------------------------------
	// Event handling
	// -------------------------------------------------

	public void addActionListener(ActionListener al) {
		// Only the Vector matching the current mode is used; a null one, as after switching modes
		// or deserializing, is created on demand.
		if (serializeListeners) {
			if (actionListenersSerializable == null)
				actionListenersSerializable = new Vector();
			actionListenersSerializable.addElement(al);
		} else {
			if (actionListenersTransient == null)
				actionListenersTransient = new Vector();
			actionListenersTransient.addElement(al);
		}
	}

	public void removeActionListener(ActionListener al) {
		if (serializeListeners) {
			if (actionListenersSerializable != null)
				actionListenersSerializable.removeElement(al);
		}
		else {
			if (actionListenersTransient != null)
				actionListenersTransient.removeElement(al);
		}
	}

    protected void processEvent(AWTEvent e)
    {
    // The button's own dispatched ActionEvents arrive here and go to processActionEvent instead of
    // the superclass.
    if (e instanceof ActionEvent) {
	    processActionEvent((ActionEvent)e);
    } else {
	super.processEvent(e);
    }
    }

	protected void processActionEvent(ActionEvent ae) {
		Vector v = null;
		// The Vector is cloned under the lock so a listener may add or remove listeners without
		// disturbing the loop; the calls themselves still run inside the lock.
		synchronized (this) {
			if (serializeListeners) {
				if (actionListenersSerializable != null)
					v = (Vector) actionListenersSerializable.clone();
			} else {
				if (actionListenersTransient != null)
					v = (Vector) actionListenersTransient.clone();
			}
			if ( v != null ) {
				for (int i=0; i< v.size(); i++) {
					((ActionListener) v.elementAt(i)).actionPerformed(ae);
				}
			}
		}
	}


    protected void processMouseEvent(MouseEvent evt)
    {
		switch (evt.getID()) {

		    case MouseEvent.MOUSE_PRESSED:
					// A press counts only if the pointer has entered; then the button sinks and,
					// with notify-while-pressed on, a repeat thread starts.
					if(bInside)
					{
			    		bTracking = true;
			    		bPressed = true;
			    		// Testing bRunning keeps a second press from starting a second thread.
			    		if(bNotifyWhilePressed && !bRunning)
			    		{
						bRunning = true;
						thread = new Thread(this);
						thread.start();
			    		}
					}
					repaint();
					break;

				case MouseEvent.MOUSE_RELEASED:
					// Stops this button's repeat thread, waking it from its sleep.
					if(bRunning)
					{
						bRunning = false;
						thread.interrupt();
					}
					// A click needs the press to have started inside and the release to happen
					// inside; releasing outside only ends tracking.
					if(bInside && bTracking)
					{
			    		bPressed = false;
			    		if (bCheckMode)
			    			bChecked = !bChecked;
						repaint();
						// Both the old-style event with buttonId and the new ActionEvent go out,
						// after the repaint is requested.
						postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
						dispatchEvent(new ActionEvent(this, BUTTON_PRESSED, null));
					}
					bTracking = false;
					break;
				case MouseEvent.MOUSE_ENTERED:
					if(bTracking)
					{
						bPressed = true;
						// Moving back in while still holding the button lets the repeat thread
						// fire again.
						repaint();
					}
					bInside = true;
					break;
				case MouseEvent.MOUSE_EXITED:
					bInside = false;
					// No longer pressed, so the repeat thread fires nothing until the pointer is back.
					if(bPressed)
					{
						bPressed = false;
						repaint();
					}
					break;
			}
			super.processMouseEvent(evt);
    }

    protected void processKeyEvent(KeyEvent evt)
    {
		switch (evt.getID()) {
			case KeyEvent.KEY_PRESSED:
			    // Only the space key is handled; repeated KEY_PRESSED events from key auto-repeat
			    // just keep it pressed.
			    if(evt.getKeyCode() == KeyEvent.VK_SPACE) {
    			    if(!bPressed)
		    		{
						bPressed = true;
						repaint();
		    		}
				}
				break;

			case KeyEvent.KEY_RELEASED:
			    if(evt.getKeyCode() == KeyEvent.VK_SPACE)
			    {
					// Releasing space fires even if no press was seen first.
					bPressed = false;
				    if (bCheckMode)
				    {
				    	bChecked = !bChecked;
				    }
					repaint();
					postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
					dispatchEvent(new ActionEvent(this, BUTTON_PRESSED, null));
		    	}
				break;
		}
		super.processKeyEvent(evt);
    }

    protected void processFocusEvent(FocusEvent evt)
    {
		switch (evt.getID()) {
			case FocusEvent.FOCUS_GAINED:
			    bFocus = true;
			    // A repaint only matters when the indicator is shown.
			    if (bShowFocus) {
					repaint();
			    }
				break;
			case FocusEvent.FOCUS_LOST:
			    bFocus = false;
			    if (bShowFocus) {
					repaint();
			    }
				break;
		}
		super.processFocusEvent(evt);
    }

	// -------------------------------------------------
	// AWT 1.02 capabilities
	// -------------------------------------------------

    public Dimension preferredSize()
    {
		return getPreferredSizeImpl();
	}
    public Dimension getPreferredSize()
    {
		return getPreferredSizeImpl();
	}
    private Dimension getPreferredSizeImpl()
    {
		// The current size grown to at least the 9x9 minimum; e.g. a 5x20 button prefers 9x20.
		Dimension dimSize = size();
		Dimension dimMin = minimumSize();
		return new Dimension( Math.max( dimSize.width, dimMin.width ),
					  		Math.max( dimSize.height, dimMin.height ) );
    }

    public Dimension minimumSize()
    {
		return getMinimumSizeImpl();
	}
    public Dimension getMinimumSize()
    {
		return getMinimumSizeImpl();
	}
    private Dimension getMinimumSizeImpl()
    {
		return new Dimension(9, 9);
    }

	// -------------------------------------------------
	// AWT1.02 capabilities (additional): Enabled Disable handling
	// -------------------------------------------------

    public void setBackgroundEnabled(Color c)
    {
		setBackgroundEnabledColorImpl(c);
    }
    public void setBackgroundEnabledColor(Color c)
    {
		setBackgroundEnabledColorImpl(c);
    }
    private void setBackgroundEnabledColorImpl(Color c)
    {
		cBackgroundEnabled = c;
		// Applies the colour at once only in the matching state; otherwise setEnabledImpl applies
		// it on the next switch.
		if (isEnabled())
			super.setBackground(cBackgroundEnabled);
    }

    public void setBackgroundDisabled(Color c)
    {
		setBackgroundDisabledColorImpl(c);
    }
    public void setBackgroundDisabledColor(Color c)
    {
		setBackgroundDisabledColorImpl(c);
    }
    private void setBackgroundDisabledColorImpl(Color c)
    {
		cBackgroundDisabled = c;
		// Same rule as the enabled colour, for the disabled state.
		if (!isEnabled())
			super.setBackground(cBackgroundDisabled);
    }
}
