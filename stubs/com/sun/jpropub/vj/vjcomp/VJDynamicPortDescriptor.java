// Plain stand-in for the visual builder's descriptor of a port added at design time (see
// VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

public class VJDynamicPortDescriptor extends VJPortDescriptor {

  private VJPort port;

  public VJDynamicPortDescriptor(VJPort port, String name, String description, int direction,
                                 int type, Class componentClass) {
    super(name, description, direction, type, componentClass);
    this.port = port;
  }
}
