/*
 * Exposes seven font resource ids from R as static int fields: three weight-named ids each for the
 * din and rubik families, plus glowing_midnight.
 */
package app.dimen;

import com.melnelia.housecolor.R;

public abstract class FontRes {
    public static int din_bold = R.font.din_bold;
    public static int din_medium = R.font.din_medium;
    public static int din_regular = R.font.din_regular;
    public static int glowing_midnight = R.font.glowing_midnight;
    public static int rubik_bold = R.font.rubik_bold;
    public static int rubik_medium = R.font.rubik_medium;
    public static int rubik_regular = R.font.rubik_regular;
}
