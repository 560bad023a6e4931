/*
 * Runs one body picked by kind against a single captured target. The bodies report invalid regex
 * patterns, guard a themed Compose content call, log download retries, rebuild error and warning
 * summaries, and append headers or parameter values. Every kind returns Unit.
 */
package app.ui

import adapter.callbacks.DispatchRunnable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import errors.ErrorModel
import com.moloco.sdk.internal.MolocoLogger
import errors.ErrorCollector
import errors.ErrorFormatter
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.http.URLBuilder
import io.ktor.util.StringValuesBuilder
import java.net.HttpURLConnection
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback whose body is chosen by [kind]; [target] is the value captured by that body.
 */
class SwitchFunction2(val target: Any?, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /** Kind 1: the target content inside the Material theme. */
    private val themed: @Composable () -> Unit = { MaterialTheme(content = target as @Composable () -> Unit) }

    /**
     * p1 and p2 are cast per kind; kinds 2 and 3 ignore p2, and kind 8 ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val exception = p1 as Exception
                val other = p2 as Function0<*>
                // A PatternSyntaxException is reported to the collector as an
                // IllegalArgumentException that names the pattern; any other exception runs the p2
                // fallback instead.
                if (exception is PatternSyntaxException) {
                    val error = IllegalArgumentException("Invalid regex pattern '${exception.pattern}'.")
                    (target as ErrorCollector).report(error)
                } else {
                    other.invoke()
                }
            }
            1 -> {
                val composer = p1 as Composer
                // Follows the Compose changed-flag check: with p2 = 2, 2 and 0xb gives 2, so a
                // skipping composer skips the group; with p2 = 3 the result is 3 and the content
                // runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The themed content, called in its compiled (Composer, Int) form.
                    (themed as (Composer, Int) -> Unit).invoke(composer, (p2 as Number).toInt())
                }
            }
            2 -> {
                val context = p1 as HttpRequestRetry.ModifyRequestContext
                // Logged on each retry with the attempt count and URL; kind 3 differs only in its
                // log tag.
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${context.retryCount} for ${context.request.url}")
            }
            3 -> {
                val context = p1 as HttpRequestRetry.ModifyRequestContext
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${context.retryCount} for ${context.request.url}")
            }
            4 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h
                renderer.y.j.a(button)
                renderer.y.j.a.remove(buttonType)
            }
            5 -> {
                val errors = p1 as List<*>
                val warnings = p2 as List<*>
                val m = target as ErrorModel
                // Both lists are replaced in full before the snapshot is rebuilt. The counts cover
                // every entry but the texts only the last 25: with 40 errors, errorCount is 40 and
                // the text lists errors 16 to 40.
                m.model.clear()
                m.model.addAll(errors)
                m.display.clear()
                m.display.addAll(warnings)
                val snapshot = m.snapshot
                val errorCount = m.model.size
                val errorText = "Last 25 errors:\n" +
                    m.model.takeLast(25).joinToString("\n", transform = ErrorFormatter.errorLine)
                m.updateSnapshot(
                    snapshot.copy(
                        errorCount = errorCount,
                        warningCount = m.display.size,
                        errorText = errorText,
                        warningText = "Last 25 warnings:\n" +
                            m.display.takeLast(25).joinToString("\n", transform = ErrorFormatter.warningLine)
                    )
                )
            }
            6 -> {
                (target as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
            }
            7 -> {
                (target as URLBuilder).parameters.appendAll(p1 as String, p2 as List<String>)
            }
            8 -> {
                com.facebook.internal.f1_2.T(DispatchRunnable(29, p2 as Int?, target as List<*>))
            }
            else -> {
                (target as StringValuesBuilder).appendAll(p1 as String, p2 as List<String>)
            }
        }
        return Unit
    }
}
