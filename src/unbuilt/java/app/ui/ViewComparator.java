/*
 * A single Comparator whose ordering depends on mode, with context supplying what each mode needs.
 * Mode 0 orders OrderedItems by their order expressions, evaluated with a ResolverHolder's
 * resolver. Mode 1 orders MaterialButtons by field m, then by pressed state, then by index in a
 * MaterialButtonToggleGroup. Any other mode orders pairs whose second element is a MediaTag by how
 * close width times height is to a DefaultMediaPicker's targetArea.
 */
package app.ui;

import android.util.Pair;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import comparison.Comparisons;

import expression.Expression;

import java.util.Comparator;

import media.MediaTag;
import mediapicker.DefaultMediaPicker;
import model.OrderedItem;
import vast.VastLog;

public final class ViewComparator implements Comparator {
	public final int mode;

	/**
	 * The context must match the type that mode expects, otherwise compare throws
	 * ClassCastException.
	 */
	public ViewComparator(Object o, int mode) {
		this.mode = mode;
		this.context = o;
	}

	@Override
	public final int compare(Object first, Object second) {
		switch (this.mode) {
			case 0: {
				Expression order = ((OrderedItem) first).order;
				ResolverHolder holder = (ResolverHolder) this.context;
				// Both order expressions are evaluated again on every comparison, so a sort
				// evaluates each one many times.
				return Comparisons.compareValues((Long) order.evaluate(holder.resolver), (Long) ((OrderedItem) second).order.evaluate(holder.resolver));
			}
			case 1: {
				MaterialButton button = (MaterialButton) first;
				MaterialButton button2 = (MaterialButton) second;
				// At each step false sorts before true; for example, when m is equal, an unpressed
				// button comes before a pressed one, and remaining ties fall back to child index.
				int result = Boolean.valueOf(button.m).compareTo(Boolean.valueOf(button2.m));
				if (result != 0) return result;
				result = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
				if (result != 0) return result;
				ViewGroup group = (MaterialButtonToggleGroup) this.context;
				return Integer.valueOf(group.indexOfChild(button)).compareTo(Integer.valueOf(group.indexOfChild(button2)));
			}
			default: {
				Pair pair = (Pair) first;
				Pair pair2 = (Pair) second;
				int width = ((MediaTag) pair.second).getIntAttribute("width");
				// Example: with target 100000, 320x240 gives area 76800 and distance 23200, while
				// 400x300 gives 120000 and distance 20000, so the 400x300 pair sorts first. The
				// product is int arithmetic, so very large attributes wrap.
				int area = ((MediaTag) pair.second).getIntAttribute("height") * width;
				int width2 = ((MediaTag) pair2.second).getIntAttribute("width");
				int area2 = ((MediaTag) pair2.second).getIntAttribute("height") * width2;
				DefaultMediaPicker picker = (DefaultMediaPicker) this.context;
				int diff = Math.abs(area - picker.targetArea);
				int diff2 = Math.abs(area2 - picker.targetArea);
				VastLog.debug("DefaultMediaPicker", "AreaComparator: obj1 - %d, obj2 - %d", new Object[]{diff, diff2});
				// Returns -1, 0 or 1 directly, and equal distances compare as 0.
				if (diff >= diff2) return diff > diff2 ? 1 : 0;
				return -1;
			}
		}
	}

	public final Object context;
}
