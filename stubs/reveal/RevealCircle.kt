// Stand-in for Material's circular reveal info (renamed in the tree; Material Components is not in the build).
package reveal

class RevealCircle(var centerX: Float, var centerY: Float, var radius: Float) {
    constructor(other: RevealCircle) : this(other.centerX, other.centerY, other.radius)
}
