package app.image2;

import android.net.Uri;
import app.share.ShareResultCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the image at $path with the given size and crop flag off the caller's thread, then reports
 * the outcome to the optional callback.
 */
public final class LoadUriCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $path;
    public final int $width;
    public final int $height;
    public final boolean $cropped;
    public final Function1 $callback;

    public LoadUriCoroutine(String str, int i, int i2, boolean z, ShareResultCallback shareResultCallback, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.$width = i;
        this.$height = i2;
        this.$cropped = z;
        this.$callback = shareResultCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // $callback is cast back to ShareResultCallback; the constructor only accepts that type,
        // so the cast always holds.
        return new LoadUriCoroutine(this.$path, this.$width, this.$height, this.$cropped, (ShareResultCallback) this.$callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadUriCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The fourth argument is always true for this call.
        Uri imageUri = ImageSaver.saveImage(this.$width, this.$height, this.$cropped, true, this.$path);
        Function1 function1 = this.$callback;
        // The callback may be null; when present, it gets true only if saveImage returned a Uri.
        if (function1 != null) {
            function1.invoke((boolean) (imageUri != null ? true : false));
        }
        return Unit.INSTANCE;
    }
}
