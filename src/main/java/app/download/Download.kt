/*
 * Starts a download as a cold flow whose emissions come from FileDownloader, running on the IO
 * dispatcher.
 */
package app.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

val downloadRecordLazy = lazy(ServiceFactory.downloadRecordFactory)

fun downloadFile(url: String, path: String): Flow<Any> {
    return flow { FileDownloader(path = path, url = url) }.flowOn(context = Dispatchers.IO)
}
