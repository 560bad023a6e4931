/*
 * Creates three Compose lambda wrappers, one each for the daily, library and gallery tabs. Each
 * wraps a ComposableDestinationLambda constant under a fixed integer key and passes false as the
 * last argument.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HomeTabLambdas {
    public static final ComposableLambdaImpl dailyTabContent;
    public static final ComposableLambdaImpl galleryTabContent;
    public static final ComposableLambdaImpl libraryTabContent;

    static {
        // Each wrapper is built once, during class initialization, and every reader of these
        // fields shares it.
        ComposableDestinationLambda composableDestinationLambda = ComposableDestinationLambda.dailyTab;
        dailyTabContent = new ComposableLambdaImpl(1963417490, composableDestinationLambda, false);
        ComposableDestinationLambda composableDestinationLambda2 = ComposableDestinationLambda.libraryTab;
        libraryTabContent = new ComposableLambdaImpl(-1940994103, composableDestinationLambda2, false);
        ComposableDestinationLambda composableDestinationLambda3 = ComposableDestinationLambda.galleryTab;
        galleryTabContent = new ComposableLambdaImpl(1795989130, composableDestinationLambda3, false);
    }
}
