/*
 * Immutable value holding a shadow's x and y offsets, radius and color, with value-based equality,
 * hashing and a readable toString.
 */
package mj;

public final class ShadowParams {
    public final int color;
    public final float offsetX;
    public final float offsetY;
    public final float radius;

    public ShadowParams(float offsetX, float offsetY, float radius, int color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowParams)) {
            return false;
        }
        ShadowParams shadowParams = (ShadowParams) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f distinct, unlike ==.
        return Float.compare(this.offsetX, shadowParams.offsetX) == 0 && Float.compare(this.offsetY, shadowParams.offsetY) == 0 && Float.compare(this.radius, shadowParams.radius) == 0 && this.color == shadowParams.color;
    }

    @Override
    public final int hashCode() {
        // Covers the same four fields as equals: offsetX, then offsetY, then radius through the
        // helper, with color's hash added last.
        return a9.ComposeNodeHelper.combineHash(this.radius, a9.ComposeNodeHelper.combineHash(this.offsetY, Float.hashCode(this.offsetX) * 31, 31), 31) + Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "ShadowParams(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", radius=" + this.radius + ", color=" + this.color + ')';
    }
}
