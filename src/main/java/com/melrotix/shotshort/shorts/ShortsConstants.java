/*
 * Small integer constants; VALUE_TWO is assigned once in the static initializer.
 */
package com.melrotix.shotshort.shorts;

public class ShortsConstants {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO;

    static {
        VALUE_TWO = 2;
    }
}
