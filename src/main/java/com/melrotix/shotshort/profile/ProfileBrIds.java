/*
 * Three fixed binding-variable ids, 0 to 2, with 0 named "_all".
 */
package com.melrotix.shotshort.profile;

public class ProfileBrIds {
  public static final int BR_ALL = 0;

  public static final int BR_VARIABLE_ONE = 1;

  public static final int BR_VARIABLE_TWO = 2;
}
