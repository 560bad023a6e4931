/*
 * Wraps a fixed Float as a lambda that always returns it.
 */
package app.tips

class FloatProvider(
  private val value: Float
) : () -> Float {
  override fun invoke(): Float = value
}
