/*
 * Constant ids that data binding uses to name layout variables in this module.
 */
package com.melrotix.shotshort.home;

public class BR {
  /**
   * The home layouts declare no variables; _all (0) is the only id.
   */
  public static final int _all = 0;
}
