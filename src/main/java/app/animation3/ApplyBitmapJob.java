/*
 * Coroutine body that shows one frame: it stores the given bitmap as the drawable's current bitmap
 * and asks the drawable to redraw. DecodeBitmapJob launches it on the main dispatcher once a
 * decode has finished.
 */
package app.animation3;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Shows a decoded frame on the drawable.
public final class ApplyBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AnimatedFrameDrawable target;
   public final Bitmap bitmap;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AnimatedFrameDrawable drawable = this.target;
      // A null bitmap from a failed decode is stored as it is, replacing the previous frame.
      drawable.currentBitmap = this.bitmap;
      drawable.invalidateSelf();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ApplyBitmapJob(this.target, this.bitmap, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to the same drawable and bitmap, then runs its body at once
      // with a Unit result.
      return ((ApplyBitmapJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public ApplyBitmapJob(AnimatedFrameDrawable target, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.target = target;
      this.bitmap = bitmap;
   }
}
