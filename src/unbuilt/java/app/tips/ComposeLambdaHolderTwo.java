package app.tips;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambda for {@link TipIconBox}. */
public abstract class ComposeLambdaHolderTwo {
    /**
     * Created once at class load and reused across compositions.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1566615981, TipIconBox.INSTANCE, false);


}
