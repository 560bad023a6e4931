/*
 * Passes primary slider value changes to a callback, converting each float to a Long with
 * Ints.toLong before invoking it.
 */
package app.ui;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

import kotlin.jvm.functions.Function1;

import numbers.Ints;
import slider.SliderChangeListener;

public final class SliderValueListener implements SliderChangeListener {
	public final Function1 callback;
	public final SliderBinder owner;

	public SliderValueListener(SliderBinder owner, Div2View div2View, DivSliderView divSliderView, SwitchFunction1 callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onValueChanged(float valueUpdater) {
		// Dereferences owner, so a null owner fails here with NullPointerException before the
		// callback is reached.
		this.owner.getClass();
		Long value = Ints.toLong(valueUpdater);
		this.callback.invoke(value);
	}
}
