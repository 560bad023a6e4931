/*
 * Wraps the shared ColorPaletteContent instance in one composable lambda, built once at class
 * load.
 */
package app.colordetail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OrientationSwitchMap {
    public static final ComposableLambdaImpl paletteContent;

    static {
        ColorPaletteContent content = ColorPaletteContent.INSTANCE;
        paletteContent = new ComposableLambdaImpl(1861460780, false, content);
    }
}
