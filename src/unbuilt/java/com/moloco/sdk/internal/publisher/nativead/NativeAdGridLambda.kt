/*
 * A four-argument function whose behavior depends on caseIndex; the three stored values are typed
 * Any? and cast differently in each case. In case 0, p1 to p4 are a context, an event builder
 * service, a selected bid and a link handler, and the call builds a NativeAdImpl from the bid's
 * adm. In that case config, libraries and rectState are cast to NativeAdConfig,
 * ViewVisibilityTracker and PersistentHttpRequest. Any other caseIndex renders the LibraryItem at
 * index p2 inside a lazy grid. Any value of the wrong type fails with ClassCastException at its
 * cast.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.model.LibraryData
import com.moloco.sdk.internal.ortb.model.SelectedBid
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ImpressionTrackingUrlTransformers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import libraryui.LibraryItem

class NativeAdGridLambda(
    private val config: Any?,
    private val libraries: Any?,
    private val rectState: Any?,
    private val caseIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = p1 as Context
                val customUsrEvtSrv = p2 as CustomUserEventBuilderService
                val bid = p3 as SelectedBid
                val externalLinkHandler = p4 as ExternalLinkHandler
                // Returns the new ad; all impression URLs go through the default transformer.
                return NativeAdImpl(
                    context,
                    customUsrEvtSrv,
                    bid.adm,
                    (config as NativeAdConfig).nativeAdViewProvider,
                    libraries as ViewVisibilityTracker,
                    externalLinkHandler,
                    rectState as PersistentHttpRequest,
                    ImpressionTrackingUrlTransformers.defaultTransformer,
                )
            }
            else -> {
                p1 as LazyGridItemScope
                // Numbers are converted with toInt, so both the index and the change flags accept
                // any Number.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if (composer.t(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && composer.b()) {
                    composer.k()
                } else {
                    // Reads the current list held in libraries; an index past its end throws
                    // IndexOutOfBoundsException.
                    val item = ((libraries as State<*>).value as List<*>)[index] as LibraryData
                    val categoryName = (config as CategoryBean).categoryName
                    // The source position is index plus one, so the first grid item is reported as
                    // 1; a null category name becomes an empty string.
                    LibraryItem(
                        item,
                        null,
                        ColorSourceData("Library", index + 1, categoryName ?: ""),
                        (rectState as MutableState<*>).value as Rect,
                        composer,
                        28680,
                    )
                }
                // The grid branch always returns Unit, whether it rendered an item or not.
                return Unit
            }
        }
    }
}
