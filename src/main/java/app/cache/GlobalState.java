/*
 * Holder for a shared, mutable static Coil DiskCache reference.
 */
package app.cache;

import coil.disk.DiskCache;

public final class GlobalState {
    public static DiskCache currentStore;
    public static final GlobalState INSTANCE = new GlobalState();
}
