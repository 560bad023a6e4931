/*
 * Callback run when a color group ends: it detaches the animation listener from the ColorView,
 * then selects the next group carried by the event.
 */
package app.colordetail;

import androidx.compose.runtime.MutableState;
import app.color2.ColorEvent;
import app.color2.GroupFinished;
import app.color3.ColorGroupInfo;
import app.util4.CommonUtils;
import com.melnelia.color.view.ColorView;

public final class ColorViewDisposer extends CommonUtils {
    public final ColorView colorView;
    public final MutableState state;
    public final ColorEvent $colorData;

    public ColorViewDisposer(ColorView colorView, MutableState mutableState, ColorEvent colorEvent) {
        this.colorView = colorView;
        this.state = mutableState;
        this.$colorData = colorEvent;
    }

    @Override
    public final void onCallback() {
        ColorView colorView = this.colorView;
        colorView.setColorAnimListener(null);
        // The constructor takes any ColorEvent, but this cast throws ClassCastException unless it
        // was a GroupFinished.
        ColorGroupInfo group = ((GroupFinished) this.$colorData).getNextGroup();
        ColorDetailScreenKt.selectColorGroup(colorView, this.state, group);
    }
}
