// Stand-in for Facebook Audience Network's MediaView (not in the build): its media API and how it was built.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory

open class MediaView(context: Context) : FrameLayout(context) {
    @JvmField var mAdComponentViewApi: Any? = null
    @JvmField var mMediaViewApi: DynamicLoaderFactory.MediaViewApi = DynamicLoaderFactory.MediaViewApi()
    @JvmField val mConstructorParams = ConstructorParams(context)

    fun attachAdComponentViewApi(api: Any?) {
        mAdComponentViewApi = api
    }

    class ConstructorParams(private val context: Context) {
        fun getContext(): Context = context
    }
}
