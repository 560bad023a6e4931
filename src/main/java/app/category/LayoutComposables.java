/*
 * Builds two composable lambdas once at class load: contentLambda wraps the value from
 * getNoOpListContent, and overlayLambda wraps the one from PaintActionLambda's getContentNoOp.
 */
package app.category;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LayoutComposables {
    public static final ComposableLambdaImpl contentLambda;
    public static final ComposableLambdaImpl overlayLambda;

    static {
        Object content = NoOpListContentKt.getNoOpListContent();
        contentLambda = new ComposableLambdaImpl(280984152, false, content);
        Object overlay = PaintActionLambda.Companion.getContentNoOp();
        overlayLambda = new ComposableLambdaImpl(-1281326825, false, overlay);
    }
}
