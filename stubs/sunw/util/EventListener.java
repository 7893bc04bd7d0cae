// Stand-in for the JDK 1.1 compatibility type sunw.util.EventListener, which no registry serves.
package sunw.util;

/**
 * Marker for listeners, the JDK 1.1 java.util.EventListener under its old name.
 */
public interface EventListener extends java.util.EventListener {
}
