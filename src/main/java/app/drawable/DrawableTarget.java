/*
 * Receiver for a Drawable; the default applyDrawable ignores it.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    default void applyDrawable(Drawable drawable){ }
}
