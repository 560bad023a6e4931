// Stand-in for DivKit's gallery widget (DivKit and RecyclerView are not built here): a frame holding the items.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout

open class DivRecyclerView(context: Context) : FrameLayout(context)
