/*
 * Lifecycle callbacks for a color view: start, stop, release, resize.
 */
package app.dispatch;

public interface ColorViewListener {
    void onRelease();

    void onSizeChanged(int width, int height);

    void onStart();

    void onStop();
}
