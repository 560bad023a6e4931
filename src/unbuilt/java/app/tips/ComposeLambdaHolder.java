/*
 * Creates two composable lambdas once at class load, each from a fixed integer key and a singleton
 * content object, and shares them through static fields.
 */
package app.tips;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas. */
public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(1743651894, GiftDialogContent2.INSTANCE, false);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(-757391982, DefaultButtonContent.INSTANCE, false);


}
