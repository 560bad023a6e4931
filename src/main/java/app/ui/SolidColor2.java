/*
 * Background variant holding a single int color, which it uses for equality, hashing and printing.
 */
package app.ui;

public final class SolidColor2 extends BackgroundSpec {
	public final int color;

	public SolidColor2(int color) {
		this.color = color;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SolidColor2)) {
			return false;
		}
		SolidColor2 other = (SolidColor2) obj;
		// Equality is plain int comparison, so two instances with the same color int are
		// interchangeable as map or set keys.
		return this.color == other.color;
	}

	@Override
	public final int hashCode() {
		int j = Integer.hashCode(this.color);
		return j;
	}

	@Override
	public final String toString() {
		return helpers.ComposeNodeHelper.buildWithInt(new StringBuilder("Solid(color="), this.color, ')');
	}
}
