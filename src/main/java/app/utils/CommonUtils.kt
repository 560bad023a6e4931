/*
 * Gathers static helpers for Java and Kotlin callers. The launchers run every job in one private
 * scope on Dispatchers.Default, and nothing in this object cancels that scope. Jobs therefore
 * outlive screens and end only when they finish or are cancelled through their own Job. The
 * remaining helpers hold no state apart from the back-press timestamp.
 */
package app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlin.coroutines.CoroutineContext

/** App-wide helpers: work that outlives any screen runs in one process-wide scope. */
object CommonUtils {
    /** On Dispatchers.Default; one failing job does not cancel the others. */
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** uptimeMillis of the first back press of a pending double-press exit; 0 when none. */
    @JvmStatic
    var lastCheckTime: Long = 0

    /**
     * The returned Job can be cancelled on its own. A failure in the block does not cancel the
     * other jobs, because the scope's job is a SupervisorJob.
     */
    @JvmStatic
    fun launchInDefaultScope(blockFn: suspend CoroutineScope.() -> Unit): Job =
        defaultScope.launch(block = blockFn)

    /**
     * Elements of coroutineContext are added over the scope's own elements, so a dispatcher given
     * here replaces Dispatchers.Default, for example Dispatchers.Main to run on the main thread.
     */
    @JvmStatic
    fun launchInContext(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        defaultScope.launch(coroutineContext, block = block)

    /** kotlinx.serialization's descriptor builder, as SDK code merged here calls it. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)

    /** Facebook login's PKCE check: 43 to 128 characters, each of A-Z a-z 0-9 - . _ ~. */
    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String): Boolean =
        codeVerifier.length in 43..128 && codeVerifier.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' || it in "-._~" }

    /** A value of DivKit's view-pool profiler report, as it is reported. */
    @JvmStatic
    fun toReportValue(value: Long): Any = value

    /** The DNS SDK's cache key of an operator, a domain and a record type. */
    @JvmStatic
    fun join3(operator: String?, domain: String?, dnsType: String?): String = "$operator#$domain#$dnsType"
}
