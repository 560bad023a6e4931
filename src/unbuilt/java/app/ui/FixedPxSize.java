/*
 * Immutable fixed pixel size used under a different base type, with equality, hashing and printing
 * all based on one float.
 */
package app.ui;

public final class FixedPxSize extends com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2 {
	public final float valuePx;

	public FixedPxSize(float valuePx) {
		this.valuePx = valuePx;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FixedPxSize)) {
			return false;
		}
		FixedPxSize other = (FixedPxSize) obj;
		// Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f distinct, which matches
		// Float.hashCode.
		return Float.compare(this.valuePx, other.valuePx) == 0;
	}

	@Override
	public final int hashCode() {
		int j = Float.hashCode(this.valuePx);
		return j;
	}

	@Override
	public final String toString() {
		return helpers.ComposeNodeHelper.buildWithFloat(new StringBuilder("Fixed(valuePx="), this.valuePx, ')');
	}
}
