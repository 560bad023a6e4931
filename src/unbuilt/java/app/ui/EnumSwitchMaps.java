/*
 * Builds int tables that turn the ordinals of several model enums into case numbers starting at 1.
 * Each table is sized by the enum's values().length and filled once in the static initializer, so
 * the tables are ready before any field is read. Ordinals that are never written stay 0, a value
 * no case number uses. Each store has its own try block, so a NoSuchFieldError in one store leaves
 * the other entries written.
 */
package app.ui;

import model.ContentScale;
import model.FontWeight;
import model.HorizontalAlignment;
import model.ImageScale;
import model.LayoutMode;
import model.RoundedCornerSpec;
import model.VerticalAlignment;
import model.VisibilityMode;

public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$model$RoundedCornerSpec;
	/**
	 * Indexed by VerticalAlignment ordinal: ordinals 0, 1 and 2 give 1, 2 and 3.
	 */
	public static final int[] $SwitchMap$model$VerticalAlignment;
	/**
	 * Indexed by ContentScale ordinal: the first five ordinals map in order, but ordinal 5 gives 7
	 * and ordinal 6 gives 6.
	 */
	public static final int[] $SwitchMap$model$ContentScale;
	/**
	 * Indexed by LayoutMode ordinal: case numbers do not follow ordinal order, for example ordinal
	 * 3 gives 7 and ordinal 5 gives 4.
	 */
	public static final int[] $SwitchMap$model$LayoutMode;

	static {
		// Every index written below must be smaller than that enum's constant count, because an
		// ArrayIndexOutOfBoundsException is not caught and would make class initialization fail.
		int[] cornerSpecMap = new int[RoundedCornerSpec.values().length];
		try {
			cornerSpecMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			cornerSpecMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			cornerSpecMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		int[] horizontalMap = new int[HorizontalAlignment.values().length];
		try {
			horizontalMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			horizontalMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			horizontalMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			horizontalMap[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			horizontalMap[4] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$RoundedCornerSpec = horizontalMap;
		int[] verticalMap = new int[VerticalAlignment.values().length];
		try {
			verticalMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			verticalMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			verticalMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$VerticalAlignment = verticalMap;
		int[] scaleMap = new int[ContentScale.values().length];
		try {
			scaleMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[4] = 5;
		} catch (NoSuchFieldError e) {}
		// Example: a ContentScale value with ordinal 6 reads scaleMap[6] and gets 6, while ordinal
		// 5 gets 7 from the next store.
		try {
			scaleMap[6] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[5] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			scaleMap[7] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$ContentScale = scaleMap;
		int[] layoutMap = new int[LayoutMode.values().length];
		try {
			layoutMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			layoutMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			layoutMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		// Example: a LayoutMode value with ordinal 5 reads layoutMap[5] and gets 4, and ordinal 4
		// gets 5.
		try {
			layoutMap[5] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			layoutMap[4] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			layoutMap[6] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			layoutMap[3] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$model$LayoutMode = layoutMap;
		int[] imageScaleMap = new int[ImageScale.values().length];
		try {
			imageScaleMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			// ImageScale ordinals are permuted: 0 gives 1, 2 gives 2, 3 gives 3 and 1 gives 4.
			imageScaleMap[2] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			imageScaleMap[3] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			imageScaleMap[1] = 4;
		} catch (NoSuchFieldError e) {}
		int[] fontWeightMap = new int[FontWeight.values().length];
		try {
			fontWeightMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			fontWeightMap[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			fontWeightMap[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			fontWeightMap[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			fontWeightMap[4] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			fontWeightMap[5] = 6;
		} catch (NoSuchFieldError e) {}
		int[] visibilityMap = new int[VisibilityMode.values().length];
		try {
			visibilityMap[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			// VisibilityMode ordinals 1 and 2 are swapped: ordinal 2 gives 2 and ordinal 1 gives
			// 3.
			visibilityMap[2] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			visibilityMap[1] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			visibilityMap[3] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
