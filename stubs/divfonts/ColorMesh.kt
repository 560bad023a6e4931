// Stand-in for DivKit's typeface resolver (renamed in the tree; DivKit is not built here).
package divfonts

import android.graphics.Typeface
import divmodel.FontWeightValue

class ColorMesh {
    /**
     * Light and medium fall to a normal style here, but DivKit picks a separate typeface for each
     * weight.
     */
    fun getTypeface(family: String?, weight: FontWeightValue): Typeface {
        val style = if (weight == FontWeightValue.BOLD) Typeface.BOLD else Typeface.NORMAL
        return Typeface.create(family, style)
    }
}
