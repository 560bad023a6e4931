// Stand-in for DivKit's typeface provider (renamed by the decompiler). Package divfonts, not fonts: a fonts/ folder at the class path root hides Robolectric's system fonts.
package divfonts

import android.graphics.Typeface

interface TypefaceProvider {
    fun typefaceFor(weight: Any?): Typeface
}
