/*
 * Holds one int id in a public static field that is not final, so it can be reassigned.
 */
package com.moloco.sdk;

public abstract class BoolIds {
    public static int isTablet = 2131034119;
}
