package com.branono.shotshort.common;

// Data binding variable ids of this module.
public class VariableIds {
  /**
   * Matches the "_all" key 0 registered in DataBinderMapperImpl.
   */
  public static final int ALL = 0;

  public static final int VALUE_ONE = 1;
  public static final int VALUE_TWO = 2;
}
