// Stand-in for Facebook Audience Network's dynamic loader (not in the build): makes the media view API.
package com.facebook.ads.internal.dynamicloading

import android.content.Context
import com.facebook.ads.MediaView

class DynamicLoaderFactory {
    fun createMediaViewApi(): MediaViewApi = MediaViewApi()

    class MediaViewApi {
        fun initialize(params: MediaView.ConstructorParams, view: MediaView) {}
    }

    companion object {
        @JvmStatic
        fun makeLoader(context: Context): DynamicLoaderFactory = DynamicLoaderFactory()
    }
}
