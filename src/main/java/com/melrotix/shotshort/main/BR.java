/*
 * Assigns integer ids to binding variable names, with _all as zero.
 */
package com.melrotix.shotshort.main;

public class BR {
  public static final int _all = 0;

  public static final int data1 = 1;

  public static final int data2 = 2;
}
