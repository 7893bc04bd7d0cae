/*
 * Callback interface that receives each action event a source delivers.
 */
package COM.elrorio.compat102;

import sunw.util.EventListener;

/**
 * Listener for action events.
 */
public interface ActionJSCompatListener extends EventListener {
	public void actionPerformed(ActionJSCompatEvent event);
}
