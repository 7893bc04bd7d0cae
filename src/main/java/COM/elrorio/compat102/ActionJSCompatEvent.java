package COM.elrorio.compat102;

/**
 * Action event carrying a command string and modifiers.
 */
public interface ActionJSCompatEvent extends AWTJSCompatEvent {
	/**
	 * Returns the modifier key bits held during the action.
	 */
	public int getModifiers();

	public String getActionCommand();
}
