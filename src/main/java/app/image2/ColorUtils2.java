/*
 * Shared translucent white and black color ints, plus a brightness test for a packed color.
 */
package app.image2;

import android.graphics.Color;

public abstract class ColorUtils2 {
    public static final int transparentWhite = Color.parseColor("#33ffffff");
    public static final int transparentBlack = Color.parseColor("#33000000");
    public static final int lightWhite = Color.parseColor("#77ffffff");
    public static final int darkBlack = Color.parseColor("#57000000");

    // Perceived luminance above the threshold counts as a light color
    public static boolean isLightColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        // The weights sum to 1, so a gray of level k scores k: a gray of 136 counts as light,
        // while 135 does not, because the comparison is strict.
        return Color.blue(color) * 0.114F + (green * 0.587F + red * 0.299F) > 135.0F;
    }
}
