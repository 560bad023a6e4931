/*
 * Bridges a view callback to a color view's updater: handle triggers an update only when the view
 * has auto-update on and an updater is attached.
 */
package app.dispatch;

import callback.ViewCallback;
import com.melnelia.color.view.ColorView;
import updater.ColorUpdater;

public final class ColorViewHandler extends ViewCallback {
    public final ColorView colorView;

    public ColorViewHandler(ColorView colorView) {
        this.colorView = colorView;
    }

    @Override
    public final void handle() {
        ColorUpdater updater;
        ColorView colorView = this.colorView;
        if (colorView.autoUpdate && (updater = colorView.colorUpdater) != null) {
            updater.update();
        }
    }
}
