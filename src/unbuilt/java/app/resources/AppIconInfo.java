/*
 * Immutable record of a loaded icon: the Drawable, its label, the DataSource it came from, and
 * whether it was served from cache.
 */
package app.resources;

import android.graphics.drawable.Drawable;

import image.fetch.DataSource;

public final class AppIconInfo {
    public final Drawable icon;
    public final boolean fromCache;
    public final DataSource source;
    public final String label;

    public AppIconInfo(Drawable icon, boolean fromCache, DataSource source, String label) {
        this.icon = icon;
        this.fromCache = fromCache;
        this.source = source;
        this.label = label;
    }
}
