/*
 * Turns in-memory image data into a fetch result, choosing the path by kind: 0 wraps a Bitmap as a
 * BitmapDrawable, 1 copies a ByteBuffer into an okio Buffer wrapped as a source result, and any
 * other kind takes a Drawable, rasterizing vector drawables with the request options. Every path
 * reports DataSource.MEMORY and finishes without suspending. data must match kind; a mismatched
 * cast fails with ClassCastException, which the catch rethrows unchanged.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.data.RequestOptions;
import app.util5.AppUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.t;
import coroutine.Continuation;
import graphics.ScaleCalculator;
import image.fetch.BufferedSourceHolder;
import image.fetch.DataSource;

import java.nio.ByteBuffer;

import okio.Buffer;

public final class ImageResultFetcher implements Fetcher {

    public final int kind;

    public final Object data;

    public final RequestOptions options;

    /**
     * kind is fixed at construction, so one instance always takes the same branch.
     */
    public ImageResultFetcher(Object data, RequestOptions options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.options.context;
                    Bitmap bitmap = (Bitmap) this.data;
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    DataSource source = DataSource.MEMORY;
                    return new ColorCount(drawable, false, source);
                }
                case 1: {
                    ByteBuffer byteBuffer = (ByteBuffer) this.data;
                    Buffer buffer;
                    try {
                        buffer = new Buffer();
                        // Buffer.write drains the ByteBuffer's remaining bytes and advances its
                        // position; the finally block sets it back to 0 even on failure, so the
                        // same data can be fetched again. A buffer that started at position 4 is
                        // also left at 0.
                        buffer.write(byteBuffer);
                    } finally {
                        byteBuffer.position(0);
                    }
                    Context context = this.options.context;
                    t callback = new t(context, 2);
                    BufferedSourceHolder holder = new BufferedSourceHolder(buffer, callback, null);
                    DataSource source = DataSource.MEMORY;
                    return new SourceResult(holder, null, source);
                }
                default: {
                    Bitmap.Config[] configs = ScaleCalculator.VALID_CONFIGS;
                    Drawable drawable = (Drawable) this.data;
                    // The flag covers both the platform and the compat vector classes and is
                    // passed on to ColorCount, where case 0 passes false.
                    boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                    if (isVector) {
                        // Rasterizing uses the requested config, size, scale and inexact-size
                        // setting from options.
                        Bitmap bitmap = AppUtils.drawableToBitmap(drawable, this.options.config, this.options.size, this.options.scale, this.options.allowInexactSize);
                        Resources resources = this.options.context.getResources();
                        drawable = new BitmapDrawable(resources, bitmap);
                    }
                    DataSource source = DataSource.MEMORY;
                    return new ColorCount(drawable, isVector, source);
                }
            }
        } catch (Throwable throwable) {
            // Checked or unchecked, the same throwable reaches the caller; nothing is wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from the buffer copy) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
