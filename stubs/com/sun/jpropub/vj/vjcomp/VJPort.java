// Plain stand-in for the visual builder's port type (see VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

import java.util.Vector;

/**
 * A port of a component. The host connects out ports to in ports; a message sent out of a port
 * reaches the component of every attached in port it is connected to.
 */
public class VJPort {

  private VJComponent component;
  private Object transfer;
  private int index = -1;
  private Vector connections = new Vector();

  public VJPort(VJComponent component, Object transfer) {
    this.component = component;
    this.transfer = transfer;
  }

  public int getIndex() {
    return index;
  }

  void setIndex(int index) {
    this.index = index;
  }

  /**
   * Called by the host to wire this port to an in port.
   */
  public void connect(VJPort inPort) {
    connections.addElement(inPort);
  }

  public void sendMessage(Object message) {
    Vector v = (Vector) connections.clone();
    for (int i = 0; i < v.size(); i++) {
      VJPort inPort = (VJPort) v.elementAt(i);
      // A detached port has no index and gets nothing.
      if (inPort.index >= 0) {
        inPort.component.receiveMessage(message, inPort.index);
      }
    }
  }
}
