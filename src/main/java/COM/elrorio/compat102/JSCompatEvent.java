package COM.elrorio.compat102;

/**
 * Simple (blank) top level interface to serve as label.
 */
public interface JSCompatEvent {
}
