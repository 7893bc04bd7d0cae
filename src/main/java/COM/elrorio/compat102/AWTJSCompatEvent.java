package COM.elrorio.compat102;

/**
 * AWT (Java 1.1) capable event.
 */
public interface AWTJSCompatEvent extends JSCompatEvent {
	/**
	 * Returns the numeric event type.
	 */
	public int getID();

	public Object getSource();
}
