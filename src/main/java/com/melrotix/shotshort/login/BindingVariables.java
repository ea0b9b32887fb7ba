/*
 * Holds integer binding variable ids; ALL (0) is the id that DataBinderMapperImpl names "_all".
 */
package com.melrotix.shotshort.login;

public class BindingVariables {

    public static final int ALL = 0;
    public static final int VIEW_MODEL = 1;
    public static final int CLICK_HANDLER = 2;
}
