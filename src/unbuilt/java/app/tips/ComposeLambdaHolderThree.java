package app.tips;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambda for {@link AnimatedTextLambda}. */
public abstract class ComposeLambdaHolderThree {
    /**
     * Created once at class load and reused across compositions.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1408851843, AnimatedTextLambda.INSTANCE, false);


}
