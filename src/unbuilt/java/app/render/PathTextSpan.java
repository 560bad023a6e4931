/*
 * Draws text along an android.graphics.Path with the renderer's stroke and fill paints. x is the
 * offset along the path and y the offset away from it, fixed at 0. After each call x grows by the
 * text width, so later calls continue along the path.
 */
package app.render;

import android.graphics.Path;

public final class PathTextSpan extends TextSpan {

    /**
     * The constructor passes the same renderer to the base class, so both fields refer to one
     * object.
     */
    public final TextRenderer renderer2;
    public final Path path;

    public PathTextSpan(TextRenderer renderer, Path path, float startX) {
        super(renderer, startX, 0.0f);
        this.renderer2 = renderer;
        this.path = path;
    }


    @Override
    public final void renderText(String str) {
        TextRenderer textRenderer = this.renderer2;
        if (textRenderer.shouldDraw()) {
            if (textRenderer.paintConfig.strokeEnabled) {
                textRenderer.canvas.drawTextOnPath(str, this.path, this.x, this.y, textRenderer.paintConfig.strokePaint);
            }
            if (textRenderer.paintConfig.fillEnabled) {
                textRenderer.canvas.drawTextOnPath(str, this.path, this.x, this.y, textRenderer.paintConfig.fillPaint);
            }
        }
        // Advances even when shouldDraw is false, and measures with strokePaint whichever paints
        // are enabled.
        this.x = textRenderer.paintConfig.strokePaint.measureText(str) + this.x;
    }

}
