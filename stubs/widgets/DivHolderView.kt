// Stand-in for DivKit's DivHolderView (renamed in the tree).
package widgets

import binding.BindingContext
import divmodel.DivBase

interface DivHolderView {
    fun releaseBindings()

    fun setDiv(div: DivBase?)

    fun setBindingContext(context: BindingContext?)
}
