/*
 * Collects settings for an image loader and turns them into a BufferResult. The constructor fills
 * in defaults, callers may replace the public fields, and build wraps factories with LazyFactory
 * and passes everything to the BufferResult constructor.
 */
package app.imageloader;

import android.content.Context;

import app.data.ColorEntry;
import collections.EmptyList;
import config.ColoredItem;
import config.Defaults;
import lazy.LazyFactory;
import lazy.LazyValue;
import policy.PerformancePolicy;

public final class ImageLoaderBuilder {
    public final Context appContext;
    public ColorEntry memoryCacheFactory;
    public LazyValue diskCacheFactory;
    public ColoredItem options;

    public ImageLoaderBuilder(Context context) {
        // Only the application context is kept, never the context passed in.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.memoryCacheFactory = Defaults.COLOR_ENTRY;
        this.diskCacheFactory = null;
        this.options = new ColoredItem(true, true, true, 4, PerformancePolicy.RESPECT_PERFORMANCE);
    }

    public final BufferResult build() {
        ColorEntry memoryCache = this.memoryCacheFactory;
        // Each build call creates a fresh factory.
        LazyValue memoryCacheFactory = LazyFactory.create(new DebugHeader(this, 0));

        LazyValue diskFactory = this.diskCacheFactory;
        // A disk factory set by the caller is passed as is, so repeated builds share it; otherwise
        // each build creates its own.
        if (diskFactory == null) {
            diskFactory = LazyFactory.create(new DebugHeader(this, 1));
        }

        LazyValue fetcherProvider = LazyFactory.create(FrameClock.INSTANCE);

        // The registry starts with five empty lists.
        AdsProvider registry = new AdsProvider(
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE
        );

        return new BufferResult(
            this.appContext,
            memoryCache,
            memoryCacheFactory,
            diskFactory,
            fetcherProvider,
            registry,
            this.options
        );
    }
}
