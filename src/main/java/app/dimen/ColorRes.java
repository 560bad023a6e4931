/*
 * Copies ten color resource ids from the generated R class into public static int fields, filled
 * once when the class is first initialized; callers read ids from here rather than from R.
 */
package app.dimen;

import com.melnelia.housecolor.R;

public abstract class ColorRes {
    public static int black = R.color.black;
    public static int ic_launcher_background = R.color.ic_launcher_background;
    public static int purple_200 = R.color.purple_200;
    public static int purple_500 = R.color.purple_500;
    public static int purple_700 = R.color.purple_700;
    public static int splash_background = R.color.splash_background;
    public static int teal_200 = R.color.teal_200;
    public static int teal_700 = R.color.teal_700;
    public static int transparent = R.color.transparent;
    public static int white = R.color.white;
}
