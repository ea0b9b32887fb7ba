/*
 * Three public int constants whose names spell their values: 0, 1 and 2.
 */
package com.melrotix.shotshort;

public class IntConstants {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
}
