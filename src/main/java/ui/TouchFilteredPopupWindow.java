/*
 * Popup window that sets its content to ignore touches while another window covers it, and that
 * absorbs some errors when dismissed.
 */
package ui;

import android.view.View;
import android.widget.PopupWindow;

public final class TouchFilteredPopupWindow extends PopupWindow {

    public TouchFilteredPopupWindow(View view, int width, int height, boolean focusable) {
        // Arguments go unchanged to the PopupWindow constructor.
        super(view, width, height, focusable);
    }

    @Override // android.widget.PopupWindow
    public final void setContentView(View view) {
        // A null view skips the flag but is still handed to the superclass.
        if (view != null) {
            // Touches are then discarded while another visible window obscures the view.
            view.setFilterTouchesWhenObscured(true);
        }
        super.setContentView(view);
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        // Failures while dismissing are ignored.
        try {
            // Only IllegalStateException and IllegalArgumentException are absorbed; any other
            // exception still propagates.
            super.dismiss();
        } catch (IllegalStateException ignored) {
        } catch (IllegalArgumentException ignored) {
        }
    }
}
