/*
 * Passes slider secondary-value changes to a callback as a Long, converting the float with
 * Ints.toLong and sending 0 when no value is given.
 */
package app.ui;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

import kotlin.jvm.functions.Function1;

import numbers.Ints;
import slider.SliderChangeListener;

public final class SliderFloatListener implements SliderChangeListener {
	public final Function1 callback;
	public final SliderBinder owner;

	public SliderFloatListener(SliderBinder owner, Div2View div2View, DivSliderView divSliderView, SwitchFunction1 callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onSecondaryValueChanged(Float value) {
		// Dereferences owner, so a null owner fails here with NullPointerException before the
		// callback runs.
		this.owner.getClass();
		// A null value is sent as 0L rather than skipped, so the callback always receives a
		// non-null Long.
		Long converted = value != null ? Ints.toLong(value.floatValue()) : 0L;
		this.callback.invoke(converted);
	}
}
