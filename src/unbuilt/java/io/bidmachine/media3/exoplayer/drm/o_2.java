/*
 * Gathers many small callback implementations into one class. The selector fixed at construction
 * picks which body runs in the multi-branch methods such as accept, apply, execute, invoke and
 * both fromBundle methods. Methods without a switch ignore the selector and delegate to one static
 * call. A selector value that a method's switch does not list runs that switch's default branch.
 * The most involved path is fromBundle, which rebuilds objects from Bundle entries and falls back
 * to default instances when keys are absent.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.net.Uri;
import android.os.Bundle;

import ce.v_2;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import db.d0_2;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory;
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.b1_2;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.source.s0_2;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;
import io.bidmachine.rendering.utils.Executable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k9.f0_2;
import k9.g0_2;
import k9.h0_2;
import k9.i0_2;
import k9.n0_2;
import k9.o0_2;
import k9.q1_2;
import k9.u0_2;
import k9.w0_2;
import k9.x1_2;
import k9.y0_2;

public final class o_2 implements DrmSessionManager.DrmSessionReference, HlsExtractorFactory, io.bidmachine.media3.exoplayer.mediacodec.s_2, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Consumer, Bundleable.Creator, ChunkExtractor.Factory,
        DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, Id3Decoder.FramePredicate, pd.f_2, Executable,
        ce.f_2, db.k, k9.e {
    // Selects which of the shared implementations each method runs.
    public final int b;

    /**
     * No range check is made, so a value unknown to a given switch silently selects that switch's
     * default branch.
     */
    public o_2(int i) {
        this.b = i;
    }

    @Override
    public void accept(Object obj) {
        // Selector 6 casts the value to s0_2 for SampleQueue.a; every other selector passes it
        // uncast to b1_2.a.
        switch (b) {
            case 6:
                SampleQueue.a((s0_2) obj);
                return;
            default:
                b1_2.a(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Selector 16 casts the argument to Track for Mp4Extractor.b; any other selector casts it
        // to db.y_2 and wraps it in a new l9.e.
        switch (b) {
            case 16:
                return Mp4Extractor.b((Track) obj);
            default:
                return new l9.e((db.y_2) obj);
        }
    }

    /**
     * This method, createProgressiveMediaExtractor and evaluate ignore the selector and forward
     * their arguments unchanged.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.b(version, id0, id1, id2, id3);
    }

    @Override
    public void execute(Object obj) {
        // Selectors 17 and 18 both cast to the same m_2 type and call pause or l. Every other
        // selector expects an n_2 and calls e. An object of the wrong type throws
        // ClassCastException.
        switch (b) {
            case 17:
                ((io.bidmachine.rendering.internal.m_2) obj).pause();
                return;
            case 18:
                ((io.bidmachine.rendering.internal.m_2) obj).l();
                return;
            default:
                ((io.bidmachine.rendering.internal.n_2) obj).e();
                return;
        }
    }

    @Override
    public Bundleable fromBundle_2(Bundle bundle) {
        // Selectors 8, 11, 12 and 21 call the static a of TrackGroupArray,
        // DefaultTrackSelector.Parameters, SelectionOverride and Cue respectively; all others use
        // CueGroup. For example, new o_2(21).fromBundle_2(b) returns Cue.a(b).
        switch (b) {
            case 8:
                return TrackGroupArray.a(bundle);
            case 11:
                return DefaultTrackSelector.Parameters.a(bundle);
            case 12:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
            case 21:
                return Cue.a(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }

    @Override
    public Constructor getConstructor() {
        // Selector 13 returns DefaultExtractorsFactory.c(); every other selector returns
        // DefaultExtractorsFactory.b().
        switch (b) {
            case 13:
                return DefaultExtractorsFactory.c();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public int getScore(Object obj) {
        // Both branches cast to MediaCodecInfo: selector 2 scores with MediaCodecUtil.c, and any
        // other selector with MediaCodecUtil.a.
        switch (b) {
            case 2:
                return MediaCodecUtil.c((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.a((MediaCodecInfo) obj);
        }
    }

    @Override
    public Object i(ne.c_2 container) {
        // Asks the container for the set registered under the jf.a_2 key, then pairs it with one
        // shared jf.c_2 instance in a new jf.b_2.
        Set set = container.h(v_2.a(jf.a_2.class));
        jf.c_2 instance = jf.c_2.d;
        // Double-checked creation: the unlocked read avoids locking once the instance exists, and
        // the second read under the lock stops two racing threads from each storing their own
        // instance.
        if (instance == null) {
            synchronized (jf.c_2.class) {
                instance = jf.c_2.d;
                if (instance == null) {
                    instance = new jf.c_2(0);
                    jf.c_2.d = instance;
                }
            }
        }
        return new jf.b_2(set, instance);
    }

    @Override
    public void invoke(Object obj) {
        // Each branch casts the argument to q1_2. Selector 24 reports a release timeout as a
        // k9.m_2 built from 2, the f0_2 and 1003. Selector 25 calls onSeekProcessed, and any other
        // selector calls onRenderedFirstFrame.
        switch (b) {
            case 24:
                f0_2 timeoutException = new f0_2("Player release timed out.");
                ((q1_2) obj).onPlayerError(new k9.m_2(2, timeoutException, 1003));
                return;
            case 25:
                ((q1_2) obj).onSeekProcessed();
                return;
            default:
                ((q1_2) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    /**
     * Ignores the selector, as does onTrackSelectionsInvalidated; each calls one static method.
     */
    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean eventTrackEnabled, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Selector 9 builds through BundledChunkExtractor.a and every other selector through
        // MediaParserChunkExtractor.a, with identical arguments.
        switch (b) {
            case 9:
                return BundledChunkExtractor.a(trackType, format, eventTrackEnabled, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(trackType, format, eventTrackEnabled, list, trackOutput, playerId);
        }
    }

    /**
     * Three rebuild paths: selector 27 fills a g0_2 builder and returns an h0_2, 28 returns an
     * i0_2, and any other selector returns a w0_2.
     */
    @Override
    public k9.f_2 fromBundle(Bundle bundle) {
        boolean matches = true;
        int i = 0;
        switch (b) {
            case 27:
                g0_2 builder = new g0_2();
                // Sets the class loader before any Parcelable is read, so the later getParcelable
                // calls for Metadata and DrmInitData unmarshal with the loader of db.b_2's class.
                if (bundle != null) {
                    ClassLoader classLoader = db.b_2.class.getClassLoader();
                    // Reads the static field, which initializes its class.
                    int ignored = d0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                // Each string falls back to the matching field of the default instance h0_2.K when
                // its key is absent. The int, long and float reads pass that default straight to
                // the getter.
                String string = bundle.getString(h0_2.L);
                h0_2 defaults = h0_2.K;
                String defaultValue = defaults.b;
                if (string == null) {
                    string = defaultValue;
                }
                builder.a = string;
                String string2 = bundle.getString(h0_2.M);
                builder.b = string2 == null ? defaults.c : string2;
                String string3 = bundle.getString(h0_2.N);
                builder.c = string3 == null ? defaults.d : string3;
                builder.d = bundle.getInt(h0_2.O, defaults.f);
                builder.e = bundle.getInt(h0_2.P, defaults.g);
                builder.f = bundle.getInt(h0_2.Q, defaults.h);
                builder.g = bundle.getInt(h0_2.R, defaults.i);
                String string4 = bundle.getString(h0_2.S);
                builder.h = string4 == null ? defaults.k : string4;
                Metadata metadata = (Metadata) bundle.getParcelable(h0_2.T);
                builder.i = metadata == null ? defaults.l : metadata;
                String string5 = bundle.getString(h0_2.U);
                builder.j = string5 == null ? defaults.m : string5;
                String string6 = bundle.getString(h0_2.V);
                builder.k = string6 == null ? defaults.n : string6;
                builder.l = bundle.getInt(h0_2.W, defaults.o);
                // Collects byte arrays stored under numbered keys, starting at index 0.
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Each key is h0_2.X plus "_" plus the index in base 36. Indexes 0 to 9 give
                    // "_0" to "_9", and index 10 gives "_a". Reading stops at the first missing
                    // index, so a gap drops every later entry.
                    byte[] byteArray = bundle.getByteArray(h0_2.X + "_" + Integer.toString(i, 36));
                    // On loop exit the collected list goes to the builder and the remaining fields
                    // are read.
                    if (byteArray == null) {
                        builder.m = arrayList;
                        // DrmInitData and the byte array at f0_2 have no defaults, so absent keys
                        // leave them null.
                        builder.n = (DrmInitData) bundle.getParcelable(h0_2.Y);
                        builder.o = bundle.getLong(h0_2.Z, defaults.r);
                        builder.p = bundle.getInt(h0_2.a0, defaults.s);
                        builder.q = bundle.getInt(h0_2.b0, defaults.t);
                        builder.r = bundle.getFloat(h0_2.c0, defaults.u);
                        builder.s = bundle.getInt(h0_2.d0, defaults.v);
                        builder.t = bundle.getFloat(h0_2.e0, defaults.w);
                        builder.u = bundle.getByteArray(h0_2.f0);
                        builder.v = bundle.getInt(h0_2.g0, defaults.y);
                        Bundle bundle2 = bundle.getBundle(h0_2.h0);
                        // The nested bundle is decoded only when present; otherwise builder.w
                        // keeps the value g0_2 gives it.
                        if (bundle2 != null) {
                            builder.w = (eb.b_2) eb.b_2.l.fromBundle(bundle2);
                        }
                        builder.x = bundle.getInt(h0_2.i0, defaults.A);
                        builder.y = bundle.getInt(h0_2.j0, defaults.B);
                        builder.z = bundle.getInt(h0_2.k0, defaults.C);
                        builder.A = bundle.getInt(h0_2.l0, defaults.D);
                        builder.B = bundle.getInt(h0_2.m0, defaults.E);
                        builder.C = bundle.getInt(h0_2.n0, defaults.F);
                        // Keys are not read in name order here: p0_2 and q0_2 fill D and E, and
                        // then o0_2 fills F.
                        builder.D = bundle.getInt(h0_2.p0, defaults.G);
                        builder.E = bundle.getInt(h0_2.q0, defaults.H);
                        builder.F = bundle.getInt(h0_2.o0, defaults.I);
                        return new h0_2(builder);
                    }
                    arrayList.add(byteArray);
                    i++;
                }
            case 28:
                // matches stays true only if the int at x1_2.b is exactly 0. A missing key reads
                // as -1 and so gives false. The result goes to db.b_2.e.
                if (bundle.getInt(x1_2.b, -1) != 0) {
                    matches = false;
                }
                db.b_2.e(matches);
                // When the flag at i0_2.g is true, the boolean at i0_2.h goes to the one-argument
                // constructor; otherwise the no-argument constructor is used. Both flags read
                // false when missing.
                return bundle.getBoolean(i0_2.g, false) ? new i0_2(bundle.getBoolean(i0_2.h, false)) : new i0_2();
            default:
                // getString with a non-null default returns that default for a missing key, so the
                // null check made by getClass() does not throw on absence.
                String string7 = bundle.getString(w0_2.j, "");
                string7.getClass();
                Bundle bundle3 = bundle.getBundle(w0_2.k);
                // Each nested bundle, when absent, is replaced by a shared default instance;
                // otherwise it is decoded by that type's static creator.
                k9.s0_2 playbackParams2 = bundle3 == null ? k9.s0_2.h : (k9.s0_2) k9.s0_2.n.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(w0_2.l);
                y0_2 playerSettings = bundle4 == null ? y0_2.K : (y0_2) y0_2.s0.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(w0_2.m);
                o0_2 metadata2 = bundle5 == null ? o0_2.o : (o0_2) n0_2.n.fromBundle(bundle5);
                Bundle bundle6 = bundle.getBundle(w0_2.n);
                // The third constructor argument is always null on this path.
                return new w0_2(string7, metadata2, null, playbackParams2, playerSettings, bundle6 == null ? u0_2.d : (u0_2) u0_2.i.fromBundle(bundle6));
        }
    }
}
