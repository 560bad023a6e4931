/*
 * Background coroutine body that produces one animation frame. It looks the resource id up in the
 * drawable's frame cache and, on a miss, decodes the frame from resources. Once the cache holds
 * prefetchCount entries, it first gives up a cached frame so that frame's memory can be reused. A
 * successful decode is cached. Whatever bitmap results, possibly null, is passed to an
 * ApplyBitmapJob launched on the main dispatcher in the scope captured by create.
 */
package app.animation3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Decodes a frame bitmap from resources, then hands it to the main dispatcher.
public final class DecodeBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final AnimatedFrameDrawable drawable;
   public final FrameRequest request;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      AnimatedFrameDrawable drawable = this.drawable;
      int resId = this.request.resId;
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Decoded bitmaps must be mutable so they can later serve as inBitmap for another decode.
      options.inMutable = true;
      Bitmap bitmap = (Bitmap)drawable.frameCache.get(resId);
      if (bitmap == null) {
         BitmapLruCache cache = drawable.frameCache;
         int cacheSize;
         synchronized (cache) {
            cacheSize = cache.size;
         }

         // Reuse starts only when the cache is full, e.g. with prefetchCount 3 and three cached
         // frames.
         if (cacheSize >= drawable.prefetchCount) {
            LinkedHashMap map = drawable.frameCache.map;
            Object candidate;
            if (map.size() > 0) {
               try {
                  // Keys are in access order, so the second-to-last is the frame used just before
                  // the newest. For keys 7, 8, 9 this picks 8; a single key gives no candidate.
                  Object[] keys = map.keySet().toArray();
                  if (keys.length - 2 >= 0) {
                     candidate = keys[keys.length - 2];
                  } else {
                     candidate = null;
                  }
               } catch (Exception e) {
                  candidate = null;
               }
            } else {
               candidate = null;
            }

            Integer idToRelease = (Integer)candidate;
            if (idToRelease != null) {
               // Reuse the released frame's memory for the new decode.
               Bitmap releaseBitmap = (Bitmap)drawable.frameCache.get(idToRelease);
               if (releaseBitmap != null) {
                  options.inBitmap = releaseBitmap;
               }

               BitmapLruCache releaseCache = drawable.frameCache;
               Object removed;
               synchronized (releaseCache) {
                  // Removed by hand rather than evicted, so no new weak reference is made to memory
                  // the decode will overwrite.
                  removed = releaseCache.map.remove(idToRelease);
                  if (removed != null) {
                     releaseCache.size--;
                  }
               }
               // A frame revived from an earlier eviction still has its weak reference; it goes too.
               synchronized (releaseCache.weakRefs) {
                  releaseCache.weakRefs.remove(idToRelease);
               }
               if (removed != null) {
                  releaseCache.entryRemoved(false, idToRelease, removed, null);
               }
            }
         }

         try {
            bitmap = BitmapFactory.decodeResource(drawable.resources, resId, options);
            if (bitmap != null) {
               drawable.frameCache.put(resId, bitmap);
            }
         } catch (OutOfMemoryError e) {
            // On running out of memory, every cached frame is dropped to free space and the bitmap
            // stays null.
            drawable.frameCache.trimToSize(-1);
         } catch (IllegalArgumentException e) {
            try {
               bitmap = BitmapFactory.decodeResource(drawable.resources, resId);
            } catch (OutOfMemoryError e2) {
               drawable.frameCache.trimToSize(-1);
               bitmap = null;
            } catch (Throwable e2) {
               bitmap = null;
            }
         }
      }

      // Applying the bitmap runs on the main dispatcher; this job returns without waiting for it.
      BuildersKt.launch(launchScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyBitmapJob(this.drawable, bitmap, null));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DecodeBitmapJob job = new DecodeBitmapJob(this.drawable, this.request, completion);
      // The launch value is the CoroutineScope later used to post ApplyBitmapJob.
      job.scope = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DecodeBitmapJob)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public DecodeBitmapJob(AnimatedFrameDrawable drawable, FrameRequest request, Continuation completion) {
      super(2, completion);
      this.drawable = drawable;
      this.request = request;
   }
}
