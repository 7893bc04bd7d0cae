// Plain stand-in for the visual builder's port descriptor (see VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

/**
 * Tells the builder a port's name, description, direction and data type.
 */
public class VJPortDescriptor {

  public static final int IN_ONLY = 1;
  public static final int OUT_ONLY = 2;

  private String name;
  private String description;
  private int direction;
  private int type;
  private Class componentClass;

  public VJPortDescriptor(String name, String description, int direction, int type,
                          Class componentClass) {
    this.name = name;
    this.description = description;
    this.direction = direction;
    this.type = type;
    this.componentClass = componentClass;
  }

  public String getName() {
    return name;
  }

  public int getDirection() {
    return direction;
  }
}
