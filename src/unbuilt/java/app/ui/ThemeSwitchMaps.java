/*
 * Static initializer that fills ordinal-to-case tables for HorizontalAlignment and ThemeVariant.
 * Each table is sized by values().length, and ordinals that are not listed stay 0.
 */
package app.ui;

import model.HorizontalAlignment;
import model.ThemeVariant;

public abstract class ThemeSwitchMaps {
	/**
	 * HorizontalAlignment ordinals 0 to 4 map in order to case numbers 1 to 5.
	 */
	public static final int[] $SwitchMap$model$HorizontalAlignment;

	static {
		int[] alignmentMap = new int[HorizontalAlignment.values().length];
		try {
			alignmentMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentMap[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			alignmentMap[4] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$HorizontalAlignment = alignmentMap;
		// ThemeVariant case numbers are permuted: ordinal 2 gives 6, ordinal 3 gives 5, ordinal 4
		// gives 3 and ordinal 5 gives 4.
		int[] themeMap = new int[ThemeVariant.values().length];
		try {
			themeMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[4] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[5] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[3] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[2] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			themeMap[6] = 7;
		} catch (NoSuchFieldError e) {}
	}
}
