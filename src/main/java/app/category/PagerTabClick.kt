/*
 * Packs two unrelated no-argument actions into one callable object, picked by whichever
 * constructor built it. The pager form launches scrollToPage in the given scope and returns Unit
 * without waiting for the scroll to finish. The descriptor form returns an array of size object
 * descriptors, one per position from zero to size minus one. Each descriptor is named as the
 * prefix, a dot, then the source descriptor's element name at that position.
 */
package app.category

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// caseInt 0 scrolls the pager to the tab, caseInt 1 builds one descriptor per element name
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal class PagerTabClick : () -> Any {
    private val caseInt: Int
    private val index: Int
    /**
     * owner and target hold differently typed values per case, and invoke casts them back
     * according to caseInt.
     */
    private val owner: Any
    private val target: Any

    internal constructor(scope: CoroutineScope, pagerState: PagerState, index: Int) {
        this.caseInt = 0
        this.owner = scope
        this.target = pagerState
        this.index = index
    }

    internal constructor(size: Int, name: String, data: SerialDescriptor) {
        this.caseInt = 1
        this.index = size
        this.owner = name
        this.target = data
    }

    override fun invoke(): Any = when (this.caseInt) {
        0 -> {
            (this.owner as CoroutineScope).launch {
                scrollToPage(
                    this@PagerTabClick.target as PagerState,
                    this@PagerTabClick.index
                )
            }
            // The launched job is dropped, so callers get Unit back immediately.
            Unit
        }
        else -> Array<SerialDescriptor>(this.index) { position ->
            buildSerialDescriptor(
                "${this.owner as String}.${(this.target as SerialDescriptor).getElementName(position)}",
                StructureKind.OBJECT
            )
        }
    }
}
