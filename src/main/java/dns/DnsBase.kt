/*
 * Provides an abstract okhttp Dns resolver whose resolveWithFallback walks a chain of resolvers.
 * Each step calls lookup and reports success or error to DnsCallbacks, then hands an empty result
 * to the DnsBase stored in payload. The same class also carries player-navigation helpers that
 * cast the instance to x_2 and drive it through K(), G(), s0() and the open seekTo hook, so those
 * helpers only work on instances that really are x_2. The shared payload field holds a different
 * type per use: a fallback resolver, an f2 window holder, or a list for b(), c() and toString.
 */
package dns

import android.os.Bundle
import db.d0_2
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.util.Arrays
import k9.f2
import k9.j0_2
import k9.s1_2
import k9.w0_2
import k9.w1
import k9.x_2
import k9.z_2
import okhttp3.Dns
import subtitle.cues.f_2
import qd.m0_2

// -9223372036854775807L marks an unset time or duration.
abstract class DnsBase : Dns, s1_2, f_2 {
    /**
     * Fixed at construction; decides what the one-argument constructor puts in payload and whether
     * toString prints the payload list (only kind 3).
     */
    @JvmField
    val kind: Int

    /**
     * Untyped and mutable, so every reader casts it; the reader must match what was stored, or a
     * ClassCastException follows.
     */
    @JvmField
    var payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 2 starts with a fresh f2, kind 4 with an empty Bundle, and any other kind with null;
     * IpDns and MultiDns pass 0, so their fallback chain ends at themselves unless payload is
     * assigned later.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            2 -> f2()
            4 -> Bundle()
            else -> null
        }
    }

    abstract fun getType(): DnsType
    /**
     * No-op hooks for subclasses; the seek helpers below reach the player only through the seekTo
     * override.
     */
    open fun setHostname(headerHost: String) {}
    open fun prepare() {}
    open fun setPlayWhenReady(playWhenReady: Boolean) {}
    open fun seekTo(windowIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) {}

    override fun b(): List<*>? {
        return payload as List<*>?
    }

    /**
     * Payload must be a non-null List here; true for an empty list, or for a single element whose
     * c() is true, and false for two or more elements.
     */
    override fun c(): Boolean {
        val values = payload as List<*>
        return values.isEmpty() || values.size == 1 && (values[0] as x0.a_2).c()
    }

    /**
     * Returns the unset marker for an empty timeline, otherwise the current window's p value
     * passed through d0_2.M.
     */
    val duration: Long
        get() {
            val player = this as x_2
            val timeline = player.K()
            return if (timeline.q()) {
                -9223372036854775807L
            } else {
                d0_2.M(timeline.n(player.G(), payload as f2?, 0L).p)
            }
        }

    /**
     * Calls s0() before reading the command bit set R.b.a and returns whether bit command is set.
     */
    fun isCommandAvailable(command: Int): Boolean {
        val player = this as x_2
        player.s0()
        return player.R.b.a.get(command)
    }

    /**
     * Like the two checks below, this one reads the current window G() into the payload f2 holder
     * and is false whenever the timeline is empty.
     */
    val isCurrentWindowDynamic: Boolean
        get() {
            val player = this as x_2
            val timeline = player.K()
            return !timeline.q() && timeline.n(player.G(), payload as f2?, 0L).k
        }

    val isCurrentWindowSeekable: Boolean
        get() {
            val player = this as x_2
            val timeline = player.K()
            return !timeline.q() && timeline.n(player.G(), payload as f2?, 0L).a()
        }

    val isCurrentWindowPlaceholder: Boolean
        get() {
            val player = this as x_2
            val timeline = player.K()
            return !timeline.q() && timeline.n(player.G(), payload as f2?, 0L).j
        }

    /**
     * True only when Q() is 3, P() is true and n0.m is 0; s0() runs only once the first two checks
     * pass.
     */
    val isPlaying: Boolean
        get() {
            val player = this as x_2
            if (player.Q() == 3 && player.P()) {
                player.s0()
                if (player.n0.m == 0) {
                    return true
                }
            }
            return false
        }

    // Looks the host up here and falls back to the next resolver when nothing is found.
    @Throws(MalformedURLException::class, UnknownHostException::class)
    open fun resolveWithFallback(hostname: String, owner: DnsCallbacks?): List<InetAddress> {
        // Recurses down the payload chain, passing owner through unchanged; each resolver reports
        // its own outcome before delegating. For example, if an empty IP lookup has a MultiDns in
        // payload, Error is reported for IP and then MultiDns is tried; a null payload ends the
        // chain with an empty list.
        var inetAddressList = lookup(hostname)
        if (inetAddressList.isEmpty()) {
            DnsCallbacks.onResult(getType(), DebugHeader.Error)
            val fallback = payload as DnsBase?
            inetAddressList = fallback?.resolveWithFallback(hostname, owner) ?: emptyList()
        } else {
            DnsCallbacks.onResult(getType(), DebugHeader.Success)
        }
        return inetAddressList
    }

    fun seekBack() {
        val player = this as x_2
        player.s0()
        // Moves back by player.x, with reason 11; seekForward uses player.y and 12, and both clamp
        // through seekToOffset.
        seekToOffset(-player.x, 11)
    }

    fun seekForward() {
        val player = this as x_2
        player.s0()
        seekToOffset(player.y, 12)
    }

    // A repeat mode of 1 is looked up as 0 when searching neighbouring windows.
    fun seekToNext() {
        val player = this as x_2
        // Does nothing when the timeline is empty or U() is true; the next index is computed twice
        // with the same inputs, once to test for it and once to seek.
        if (!player.K().q() && !player.U()) {
            val timeline = player.K()
            val nextWindowIndex = if (timeline.q()) {
                -1
            } else {
                val currentIndex = player.G()
                player.s0()
                val repeatMode = player.I
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.s0()
                timeline.e(currentIndex, mode, player.J)
            }
            if (nextWindowIndex != -1) {
                val timeline2 = player.K()
                val targetIndex = if (timeline2.q()) {
                    -1
                } else {
                    val currentIndex = player.G()
                    player.s0()
                    val repeatMode = player.I
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.s0()
                    timeline2.e(currentIndex, mode, player.J)
                }
                if (targetIndex != -1) {
                    // If the next window is the current one, it seeks to the current window's
                    // default position with the repeat flag set.
                    if (targetIndex == player.G()) {
                        seekTo(player.G(), -9223372036854775807L, true)
                    } else {
                        seekTo(targetIndex, -9223372036854775807L, false)
                    }
                }
            } else if (isCurrentWindowSeekable && isCurrentWindowDynamic) {
                seekTo(player.G(), -9223372036854775807L, false)
            }
        }
    }

    /**
     * Clamps to 0 below and, when the duration is set, to the duration above. For example,
     * position 5000 with offset -10000 gives 0, and position 55000 with offset +15000 and duration
     * 60000 gives 60000.
     */
    fun seekToOffset(offset: Long, reason: Int) {
        val player = this as x_2
        val targetMs = player.I() + offset
        val durationMs = player.N()
        val positionMs = Math.max(
            if (durationMs != -9223372036854775807L) Math.min(targetMs, durationMs) else targetMs,
            0L
        )
        seekTo(player.G(), positionMs, false)
    }

    fun seekToPrevious() {
        val player = this as x_2
        // Uses the same empty and U() guards as seekToNext, but looks backwards with timeline l()
        // instead of e().
        if (!player.K().q() && !player.U()) {
            val timeline = player.K()
            val previousWindowIndex = if (timeline.q()) {
                -1
            } else {
                val currentIndex = player.G()
                player.s0()
                val repeatMode = player.I
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.s0()
                timeline.l(currentIndex, mode, player.J)
            }
            val hasPreviousWindow: Boolean = previousWindowIndex != -1
            // A seekable, non-placeholder window always jumps straight to the previous window when
            // there is one, and otherwise does nothing.
            if (isCurrentWindowSeekable && !isCurrentWindowPlaceholder) {
                if (hasPreviousWindow) {
                    val timeline2 = player.K()
                    val targetIndex = if (timeline2.q()) {
                        -1
                    } else {
                        val currentIndex = player.G()
                        player.s0()
                        val repeatMode = player.I
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.s0()
                        timeline2.l(currentIndex, mode, player.J)
                    }
                    if (targetIndex != -1) {
                        if (targetIndex == player.G()) {
                            seekTo(player.G(), -9223372036854775807L, true)
                        } else {
                            seekTo(targetIndex, -9223372036854775807L, false)
                        }
                    }
                }
            } else {
                if (hasPreviousWindow) {
                    val positionMs = player.I()
                    player.s0()
                    // Otherwise, within the first 3000 ms it jumps to the previous window. For
                    // example, at 2500 ms it goes to the previous window, while at 4000 ms, or
                    // with no previous window, it falls through and restarts the current window at
                    // 0.
                    if (positionMs <= 3000L) {
                        val timeline2 = player.K()
                        val targetIndex = if (timeline2.q()) {
                            -1
                        } else {
                            val currentIndex = player.G()
                            player.s0()
                            val repeatMode = player.I
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.s0()
                            timeline2.l(currentIndex, mode, player.J)
                        }
                        if (targetIndex == -1) {
                            return
                        }
                        if (targetIndex == player.G()) {
                            seekTo(player.G(), -9223372036854775807L, true)
                            return
                        }
                        seekTo(targetIndex, -9223372036854775807L, false)
                        return
                    }
                }
                seekTo(player.G(), 0L, false)
            }
        }
    }

    override fun toString(): String {
        // Kind 3 prints "values=[...]" from the payload list, or an empty string when the list is
        // empty; every other kind uses Object.toString.
        return when (kind) {
            3 -> {
                val builder = StringBuilder()
                val values = payload as List<*>
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Replaces the whole playlist with one item: it wraps the item in a list, builds sources with
     * A(), bumps the pending-operation counter K, drops all existing holders, inserts the new ones
     * at 0 and builds a w1 timeline from the holders and shuffle order P.
     */
    fun setMediaSource(mediaItem: w0_2) {
        val mediaItems = m0_2.u(mediaItem)
        val player = this as x_2
        player.s0()
        val mediaSources = player.A(mediaItems)
        player.s0()
        player.M()
        player.I()
        player.K++
        val holders = player.r
        if (holders.isNotEmpty()) {
            player.b0(holders.size)
        }
        val addedHolders = player.w(0, mediaSources)
        val newTimeline = w1(holders, player.P)
        val timelineEmpty = newTimeline.q()
        val windowCount = newTimeline.f
        if (!timelineEmpty && -1 >= windowCount) {
            throw j0_2()
        }
        val startIndex = newTimeline.a(player.J)
        val maskedInfo = player.V(
            player.n0,
            newTimeline,
            player.W(newTimeline, startIndex, -9223372036854775807L)
        )
        var newPlaybackState = maskedInfo.e
        // A valid start index moves any state other than 1 to 2 when the index falls inside the
        // window count, and to 4 otherwise.
        if (startIndex != -1 && newPlaybackState != 1) {
            newPlaybackState = if (!newTimeline.q() && startIndex < windowCount) 2 else 4
        }
        val newState = maskedInfo.f(newPlaybackState)
        val startPositionUs = d0_2.C(-9223372036854775807L)
        val shuffleOrder = player.P
        // Posts message 17 to the internal handler with the new holders, the shuffle order, the
        // start index and an unset start position, then publishes the masked state through q0.
        player.n.j.a(17, z_2(addedHolders, shuffleOrder, startIndex, startPositionUs)).b()
        // A discontinuity is reported only when the period id changes and the previous timeline
        // was not empty.
        val positionDiscontinuity: Boolean = !player.n0.b.a.equals(newState.b.a)
                && !player.n0.a.q()
        player.q0(
            newState,
            0,
            1,
            false,
            positionDiscontinuity,
            4,
            player.J(newState),
            -1,
            false
        )
    }
}
