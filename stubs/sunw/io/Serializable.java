// Stand-in for the JDK 1.1 compatibility type sunw.io.Serializable, which no registry serves.
package sunw.io;

/**
 * Marker for serializable classes, the JDK 1.1 java.io.Serializable under its old name.
 */
public interface Serializable extends java.io.Serializable {
}
