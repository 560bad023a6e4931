/*
 * Draws a string at (x, y) on the renderer's canvas when the renderer allows drawing: stroke
 * first, then fill, so the fill is painted over the stroke. x then advances by the measured width,
 * so consecutive calls place text end to end.
 */
package app.render;

import app.ads.network.NetworkMonitor;

public class TextSpan extends NetworkMonitor {
    public final TextRenderer renderer;
    public float x;
    public float y;

    public TextSpan(TextRenderer renderer, float x, float y) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
    }


    @Override
    public void renderText(String str) {
        TextRenderer textRenderer = this.renderer;
        if (textRenderer.shouldDraw()) {
            if (textRenderer.paintConfig.strokeEnabled) {
                textRenderer.canvas.drawText(str, this.x, this.y, textRenderer.paintConfig.strokePaint);
            }
            if (textRenderer.paintConfig.fillEnabled) {
                textRenderer.canvas.drawText(str, this.x, this.y, textRenderer.paintConfig.fillPaint);
            }
        }
        // Example: x = 10 and a string 42 pixels wide leave x at 52 for the next call, whether or
        // not anything was drawn.
        this.x = textRenderer.paintConfig.strokePaint.measureText(str) + this.x;
    }
}
