// Stand-in for a Media3/ExoPlayer internal that R8 named k9.x_2 (the player; not served): the members dns/DnsBase.kt's player branch reads.
package k9;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public final Commands R = new Commands();
    public PlaybackInfo n0 = new PlaybackInfo(new w1(new ArrayList<>(), null));
    public final Internal n = new Internal();
    public final List<Object> r = new ArrayList<>();
    public Object P;
    public int I;
    public boolean J;
    public int K;
    public long x = 5000L;
    public long y = 15000L;

    public void s0() {
    }

    public w1 K() {
        return n0.a;
    }

    public int G() {
        return 0;
    }

    public int Q() {
        return 1;
    }

    public boolean P() {
        return false;
    }

    public boolean U() {
        return false;
    }

    public long I() {
        return 0L;
    }

    public long M() {
        return 0L;
    }

    public long N() {
        return -9223372036854775807L;
    }

    public long J(PlaybackInfo info) {
        return 0L;
    }

    public List<Object> A(List<?> mediaItems) {
        return new ArrayList<>(mediaItems);
    }

    public List<Object> w(int index, List<Object> mediaSources) {
        r.addAll(index, mediaSources);
        return mediaSources;
    }

    public void b0(int count) {
        r.clear();
    }

    public Object W(w1 timeline, int windowIndex, long positionMs) {
        return windowIndex;
    }

    public PlaybackInfo V(PlaybackInfo info, w1 timeline, Object periodPosition) {
        return new PlaybackInfo(timeline);
    }

    /**
     * Only stores info here; Media3's player also tells its listeners what changed.
     */
    public void q0(PlaybackInfo info, int a, int b, boolean c, boolean discontinuity, int reason, long positionUs, int index, boolean e) {
        n0 = info;
    }

    public static class Commands {
        public final Flags b = new Flags();
    }

    public static class Flags {
        public final SparseBooleanArray a = new SparseBooleanArray();
    }

    public static class PlaybackInfo {
        public final w1 a;
        public final PeriodId b = new PeriodId();
        public int e = 1;
        public int m;

        public PlaybackInfo(w1 timeline) {
            a = timeline;
        }

        public PlaybackInfo f(int state) {
            PlaybackInfo info = new PlaybackInfo(a);
            info.e = state;
            return info;
        }
    }

    public static class PeriodId {
        public final Object a = new Object();
    }

    public static class Internal {
        public final Handler j = new Handler();
    }

    public static class Handler {
        public Message a(int what, Object obj) {
            return new Message();
        }
    }

    public static class Message {
        /**
         * Does nothing here; a Media3 handler message is sent to its target.
         */
        public void b() {
        }
    }
}
