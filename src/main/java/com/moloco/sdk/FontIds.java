/*
 * Holds two int ids named after fonts, in static fields that are not final.
 */
package com.moloco.sdk;

public abstract class FontIds {
    public static int inter_regular = 2131296260;
    public static int montserrat_bold = 2131296270;
}
