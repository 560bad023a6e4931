/*
 * Runs one deferred action, picked by kind, when the runnable is posted, and casts target to the
 * type that branch expects. Most branches pass target to a single library call. Kinds 0, 2, 10, 23
 * and 26 have their own logic. Kind 2 checks Compose semantics again for content capture, and it
 * reaches AndroidContentCaptureManager's private fields and methods through the reflection helpers
 * at the bottom. Kinds 10, 23 and 26 change state that other threads share, so they hold the
 * owner's lock while they do it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.view2

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.view.View

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.layout.WindowLayoutInfo
import androidx.work.CoroutineWorker

import com.airbnb.lottie.e0_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.internal.j0_2
import com.facebook.internal.v0_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.ironsource.environment.thread.IronSourceThreadManager

import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.PriorityQueue
import java.util.concurrent.CountDownLatch

import transition.TransitionHandler as LayoutUpdater

import kotlin.jvm.internal.Intrinsics

import app.crash.CrashReporter as CrashShield
import ui.binding.DivStateHolder as PreferenceQueue
import streams.StreamUtils
import sync.PendingCounter

/** Runs one of several deferred actions on [target], selected by [kind]. */
class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val updater = target as LayoutUpdater
                // update runs only when a change was flagged. pending is cleared in both cases, so
                // a later post with no new flag does nothing.
                if (updater.pending) {
                    updater.update(updater.root, true)
                }
                updater.pending = false
            }
            1 -> (target as RippleHostView).removeRipple()
            2 -> {
                val manager = target as AndroidContentCaptureManager
                // While capture is disabled, nothing is sent or snapshotted, so
                // previousSemanticsNodes keeps its older state until the next enabled run.
                if (manager.isEnabled) {
                    val view = manager.view
                    // Layout is forced first so that the semantics tree read below matches the
                    // current frame.
                    view.measureAndLayout(true)
                    // Both structure-event passes compare the live root against the root copy
                    // saved at the end of the previous enabled run.
                    manager.call("sendSemanticsStructureChangeEvents", view.semanticsOwner.unmergedRootSemanticsNode, manager.get("previousSemanticsRoot"))
                    manager.call("sendContentCaptureStructureChangeEvents", view.semanticsOwner.unmergedRootSemanticsNode, manager.get("previousSemanticsRoot"))
                    // keys and metadata are the raw backing arrays of the androidx.collection hash
                    // map behind currentSemanticsNodes.
                    val currentNodes = manager.currentSemanticsNodes
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // Each metadata long holds the control bytes of eight slots. The walk covers
                    // indices 0 to size-2, so a 3-long array gives lastIndex 1 and visits groups 0
                    // and 1.
                    val lastIndex = metadata.size - 2
                    val previousNodes = manager.get("previousSemanticsNodes") as androidx.collection.MutableIntObjectMap<SemanticsNodeCopy>
                    // Walk the occupied slots of the hash map, eight metadata bytes per group.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // In each byte, empty and deleted slots have the high bit set and full
                            // slots have it clear. This masked value equals 0x8080808080808080
                            // only when all eight bytes are empty or deleted, so such groups are
                            // skipped.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // This gives 8 for every group before the last and 7 for the last
                                // one. For example, with index 1 and lastIndex 1 the difference is
                                // 0, which inverts to -1, and its sign bit shifted down is 1.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // A control byte below 128 marks a full slot, and its key sits
                                    // at index*8+j.
                                    if ((slot and 0xffL) < 128L) {
                                        val key = keys[(index shl 3) + j]
                                        val copy = previousNodes[key]
                                        val bounds = currentNodes[key]
                                        val node = if (bounds != null) bounds.semanticsNode else null
                                        if (node == null) {
                                            throwIllegalStateExceptionForNullCheck("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.id
                                        val config = node.unmergedConfig
                                        // A node with no saved copy is new since the last run, so
                                        // its current first text is always reported.
                                        if (copy == null) {
                                            for (entry in config) {
                                                val entryKey = entry.key
                                                val textKey = SemanticsProperties.Text
                                                if (entryKey == textKey) {
                                                    val list = config.getOrNull(textKey)
                                                    val text = (if (list != null) list.firstOrNull() else null).toString()
                                                    // contentCaptureSession and notifyViewTextChanged
                                                    // need API 29, so older devices skip the
                                                    // notification.
                                                    if (Build.VERSION.SDK_INT >= 29) {
                                                        val session = manager.contentCaptureSession
                                                        if (session != null) {
                                                            // The semantics node id is used as the virtual child
                                                            // id of the autofill id.
                                                            val autofillId = session.newAutofillId(nodeId.toLong())
                                                            if (autofillId == null) {
                                                                throwIllegalStateExceptionForNullCheck("Invalid content capture ID")
                                                                throw NullPointerException()
                                                            }
                                                            session.notifyViewTextChanged(autofillId, text)
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val entryKey = entry.key
                                                val textKey = SemanticsProperties.Text
                                                if (entryKey == textKey) {
                                                    val previous = copy.unmergedConfig.getOrNull(textKey)
                                                    val oldText = if (previous != null) previous.firstOrNull() else null
                                                    val list = config.getOrNull(textKey)
                                                    val newText = if (list != null) list.firstOrNull() else null
                                                    // Only the first element of each Text list is
                                                    // compared, so a change further down the list sends
                                                    // no event.
                                                    if (oldText != newText) {
                                                        val text = newText.toString()
                                                        if (Build.VERSION.SDK_INT >= 29) {
                                                            val session = manager.contentCaptureSession
                                                            if (session != null) {
                                                                val autofillId = session.newAutofillId(nodeId.toLong())
                                                                if (autofillId == null) {
                                                                    throwIllegalStateExceptionForNullCheck("Invalid content capture ID")
                                                                    throw NullPointerException()
                                                                }
                                                                session.notifyViewTextChanged(autofillId, text)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifts the next slot's control byte into the low eight bits.
                                    slot = slot shr 8
                                }
                                // Only the last group is partial, so the walk ends after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // The comparison above must finish before this clear, because it reads the
                    // copies that are about to be replaced.
                    previousNodes.clear()
                    val nodes = manager.currentSemanticsNodes
                    val nodeKeys = nodes.keys
                    val values = nodes.values
                    val nodeMetadata = nodes.metadata
                    val lastNodeIndex = nodeMetadata.size - 2
                    if (lastNodeIndex >= 0) {
                        var nodeIndex = 0
                        while (true) {
                            var slot = nodeMetadata[nodeIndex]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((nodeIndex - lastNodeIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val slotIndex = (nodeIndex shl 3) + j
                                        val key = nodeKeys[slotIndex]
                                        val node = (values[slotIndex] as SemanticsNodeWithAdjustedBounds).semanticsNode
                                        val allNodes = manager.currentSemanticsNodes
                                        // Every current node is copied so the next run can compare
                                        // its text against this state.
                                        previousNodes[key] = SemanticsNodeCopy(node, allNodes)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (nodeIndex == lastNodeIndex) {
                                break
                            }
                            nodeIndex++
                        }
                    }
                    val root = view.semanticsOwner.unmergedRootSemanticsNode
                    val allNodes = manager.currentSemanticsNodes
                    // Saving the root copy and clearing checkingForSemanticsChanges ends this
                    // check. The next structure comparison starts from this root.
                    manager.set("previousSemanticsRoot", SemanticsNodeCopy(root, allNodes))
                    manager.set("checkingForSemanticsChanges", false)
                }
            }
            3 -> ActivityCompat.recreate(target as Activity)
            // INVISIBLE keeps each view's space in the layout, unlike GONE.
            4 -> (target as ArrayList<View>).forEach { it.visibility = View.INVISIBLE }
            5 -> (target as Fragment).startPostponedEnterTransition()
            6 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop to keep the lifecycle order.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }
            7 -> {
                target as WindowAreaControllerImpl.RearDisplaySessionConsumer
                throw NullPointerException()
            }
            // Sends the consumer a layout info that has no display features.
            8 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            9 -> (target as CoroutineWorker).onStopped()
            10 -> {
                val counter = target as PendingCounter
                // The decrement, the completion and the error are all done under counter.lock, so
                // two concurrent posts cannot both see the same count.
                synchronized(counter.lock) {
                    // After shutDown the post is ignored and the count stays as it is.
                    if (!counter.shutDown) {
                        val remaining = counter.pendingCount - 1L
                        counter.pendingCount = remaining
                        // For example, pendingCount 1 becomes 0 and completes. A further post
                        // makes it -1 and stores an IllegalStateException as error instead of
                        // completing again.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.error = error
                                }
                            } else {
                                counter.complete()
                            }
                        }
                    }
                }
            }
            11 -> StreamUtils.close(target as InputStream)
            12 -> (target as e0_2).c()
            13 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            14 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            15 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            16 -> MaxNativeAdView.c(target as MaxNativeAdView)
            17 -> MaxAdPlacer.c(target as MaxAdPlacer)
            18 -> AFLogger.a(target as (Any?) -> Unit)
            19 -> (target as com.facebook.g).a()
            20 -> {
                val reason = target as com.facebook.appevents.p_2
                // The call is skipped while CrashShield.isTracked reports the class. Any throw is
                // passed to CrashShield instead of leaving the runnable.
                if (!CrashShield.isTracked(com.facebook.appevents.h::class.java)) {
                    try {
                        com.facebook.appevents.h.d(reason)
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(com.facebook.appevents.h::class.java, e)
                    }
                }
            }
            21 -> com.facebook.internal.v_2.g(target as com.facebook.internal.v_2)
            22 -> {
                val item = target as com.facebook.internal.y_2
                val result = com.facebook.internal.z_2.b(item.b)
                item.a.b(result)
            }
            23 -> {
                val cache = target as com.facebook.internal.l0_2
                val condition = cache.f
                val lock = cache.e
                lock.lock()
                try {
                    cache.d = false
                } finally {
                    lock.unlock()
                }
                // Drop the oldest files until the cache is within its size and count limits.
                try {
                    v0_2.c.log(com.facebook.l0_2.CACHE, "l0", "trim started")
                    // Files leave the queue in j0_2's natural order, and the removal loop depends
                    // on that order.
                    val queue = PriorityQueue<j0_2>()
                    var size = 0L
                    var count = 0L
                    // listFiles returns null when the directory is missing or cannot be read. Size
                    // and count then stay 0, so nothing is removed.
                    val files = cache.c.listFiles(com.facebook.internal.k.b)
                    if (files != null) {
                        for (file in files) {
                            val modifiedFile = j0_2(file)
                            queue.add(modifiedFile)
                            v0_2.c.log(
                                com.facebook.l0_2.CACHE, "l0",
                                "  trim considering time=" + modifiedFile.c + " name=" + file.name,
                            )
                            size += file.length()
                            count += 1L
                        }
                    }
                    // The limits are 1048576 bytes and 1024 files. For example, 1030 small files
                    // totalling 200000 bytes lose six entries, until count reaches 1024.
                    while (size > 1048576 || count > 1024) {
                        val file = queue.remove().b
                        v0_2.c.log(com.facebook.l0_2.CACHE, "l0", "  trim removing " + file.name)
                        size -= file.length()
                        count += -1L
                        // The delete result is not checked, so size and count go down even if a
                        // file remains.
                        file.delete()
                    }
                } finally {
                    // signalAll runs in finally, so threads waiting on the condition wake up even
                    // if listing or deleting throws.
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            24 -> (target as DefaultTimeBar).d(false)
            25 -> (target as StyledPlayerControlView).n()
            26 -> {
                val preferenceQueue = target as PreferenceQueue
                // Holding the deque's monitor stops other code that synchronizes on it from
                // changing the queue while it is joined.
                synchronized(preferenceQueue.queue as ArrayDeque<*>) {
                    val editor = (preferenceQueue.preferences as SharedPreferences).edit()
                    val key = preferenceQueue.key as String
                    val builder = StringBuilder()
                    // Every item is followed by the separator. For example, items a and b with
                    // separator , are stored as a,b, with a trailing separator.
                    for (item in preferenceQueue.queue as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(preferenceQueue.separator as String)
                    }
                    // commit writes synchronously on this thread before it returns.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            27 -> {
                val task = target as com.google.firebase.messaging.z_2
                task.a.action
                // trySetResult leaves the task unchanged if it has already completed.
                task.b.trySetResult(null)
            }
            28 -> IronSourceThreadManager.c(target as CountDownLatch)
            else -> com.monetization.ads.mediation.banner.e.b(target as com.monetization.ads.mediation.banner.d_2)
        }
    }

    // AndroidContentCaptureManager's change checker (kind 2) uses members the library keeps private.
    private fun AndroidContentCaptureManager.field(name: String) =
        AndroidContentCaptureManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Every access looks the field up again by name. getDeclaredField throws NoSuchFieldException
     * when the class declares no field with that name.
     */
    private fun AndroidContentCaptureManager.get(name: String): Any? = field(name).get(this)

    private fun AndroidContentCaptureManager.set(name: String, value: Any?) = field(name).set(this, value)

    /**
     * The private method is found by its exact parameter types, SemanticsNode and
     * SemanticsNodeCopy. copy must therefore be a SemanticsNodeCopy or null, or the invoke fails.
     */
    private fun AndroidContentCaptureManager.call(name: String, node: SemanticsNode, copy: Any?) {
        AndroidContentCaptureManager::class.java
            .getDeclaredMethod(name, SemanticsNode::class.java, SemanticsNodeCopy::class.java)
            .apply { isAccessible = true }
            .invoke(this, node, copy)
    }
}
