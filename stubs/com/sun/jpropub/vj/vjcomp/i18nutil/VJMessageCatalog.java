// Plain stand-in for the visual builder's message lookup (see ../VJComponent.java).
package com.sun.jpropub.vj.vjcomp.i18nutil;

import java.util.ResourceBundle;

public class VJMessageCatalog {

  /**
   * The bundle's string for the key, or the key itself when the bundle or the key is missing.
   */
  public static String getMessage(ResourceBundle bundle, String key) {
    try {
      return bundle.getString(key);
    } catch (Exception e) {
      return key;
    }
  }
}
