// Plain stand-in for the visual builder's component info base class (see VJComponent.java).
package com.sun.jpropub.vj.vjcomp;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class SimpleVJComponentInfo {

  /**
   * Loads an image resource that lies beside the subclass, or returns null when there is none.
   */
  public Image loadImage(String resourceName) {
    URL url = getClass().getResource(resourceName);
    if (url == null) {
      return null;
    }
    return Toolkit.getDefaultToolkit().createImage(url);
  }
}
