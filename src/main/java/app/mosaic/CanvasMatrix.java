/*
 * Turns a 2D pan-and-zoom state into OpenGL matrices for drawing content of contentWidth by
 * contentHeight into a view of viewWidth by viewHeight. An android.graphics.Matrix holds the pixel
 * translation and scale, and its lock also guards the shared matrixValues array. updateMatrices
 * builds an orthographic projection from scaleMode and the two aspect ratios once. On every call
 * it then rebuilds the model and model-view-projection matrices and the on-screen viewportRect.
 * View and content sizes must be set before the first update, because the projection is not
 * rebuilt until resetMatrices clears dirty.
 */
package app.mosaic;

import android.graphics.Matrix;
import android.graphics.RectF;

// Manages transformation of the canvas matrix.
public final class CanvasMatrix {
    public float viewWidth;
    public float viewHeight;
    public float contentWidth;
    public float contentHeight;
    /**
     * Widths of the projection's x and y ranges. The value 2 matches the untouched range -1 to 1
     * and is replaced on the first update.
     */
    public float scaleX = 2.0f;
    public float scaleY = 2.0f;
    /**
     * Set once the projection and view-projection matrices exist; only resetMatrices clears it.
     */
    public volatile boolean dirty;
    public int scaleMode;

    public final float[] projectionMatrix = new float[16];
    public final float[] viewProjectionMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] modelMatrix = new float[16];

    public final Matrix translation = new Matrix();
    public final float[] matrixValues = new float[9];
    public final float[] scratchPoint = new float[2];

    public final RectF displayRect = new RectF();
    public final float[] mvpMatrix = new float[16];  // model-view-projection.

    public static final float[] scratchMatrix = new float[16];
    public final RectF viewportRect = new RectF();

    public CanvasMatrix() {
        resetMatrices();
    }

//---------------------------------------------------------------------------------------- reset

    public void resetTransform() {
        synchronized (translation) {
            translation.reset();
        }
        updateMatrices();
    }

    public void resetMatrices() {
        synchronized (translation) {
            // Clearing dirty makes the next updateMatrices rebuild the projection, e.g. after the
            // view or content size changes.
            dirty = false;
            android.opengl.Matrix.setIdentityM(projectionMatrix, 0);
            android.opengl.Matrix.setIdentityM(viewProjectionMatrix, 0);

            android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
            android.opengl.Matrix.setIdentityM(viewMatrix, 0);

            translation.reset();
        }
    }

