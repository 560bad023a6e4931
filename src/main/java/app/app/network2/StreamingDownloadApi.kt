/*
 * Retrofit call that fetches any URL with a caller-supplied Range header and returns the raw
 * response body.
 */
package app.network2

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 独立的流式下载 API.
 */
interface StreamingDownloadApi {

    /**
     * Streaming skips buffering the body, so the caller reads it incrementally and must close it.
     */
    @Streaming
    @GET
    suspend fun downloadStream(
        @Url url: String,
        @Header("Range") range: String,
    ): ResponseBody?
}
