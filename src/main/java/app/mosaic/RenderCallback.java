/*
 * Single no-argument callback, onDrawn, for implementers to receive.
 */
package app.mosaic;

public interface RenderCallback {
    void onDrawn();
}
