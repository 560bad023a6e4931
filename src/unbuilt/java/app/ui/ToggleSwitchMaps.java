/*
 * Table from ToggleState ordinal to case number: only ordinal 1 is mapped, to 1, and every other
 * ordinal reads 0.
 */
package app.ui;

import model.ToggleState;

public abstract class ToggleSwitchMaps {
	public static final int[] $SwitchMap$model$ToggleState;

	static {
		int[] stateMap = new int[ToggleState.values().length];
		try {
			stateMap[1] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$ToggleState = stateMap;
	}
}
