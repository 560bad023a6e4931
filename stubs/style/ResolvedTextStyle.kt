// Stand-in for DivKit's resolved text style (renamed by the decompiler).
package style

import android.graphics.Typeface

class ResolvedTextStyle(val fontSize: Float, val typeface: Typeface, val offsetX: Float, val offsetY: Float, val textColor: Int)
