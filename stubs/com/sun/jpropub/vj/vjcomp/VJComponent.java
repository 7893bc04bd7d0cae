// Plain stand-in for the component API of the visual builder program that loads VJ components.
// The builder is not to be had here; this keeps a component's UI part and numbered ports so that
// the component's own code runs, and a host (an example or a test) wires the ports.
package com.sun.jpropub.vj.vjcomp;

import java.awt.Component;
import java.util.Vector;

/**
 * Base of a builder component. Ports are numbered in the order they are attached; a detached
 * port frees its number for the next one.
 */
public abstract class VJComponent {

  private Component uiComponent;
  private Vector ports = new Vector();
  private boolean transitional = false;
  private boolean runTime = false;

  public abstract void VJComponentInit(String builderName);

  public abstract void receiveMessage(Object message, int index);

  public void VJComponentInit(Component uiComponent, VJPort[] ports) {
    this.uiComponent = uiComponent;
    for (int i = 0; i < ports.length; i++) {
      addDynamicPort(ports[i]);
    }
  }

  public Component getUIComponent() {
    return uiComponent;
  }

  public Object getEnclosedBean() {
    return uiComponent;
  }

  /**
   * The attached port with this index, for the host to wire; null when there is none.
   */
  public VJPort getPort(int index) {
    return index < ports.size() ? (VJPort) ports.elementAt(index) : null;
  }

  /**
   * Gives the port the lowest index that no attached port holds.
   */
  public void addDynamicPort(VJPort port) {
    int index = ports.indexOf(null);
    if (index < 0) {
      index = ports.size();
      ports.addElement(port);
    }
    else {
      ports.setElementAt(port, index);
    }
    port.setIndex(index);
  }

  public void removeDynamicPort(VJPort port) {
    int index = ports.indexOf(port);
    if (index >= 0) {
      ports.setElementAt(null, index);
      port.setIndex(-1);
    }
  }

  public void setTransitional(boolean transitional) {
    this.transitional = transitional;
  }

  /**
   * Set by the host when it runs the built program rather than editing it.
   */
  public void setRunTime(boolean runTime) {
    this.runTime = runTime;
  }

  public boolean isRunTime() {
    return runTime;
  }
}
