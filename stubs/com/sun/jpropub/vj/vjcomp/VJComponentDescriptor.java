// Plain stand-in for the visual builder's component descriptor (see VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

/**
 * Names the component class the builder creates, its UI class and its customizer class.
 */
public class VJComponentDescriptor {

  private Class componentClass;
  private Class uiClass;
  private Class customizerClass;
  private String manufacturerName;
  private String displayName;

  public VJComponentDescriptor(Class componentClass, Class uiClass, Class customizerClass) {
    this.componentClass = componentClass;
    this.uiClass = uiClass;
    this.customizerClass = customizerClass;
  }

  public Class getComponentClass() {
    return componentClass;
  }

  public Class getUIClass() {
    return uiClass;
  }

  public Class getCustomizerClass() {
    return customizerClass;
  }

  public void setManufacturerName(String manufacturerName) {
    this.manufacturerName = manufacturerName;
  }

  public String getManufacturerName() {
    return manufacturerName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
