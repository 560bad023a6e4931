package app.debug2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    /**
     * Created once at class load and reused by every composition.
     */
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-2069401725, ColorSource.INSTANCE, false);
}
