/*
 * Exposes the three launcher mipmap resource ids from R as static int fields, read at class
 * initialization.
 */
package app.dimen;

import com.melnelia.housecolor.R;

public abstract class MipmapRes {
    public static int ic_launcher = R.mipmap.ic_launcher;
    public static int ic_launcher_foreground = R.mipmap.ic_launcher_foreground;
    public static int ic_launcher_round = R.mipmap.ic_launcher_round;
}
