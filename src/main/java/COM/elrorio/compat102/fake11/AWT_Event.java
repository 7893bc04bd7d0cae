/*
 * Abstract event base that keeps an integer id and a consumed flag beside its source; toString
 * joins the class name, the subclass-supplied paramString and the source.
 */
package COM.elrorio.compat102.fake11;

import COM.elrorio.compat102.AWTJSCompatEvent;

import sunw.util.EventObject;

/**
 * Stand-in for the AWT event base class, built on sunw.util.EventObject.
 */
public abstract class AWT_Event extends EventObject implements AWTJSCompatEvent
{
    protected int id;

    protected boolean consumed = false;

    public static final int RESERVED_ID_MAX = 1999;

    public AWT_Event(Object source, int id)
    {
		super(source);
		this.id = id;
    }

    public int getID() {
		return id;
    }

    public String toString()
    {
        return getClass().getName() +
            "[" + paramString() + "] on " + getSource();
    }

    /**
     * An empty result makes toString print the brackets with nothing between them.
     */
    public String paramString() {
	return "";
    }

    protected void consume() {
		consumed = true;
    }

    protected boolean isConsumed() {
		return consumed;
    }
}
