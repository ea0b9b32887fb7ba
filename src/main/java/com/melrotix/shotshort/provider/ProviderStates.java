/*
 * Three int constants with values 0, 1 and 2; as compile-time constants they can serve as switch
 * case labels.
 */
package com.melrotix.shotshort.provider;

public class ProviderStates {

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

}
