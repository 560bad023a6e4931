/*
 * Immutable size holding one fixed pixel value, with equality, hashing and printing all based on
 * that float, so equal values act as the same key.
 */
package app.ui;

public final class FixedSize extends com.moloco.sdk.internal.publisher.nativead.l {
	public final float valuePx;

	public FixedSize(float valuePx) {
		this.valuePx = valuePx;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FixedSize)) {
			return false;
		}
		FixedSize other = (FixedSize) obj;
		// Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, which matches
		// Float.hashCode and keeps equals and hashCode consistent.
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
