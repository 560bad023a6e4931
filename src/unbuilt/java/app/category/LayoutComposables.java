package app.category;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LayoutComposables {
    public static final ComposableLambdaImpl contentLambda;
    public static final ComposableLambdaImpl overlayLambda;

    static {
        // Both lambdas are created once at class load and shared; each wraps a singleton body.
        NoOpListContent content = NoOpListContent.INSTANCE;
        contentLambda = new ComposableLambdaImpl(280984152, content, false);
        PaintActionLambda overlay = PaintActionLambda.INSTANCE;
        overlayLambda = new ComposableLambdaImpl(-1281326825, overlay, false);
    }
}
