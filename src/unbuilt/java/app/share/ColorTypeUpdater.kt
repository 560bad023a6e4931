/*
 * Loads the cached session for colorKey, sets its type by the current colorType name, and wraps it
 * in a ColorPlayContent created on the main dispatcher. It returns null when no session is cached
 * and throws if colorDetail is null.
 */
package app.share

import app.color3.ColorFileCache
import app.color.ColorPlayContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ColorTypeUpdater(
    private val colorKey: String,
    private val viewModel: ColorDetailViewModel
) {
    suspend fun updateColorType(): ColorPlayContent? {
        val result = Ref.ObjectRef<ColorPlayContent?>()
        val session = ColorFileCache.loadSession(colorKey)
        if (session != null) {
            session.setTypeByName(viewModel.colorDetail!!.colorBean.colorType)
            withContext(Dispatchers.Main) {
                result.element = ColorPlayContent(null, session)
            }
        }
        return result.element
    }
}
