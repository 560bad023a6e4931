package app.ui

import app.binding.WrapContainerBinder
import app.div.DivPaddings
import app.expressions.ExpressionResolver
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout

/**
 * Turns [div] into a rectangle and stores it in one of the two margin sets of [view];
 * [kind] 0 selects the first set, any other value the second.
 */
class WrapLayoutInsetsUpdater(
  val div: DivPaddings,
  ignoredResolver: ExpressionResolver,
  val binder: WrapContainerBinder,
  val view: DivWrapLayout,
  val resolver: ExpressionResolver,
  val kind: Int,
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    // The argument is ignored; each call re-resolves div with resolver, so one instance can serve
    // as the change callback for any of its expressions.
    WrapContainerBinder.toRect(binder, div, view.resources, resolver).let { new ->
      if (kind == 0) {
        view.s = new.left
        view.t = new.right
        view.q = new.top
        view.r = new.bottom
      } else {
        view.m = new.top
        view.n = new.bottom
        view.o = new.left
        view.p = new.right
      }
      // Layout is requested once, after all four values of the chosen set are written.
      view.requestLayout()
    }
  }
}
