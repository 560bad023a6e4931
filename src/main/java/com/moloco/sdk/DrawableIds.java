/*
 * Collects int ids, one per named drawable, as public static fields of an abstract class that is
 * used only for these fields. The fields are not final, so callers read the current value at
 * runtime, and any code can reassign them. Each name has its own distinct value.
 */
package com.moloco.sdk;

public abstract class DrawableIds {
    public static int ic_round_close_24 = 2131231323;
    public static int ic_round_replay_24 = 2131231324;
    public static int ic_round_skip_next_24 = 2131231325;
    public static int ic_round_volume_off_24 = 2131231326;
    public static int ic_round_volume_up_24 = 2131231327;

    /**
     * These values form a second run of consecutive numbers, separate from the five above it.
     */
    public static int moloco_close = 2131231623;
    public static int moloco_privacy = 2131231624;
    public static int moloco_replay = 2131231625;
    public static int moloco_skip = 2131231626;
    public static int moloco_star = 2131231627;
    public static int moloco_twotone_pause_24 = 2131231628;
    public static int moloco_twotone_play_arrow_24 = 2131231629;
    public static int moloco_twotone_volume_off_24 = 2131231630;
    public static int moloco_twotone_volume_up_24 = 2131231631;
    public static int moloco_volume_off = 2131231632;
    public static int moloco_volume_on = 2131231633;
}
