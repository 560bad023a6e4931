package app.debug2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field is created once at class load, and every caller reuses that instance.
 */
public abstract class DialogLambdas {
    public static final ComposableLambdaImpl dialogTitleLambda = new ComposableLambdaImpl(-1768304895, ColoredItem.INSTANCE, false);
    public static final ComposableLambdaImpl dialogTextLambda = new ComposableLambdaImpl(-467488377, ImageResult.TEXT, false);
    public static final ComposableLambdaImpl dialogButtonLambda = new ComposableLambdaImpl(-1470570448, ImageResult.BUTTON, false);
}
