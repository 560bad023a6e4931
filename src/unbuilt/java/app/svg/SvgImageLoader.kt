/*
 * Loads SVG images over HTTP with OkHttp, decodes them into PictureDrawable objects and caches
 * them by URL. A cached URL is answered at once on the calling thread. Otherwise a coroutine in a
 * main-thread scope downloads and decodes on the IO dispatcher, then reports success or error on
 * the main thread.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import cn.thinkingdata.analytics.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import pi.Cancellable
import pi.ImageCallback
import pi.ImageLoader
import qi.DebugFooter

class SvgImageLoader : ImageLoader {
    override fun hasSvgSupport(): Boolean = true
    val client = OkHttpClient.Builder().build()
    val scope = MainScope()
    val svgDecoder = j(6)

    val pictureCache = DebugFooter(1)

    override fun loadImage(imageUrl: String, callback: ImageCallback): Cancellable {
        val request = Request.Builder()
            .url(imageUrl)
            .build()
        // The call is built before the cache lookup, but on a cache hit it is never executed.
        val call = client.newCall(request)
        val cached = pictureCache.map.get(imageUrl) as PictureDrawable?
        if (cached != null) {
            callback.onSuccess(cached)
            return NoOpCancellable()
        }
        scope.launch {
            // A thrown error, a missing body and a null decode result all end as null; only
            // decoded drawables are cached.
            val result = withContext(Dispatchers.IO) {
                try {
                    call.execute()
                } catch (e: Throwable) {
                    null
                }?.let {
                    it.body?.bytes()?.let {
                        svgDecoder.f(it.inputStream())?.also { pictureDrawable ->
                            pictureCache.map.put(imageUrl, pictureDrawable)
                        }
                    }
                }
            }
            if (result != null) {
                callback.onSuccess(result)
            } else {
                callback.onError()
            }
        }
        // Cancelling before the response arrives makes execute throw, so the callback receives
        // onError.
        return CallCanceller(call)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancellable {
        return DeferredImageCanceller(this, imageUrl, callback)
    }
}
