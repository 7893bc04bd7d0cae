// Plain stand-in for the visual builder's customizer interface (see VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

/**
 * A design-time editor for a component; the builder hands it the component with setObject.
 */
public interface VJCustomizer {

  public void setObject(Object component);

  public boolean isCommitNotificatonNeeded();

  public void commitChanges();
}
