/*
 * Immutable size holding one relative float value, with equality, hashing and printing all based
 * on that float, so equal values act as the same key.
 */
package app.ui;

public final class RelativeSize extends com.moloco.sdk.internal.publisher.nativead.l {
	public final float value;

	public RelativeSize(float value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RelativeSize)) {
			return false;
		}
		RelativeSize other = (RelativeSize) obj;
		// Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, which matches
		// Float.hashCode and keeps equals and hashCode consistent.
		return Float.compare(this.value, other.value) == 0;
	}

	@Override
	public final int hashCode() {
		int j = Float.hashCode(this.value);
		return j;
	}

	@Override
	public final String toString() {
		return helpers.ComposeNodeHelper.buildWithFloat(new StringBuilder("Relative(value="), this.value, ')');
	}
}
