/*
 * Each call passes the negation of the captured initial value to the callback.
 */
package app.debug2

/**
 * 将捕获的 Boolean 值取反并通过回调传出的动作。
 */
class BooleanToggleAction(
   private val callback: (Boolean) -> Unit,
   private val initialValue: Boolean
) : () -> Unit {
  override fun invoke(){
  val b = !this.initialValue
  this.callback(b)
  }}
