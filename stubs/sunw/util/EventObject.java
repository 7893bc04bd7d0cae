// Stand-in for the JDK 1.1 compatibility type sunw.util.EventObject, which no registry serves.
package sunw.util;

/**
 * An event with a source, the JDK 1.1 java.util.EventObject under its old name.
 */
public class EventObject extends java.util.EventObject {

    public EventObject(Object source) {
        super(source);
    }
}
