/*
 * Gives one class several unrelated interface roles, and the integer kind fixed at construction
 * picks the branch each method takes. A switch call with kind 0 gathers stored error reports,
 * sorts them, caps them at 1000 and saves them as a JSON array. Any other kind starts the sampler
 * once, under a class-level lock. The class also maps kinds to ad callback events and to the
 * matching Bundle restore method. The remaining methods ignore kind.
 */
package app.dispatch3

import android.os.Bundle
import android.view.SurfaceView
import app.crash.CrashReporter
import app.report.ErrorReport
import app.sampler.SamplerController
import app.sampler.SamplerTask
import app.util.PainterResources
import com.facebook.c_2
import com.facebook.internal.f1_2
import com.facebook.internal.g0_2
import com.facebook.internal.w_2
import com.facebook.p0_2
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.Function
import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.ColorInfo
import io.bidmachine.media3.common.DebugViewProvider
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.HeartRating
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.StreamKey
import io.bidmachine.media3.exoplayer.trackselection.a_2
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import parcel.Evaluator

/**
 * kind never changes after construction. A value that no branch lists falls into the else case of
 * whichever method is called.
 */
class MultiTypeDispatcher(
    @JvmField val kind: Int
) : w_2, Evaluator, Executable, Function<Any, Any>, Bundleable.Creator<Bundleable>, DebugViewProvider {


    /**
     * The input is returned as its string form, whatever kind is.
     */
    override fun apply(t: Any): Any {
        return t.toString()
    }

    /**
     * Nothing happens when enabled is false. Kind 0 takes the report path and every other kind
     * takes the sampler path.
     */
    override fun b(enabled: Boolean) {
        when (kind) {
            0 -> if (enabled) {
                if (!p0_2.b()) {
                    return
                }
                if (f1_2.C()) {
                    return
                }
                val reportsDir = DirInitializer.reportDir()
                // A null report directory becomes an empty array, so the loop below is skipped.
                val reportFiles: Array<File> = if (reportsDir == null) emptyArray() else reportsDir.listFiles(g0_2(8))
                val reports = ArrayList<ErrorReport>()
                for (file in reportFiles) {
                    val report = ErrorReport()
                    report.fileName = file.name
                    val jsonObject = DirInitializer.readReportJson(report.fileName)
                    // optLong defaults to 0, so timestamp is set whenever JSON was read. A report
                    // is kept only if its JSON exists and holds an error_message.
                    if (jsonObject != null) {
                        report.timestamp = jsonObject.optLong("timestamp", 0L)
                        report.errorMessage = jsonObject.optString("error_message", null)
                    }
                    if (report.errorMessage != null && report.timestamp != null) {
                        reports.add(report)
                    }
                }
                PainterResources.sort(reports, a_2(15))
                val jsonArray = JSONArray()
                for (i in reports.indices) {
                    // The list is sorted first and then cut off. With 1500 valid reports, only the
                    // first 1000 in sorted order are written.
                    if (i >= 1000) break
                    jsonArray.put(reports[i])
                }
                DirInitializer.saveReports("error_reports", jsonArray,
                    c_2(
                        reports,
                        3
                    )
                )
            }

            else -> if (enabled) {
                // Starts the sampler only once; any failure is handed to CrashReporter
                synchronized(SamplerController::class.java) {
                    // The disabled check runs inside the lock, so calls made at the same time
                    // cannot both get past it.
                    if (CrashReporter.isDisabled(SamplerController::class.java)) {
                        return
                    }
                    try {
                        // The flag is set before anything starts. A later call returns here even
                        // if the first attempt skipped start or threw, so the sampler is never
                        // retried.
                        if (SamplerController.started.getAndSet(true)) {
                            return
                        }
                        if (p0_2.b()) {
                            SamplerController.start()
                        }
                        if (CrashReporter.isDisabled(SamplerTask::class.java)) {
                            return
                        }
                        try {
                            // The task first runs with no delay, then every 500 ms after that.
                            SamplerTask.executor.scheduleAtFixedRate(SamplerTask.task, 0L, 500L, TimeUnit.MILLISECONDS)
                        } catch (e: Throwable) {
                            // Scheduling failures are caught here and reported under SamplerTask,
                            // so they never reach the outer handler for SamplerController.
                            CrashReporter.handleThrowable(SamplerTask::class.java, e)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(SamplerController::class.java, e)
                    }
                }
            }
        }
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Every argument is ignored and the answer is always false.
        return false
    }

    override fun execute(target: Any?) {
        // If target is null or not an AdProcessCallback, the cast throws before any callback runs.
        val callback = target as AdProcessCallback
        // Kinds 3 to 10 each map to one event. Any other kind, such as 0 or 11, reports the ad as
        // shown.
        when (kind) {
            5 -> callback.processFillAd()
            3 -> callback.processVisibilityTrackerImpression()
            10 -> callback.processClicked()
            4 -> callback.processClosed()
            6 -> callback.processFinished()
            9 -> callback.processExpired()
            8 -> callback.processLoadSuccess()
            7 -> callback.processDestroy()
            else -> callback.processShown()
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView {
        // This delegates to the interface's static helper and does not use kind.
        return DebugViewProvider.a(width, height)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        // The nested whens work as one flat table checked in order. Kind 17, or any kind outside
        // 13 to 28, falls through to SubtitleConfiguration.
        return when(kind) {
            26 -> StreamKey.fromBundle(bundle)
            else -> when(kind) {
                18 -> DeviceInfo.a(bundle)
                20 -> HeartRating.b(bundle)
                else -> when(kind) {
                    13 -> AdPlaybackState.a(bundle)
                    14 -> AdPlaybackState.AdGroup.a(bundle)
                    15 -> AudioAttributes.a(bundle)
                    16 -> ColorInfo.a(bundle)
                    19 -> Format.a(bundle)
                    21 -> MediaItem.a(bundle)
                    22 -> MediaItem.AdsConfiguration.a(bundle)
                    23 -> MediaItem.ClippingConfiguration.a(bundle)
                    24 -> MediaItem.DrmConfiguration.a(bundle)
                    25 -> MediaItem.LiveConfiguration.a(bundle)
                    27 -> MediaItem.LocalConfiguration.a(bundle)
                    28 -> MediaItem.RequestMetadata.a(bundle)
                    else -> MediaItem.SubtitleConfiguration.a(bundle)
                }
            }
        }
    }
}
