// Stand-in for an R8-merged SDK helper that the code names common.IdGenerator: kind 21 handles crash-log files,
// others give a toast's style.
package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import java.io.File

class IdGenerator(val kind: Int) {
    fun onFile(file: File) {}

    fun getTextColor(context: Context): Int = Color.WHITE

    fun getTextSize(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics).toInt()

    fun getBackground(context: Context): Drawable = ColorDrawable(0xCC000000.toInt())
}