//----------------------------------------------------------------------------------------- matrix

    // Updates the projection, view, and model-view-projection matrices.
    public void updateMatrices() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        if (!dirty) {
            dirty = true;

            // Worked case for the branches below: a 1000 by 500 view (ratio 2) with square content
            // (ratio 1) takes each else branch. The default case gives y from -0.5 to 0.5, mode 1
            // gives x from -2 to 2, mode 3 gives x from -1 to 3, mode 4 gives x from -3 to 1, and
            // mode 2 keeps -1 to 1.
            float displayRatio = viewWidth / viewHeight;
            float contentRatio = contentWidth / contentHeight;
            float x0 = -1;
            float y0 = -1;
            float x1 = 1;
            float y1 = 1;

            switch (scaleMode) {
                case 1:
                    if (contentRatio > displayRatio) {
                        y0 = -contentRatio / displayRatio;
                        y1 = contentRatio / displayRatio;
                    } else {
                        x0 = -displayRatio / contentRatio;
                        x1 = displayRatio / contentRatio;
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (contentRatio > displayRatio) {
                        y0 = 1 - 2 * contentRatio / displayRatio;
                    } else {
                        x1 = 2 * displayRatio / contentRatio - 1;
                    }
                    break;
                case 4:
                    if (contentRatio > displayRatio) {
                        y1 = 2 * contentRatio / displayRatio - 1;
                    } else {
                        x0 = 1 - 2 * displayRatio / contentRatio;
                    }
                    break;
                default:
                    if (contentRatio > displayRatio) {
                        x0 = -displayRatio / contentRatio;
                        x1 = displayRatio / contentRatio;
                    } else {
                        y0 = -contentRatio / displayRatio;
                        y1 = contentRatio / displayRatio;
                    }
                    break;
            }
            scaleX = x1 - x0;
            scaleY = y1 - y0;

            // The eye at z = 1 looks toward the origin, so the z = 0 plane lies at distance 1,
            // exactly on this projection's near plane.
            android.opengl.Matrix.orthoM(projectionMatrix, 0, x0, x1, y0, y1, 1f, 3f);
            // View matrix based on eye position. Never changes.
            android.opengl.Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f);
            android.opengl.Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        }

        translation.getValues(matrixValues);

        android.opengl.Matrix.setIdentityM(modelMatrix, 0);

        // Pixel offsets become projection units: with viewWidth 1000 and scaleX 2, a 100 pixel pan
        // moves 0.2.
        float xOffset = (matrixValues[Matrix.MTRANS_X] / viewWidth) * scaleX;
        float yOffset = (matrixValues[Matrix.MTRANS_Y] / viewHeight) * scaleY;

        android.opengl.Matrix.translateM(modelMatrix, 0, xOffset, yOffset, 0f);
        android.opengl.Matrix.scaleM(modelMatrix, 0, matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y], 1.0f);
        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMatrix, 0);

        // Size of the transformed content in view pixels.
        float actualWidth = mvpMatrix[0] * viewWidth;
        float actualHeight = mvpMatrix[5] * viewHeight;

        // offset from center.
        float translateX = mvpMatrix[12] * viewWidth / 2;
        float translateY = mvpMatrix[13] * viewHeight / 2;

        float xStart = (viewWidth - actualWidth) / 2 + translateX;
        // Clip-space y points up while view pixels grow downward, so the y offset is subtracted.
        // For example, a width of 500 in a 1000 pixel view with no pan starts at x 250.
        float yStart = ((viewHeight - actualHeight) / 2) - translateY;

        viewportRect.set(xStart, yStart, xStart + actualWidth, yStart + actualHeight);
    }

//------------------------------------------------------------------------------------------ find

    public float getMatrixScaleX() {
        float value;
        synchronized (translation) {
            translation.getValues(matrixValues);
            value = matrixValues[Matrix.MSCALE_X];
        }
        return value;
    }

    public float getMatrixScaleY() {
        float value;
        synchronized (translation) {
            translation.getValues(matrixValues);
            value = matrixValues[Matrix.MSCALE_Y];
        }
        return value;
    }

    public float getTranslateX() {
        float value;
        synchronized (translation) {
            translation.getValues(matrixValues);
            value = matrixValues[Matrix.MTRANS_X];
        }
        return value;
    }

    public float getTranslateY() {
        float value;
        synchronized (translation) {
            translation.getValues(matrixValues);
            value = matrixValues[Matrix.MTRANS_Y];
        }
        return value;
    }

//----------------------------------------------------------------------------------- scale/offset

    public void scaleAbout(float scaleX, float scaleY, float pivotX, float pivotY) {
        synchronized (translation) {
            // Pivots are converted from view pixels to offsets from the view centre, e.g. a touch
            // at x 600 in a 1000 pixel wide view pivots at 100.
            translation.postScale(scaleX, scaleY, pivotX - viewWidth / 2, pivotY - viewHeight / 2);
            updateMatrices();
        }
    }

    public void setScaleAbout(float scaleX, float scaleY, float pivotX, float pivotY, boolean update) {
        synchronized (translation) {
            // setScale replaces any existing pan and zoom, and update false lets callers defer
            // recomputing the matrices.
            translation.setScale(scaleX, scaleY, pivotX - viewWidth / 2, pivotY - viewHeight / 2);
            if (update) updateMatrices();
        }
    }

    public void translate(float dx, float dy) {
        synchronized (translation) {
            translation.postTranslate(dx, dy);
            updateMatrices();
        }
    }

}
