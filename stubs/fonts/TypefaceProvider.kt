// Stand-in for DivKit's typeface provider (renamed by the decompiler).
package fonts

import android.graphics.Typeface

interface TypefaceProvider {
    fun typefaceFor(weight: Any?): Typeface
}
