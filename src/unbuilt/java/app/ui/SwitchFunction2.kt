package app.ui

import adapter.callbacks.DispatchRunnable
import androidx.compose.material.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.render2.EglAdRenderer
import com.moloco.sdk.internal.MolocoLogger
import errors.ErrorCollector
import errors.ErrorFormatter
import java.net.HttpURLConnection
import java.util.regex.PatternSyntaxException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback whose body is chosen by [kind]; [target] is the value captured by that body.
 */
class SwitchFunction2(val target: Any?, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast according to kind, so passing the wrong types for a kind fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val exception = p1 as Exception
                val other = p2 as Function0<*>
                // Only a PatternSyntaxException is reported to target. Any other exception runs
                // the fallback p2 instead, and target is not touched in that case.
                if (exception is PatternSyntaxException) {
                    // The message keeps only the failing pattern, for example "Invalid regex
                    // pattern '[a-'.".
                    val error = IllegalArgumentException("Invalid regex pattern '${exception.pattern}'.")
                    (target as ErrorCollector).report(error)
                } else {
                    other.invoke()
                }
            }
            1 -> {
                val composer = p1 as Composer
                // The mask keeps bits 0, 1 and 3 of p2, so 2 and 6 pass and 3 does not. The theme
                // call is skipped only when this test passes and composer.b() is true.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.b()) {
                    composer.k()
                } else {
                    MaterialThemeKt.MaterialTheme(
                        null, null, null,
                        ComposableLambdaKt.b(
                            -1783088154, composer,
                            com.moloco.sdk.internal.publisher.nativead.a_2(target as ComposableLambdaImpl)
                        ),
                        composer, 3072, 7
                    )
                }
            }
            2 -> {
                val context = p1 as mm.i0_2
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${context.b} for ${context.a.a}")
            }
            3 -> {
                val context = p1 as mm.i0_2
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${context.b} for ${context.a.a}")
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
                val m = target as EglAdRenderer
                // Both lists are replaced, not appended to, so the counts reflect only the latest
                // p1 and p2.
                m.model.clear()
                m.model.addAll(jn.i0_2.b0(errors))
                m.display.clear()
                m.display.addAll(jn.i0_2.b0(warnings))
                // The snapshot is read before it is copied, so fields not named in copy keep their
                // current values.
                val snapshot = m.snapshot
                // errorCount is the full list size, however many entries the text below includes.
                val errorCount = m.model.size
                val errorText = androidx.compose.ui.platform.j.b(
                    "Last 25 errors:\n",
                    jn.i0_2.Q(jn.i0_2.f0(m.model, 25), "\n", null, null, ErrorFormatter.errorLine, 30)
                )
                m.updateSnapshot(
                    snapshot.copy(
                        errorCount = errorCount,
                        warningCount = m.display.size,
                        errorText = errorText,
                        warningText = androidx.compose.ui.platform.j.b(
                            "Last 25 warnings:\n",
                            jn.i0_2.Q(jn.i0_2.f0(m.display, 25), "\n", null, null, ErrorFormatter.warningLine, 30)
                        )
                    )
                )
            }
            // addRequestProperty adds a value rather than replacing it, so the same name given
            // twice keeps both values. It throws IllegalStateException once the connection is
            // connected.
            6 -> {
                (target as HttpURLConnection).addRequestProperty(p1 as String, p2 as String)
            }
            7 -> {
                (target as sm.b0_2).i_3.e(p1 as String, p2 as List<*>)
            }
            8 -> {
                com.facebook.internal.f1_2.T(DispatchRunnable(29, p2 as Int?, target as List<*>))
            }
            else -> {
                (target as um.l).e(p1 as String, p2 as List<*>)
            }
        }
        // Every kind returns Unit and discards any result from its inner call.
        return Unit
    }
}
