// Stand-in for DivKit's background binder (renamed in the tree; R8 merged a logger into it): the drawable as is.
package support

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import binding.BindingContext
import divmodel.Background
import expression.ExpressionResolver
import subscribers.ExpressionSubscriber

class BackgroundBinder {
    /**
     * The div backgrounds are ignored here, unlike DivKit, which builds the view's background from
     * them.
     */
    fun bindDefaultBackground(drawable: Drawable?, view: View, backgrounds: List<Background>?, context: BindingContext) {
        view.background = drawable
    }

    fun bindFocusedBackground(view: View, context: BindingContext, drawable: Drawable?, backgrounds: List<Background>?, focusBackgrounds: List<Background>?) {
        view.background = drawable
    }

    fun logEvent(bundle: Bundle?) {}

    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            Log.d("Ignite", String.format(format, *args))
        }

        @JvmStatic
        fun currentBackground(view: View): Drawable? = view.background

        @JvmStatic
        fun observeBackgrounds(backgrounds: List<Background>?, resolver: ExpressionResolver, subscriber: ExpressionSubscriber, callback: (Any?) -> Any?) {}
    }
}
