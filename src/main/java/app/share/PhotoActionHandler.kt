/*
 * Acts on a finished video recording according to a mode fixed at construction. Mode 0 emits
 * SaveStarted, marks the video save succeeded, logs a download event and launches the view model's
 * share job. Any other mode first offers the file to other apps through a share chooser, then
 * makes the same state update with code 2 and launches the same job. setIdleState emits IdleAction
 * and marks the save failed instead. In every case isHd picks whether the HD or the standard video
 * save field changes.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.color.IdleAction
import app.color.SaveStarted
import app.platform.SdkUtils
import app.util4.CommonUtils
import com.safedk.android.utils.Logger
import java.io.File

class PhotoActionHandler(
    private val viewModel: ColorDetailViewModel,
    private val isHd: Boolean,
    private val mode: Int
) {
    /**
     * In mode 0 the path is never read; only the other modes turn it into a shareable URI.
     */
    fun sharePhoto(path: String) {
        when (mode) {
            0 -> {
                viewModel.emitUiState(SaveStarted)
                viewModel.updateWith(UiStateUpdater(0, isHd))
                val colorDetail = viewModel.colorDetail
                val sourceData = viewModel.sourceData
                val saveType = if (isHd) "hd_video" else "video"
                // The analytics bundle is skipped while either value is null, but the state update
                // and the share job still run.
                if (colorDetail != null && sourceData != null) {
                    val bundle = Bundle()
                    bundle.putString("id", colorDetail.paintId)
                    bundle.putString("cause_analysis", sourceData.source)
                    bundle.putString("save", "2")
                    bundle.putString("type", saveType)
                    bundle.putInt("photo_frame", 1)
                    EventTracker.logEveryTime(bundle, "picture_completion_download")
                }
                // The share event is sent only on the first day after install.
                if (SdkUtils.isFirstDay) {
                    EventTracker.logSimpleEvent(
                        "day1_share_1pic",
                        AnalyticsSource.AppLifecycle
                    )
                }
                viewModel.launchShareJob(viewModel)
            }
            else -> {
                val context = CommonUtils.activity
                // When no activity is held, or it is finishing or destroyed, this branch does
                // nothing at all, including the state update and the share job.
                if (context?.isFinishing == false && !context.isDestroyed) {
                    // getUriForFile throws if no FileProvider with this authority covers the
                    // file's directory.
                    val authority = "${context.packageName}.FileProvider"
                    val uri = FileProvider.getUriForFile(context, authority, File(path))
                    // The activity is read and checked again, so the chooser is skipped if it
                    // changed after the URI was built, while the state update below still runs.
                    val contextRef = CommonUtils.activity
                    if (contextRef != null) {
                        if (!contextRef.isFinishing && !contextRef.isDestroyed) {
                            val intent = Intent().apply {
                                action = "android.intent.action.SEND"
                                type = "video/*"
                                putExtra("android.intent.extra.STREAM", uri)
                            }
                            startActivitySafely(contextRef, Intent.createChooser(intent, "Share"))
                        }
                    }
                    viewModel.emitUiState(SaveStarted)
                    // Code 2 sets the matching save state to SaveStateSucceeded, the same effect
                    // as code 0.
                    viewModel.updateWith(UiStateUpdater(2, isHd))
                    if (SdkUtils.isFirstDay) {
                        EventTracker.logSimpleEvent("day1_share_1pic", AnalyticsSource.AppLifecycle)
                    }
                    viewModel.launchShareJob(viewModel)
                }
            }
        }
    }

    /**
     * Both branches emit IdleAction; code 1 for mode 0 and code 3 otherwise both set the matching
     * video save state to SaveStateFailed.
     */
    fun setIdleState() {
        when (mode) {
            0 -> {
                viewModel.emitUiState(IdleAction)
                viewModel.updateWith(UiStateUpdater(1, isHd))
            }
            else -> {
                viewModel.emitUiState(IdleAction)
                viewModel.updateWith(UiStateUpdater(3, isHd))
            }
        }
    }

    companion object {
        // SafeDK wrapper around Context.startActivity: logs the call and skips a null intent.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
