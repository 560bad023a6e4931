/*
 * Holds the single raw resource id, region_sound, copied from R.
 */
package app.dimen;

import com.melnelia.housecolor.R;

public abstract class RawRes {
    public static int region_sound = R.raw.region_sound;
}
