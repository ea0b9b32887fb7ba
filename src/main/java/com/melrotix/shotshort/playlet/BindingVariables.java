/*
 * Integer ids of the data binding variables; the numbers must match the names registered in
 * BrIdNames in DataBinderMapperImpl.
 */
package com.melrotix.shotshort.playlet;

public class BindingVariables {
  public static final int ALL = 0;

  public static final int EPISODE;

  public static final int MODEL;

  static {
    EPISODE = 1;
    MODEL = 2;
  }
}
