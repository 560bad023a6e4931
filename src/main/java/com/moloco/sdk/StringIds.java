/*
 * Holds three int ids named after display strings, in public static fields that are not final.
 */
package com.moloco.sdk;

public abstract class StringIds {
    public static int com_moloco_sdk_xenoss_player_learn_more =
            2131886265;
    public static int com_moloco_sdk_xenoss_player_skip = 2131886266;

    public static int moloco_sponsored = 2131886571;
}
