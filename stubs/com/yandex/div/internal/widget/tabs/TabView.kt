// Stand-in for DivKit's tab title view (DivKit is not built here).
package com.yandex.div.internal.widget.tabs

import android.content.Context
import android.widget.TextView

open class TabView(context: Context) : TextView(context)
