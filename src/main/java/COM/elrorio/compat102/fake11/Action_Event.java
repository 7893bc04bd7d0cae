package COM.elrorio.compat102.fake11;

import COM.elrorio.compat102.ActionJSCompatEvent;

/**
 * Stand-in for the AWT action event, carrying a command string and the modifier keys.
 */
public class Action_Event extends AWT_Event implements ActionJSCompatEvent
{
    /**
     * Set only through the constructor.
     */
    protected String actionCommand;

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    protected int modifiers = 0;

    public Action_Event(Object source, int id, String command)
    {
		super(source, id);
		this.actionCommand = command;
    }

    public String getActionCommand() {
		return actionCommand;
    }

    public int getModifiers() {
		return modifiers;
    }
}
