/*
 * Packs many unrelated small jobs into one Runnable, and the integer kind fixed at construction
 * picks which job run performs. Each branch casts target and payload to the types it expects, so a
 * task built with arguments that don't match its kind throws ClassCastException when it reaches
 * the first mismatched cast. Most branches make a single call or deliver a result once. Kind 18
 * drains a serial executor's queue and kind 24 runs a bounded dispatcher's tasks in batches, and
 * both keep the runnable they are working on in payload. toString gives custom text for kinds 0,
 * 12 and 18 and the default Object text for every other kind.
 */
package app.worker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import ads.ShowableAdHolder;

import app.dnscache.DnsCacheManager;
import app.render.BadgeDrawable;

import callback.SignalCallback;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.c0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.f0_2;
import com.explorestack.iab.mraid.MraidAdView;
import com.explorestack.iab.vast.activity.VastView;
import com.explorestack.iab.vast.processor.VastAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzaqq;
import com.google.android.gms.internal.ads.zzare;
import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzcdi;
import com.google.android.gms.internal.ads.zzcdj;
import com.google.android.gms.internal.ads.zzfpl;
import com.google.android.gms.internal.ads.zzfxy;
import com.google.android.gms.internal.ads.zzfxz;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.internal.ads.zzgft;
import com.google.android.gms.internal.ads.zzggw;
import com.google.android.gms.internal.ads.zzggx;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzmu;

import concurrent.FailureAccess;

import config.ProbeConfig;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import dispatch.BoundedDispatcher;

import errors.ErrorSource;
import errors.LoadError;

import executor.SerialExecutor;

import futures.AdGate;

import kotlinx.coroutines.android.HandlerDispatcher;

import holder.StateHolder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import kotlin.Unit;

import mesh.ColorMesh;

import mraid.MraidInteractor;
import mraid.MraidWebBridge;

import net.zalrorix.ServerInfo;

import org.json.JSONObject;

import probe.SocketProber;

import props.InvalidDataException;
import props.JsonMerger;
import props.PropertyValidator;

import registry.ProberRegistry;

import renderer.AdRendererHost;

import app.callbacks.TaggedHolder;

import storage.PropertyStorage;

import task.DispatchRunnable;

import text.ToStringBuilder;

import vast.VastAdRequest;
import vast.VastLoadListener;
import vast.VastPlaybackListener;

/**
 * Runnable that performs one of several small tasks; {@code kind} selects the task,
 * {@code target} and {@code payload} carry its inputs.
 */
public final class WorkerTask implements Runnable {
    /**
     * Branch selector read by run and toString. Kinds 0 to 28 have their own cases, and any other
     * value takes the default branch, which reports collected signals.
     */
    public final int kind;
    /**
     * Not final, because kinds 18 and 24 overwrite it with the runnable currently executing, and
     * kind 18's toString reads it back to show that runnable.
     */
    public Object payload;
    /**
     * Usually the object that owns the state or callback the task acts on. It is read after a cast
     * in every branch, so it must match the type the chosen kind expects.
     */
    public final Object target;

    /**
     * Stores the three values as given. The order here is kind, payload, target.
     */
    public WorkerTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same result as the first constructor but with target before payload. The boolean is accepted
     * and never read, so calls that differ only in that flag build identical tasks.
     */
    public WorkerTask(Object target, Object payload, boolean unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the queue worker for a serial executor. payload starts null and is filled in by
     * drainQueue only while a queued runnable runs.
     */
    public WorkerTask(SerialExecutor serialExecutor) {
        this.kind = 18;
        this.target = serialExecutor;
    }

    /** Runs queued tasks of the serial executor until its queue is empty. */
    public void drainQueue() {
        // claimed becomes true once this worker has taken the executor's RUNNING state, so later
        // loop turns skip the check and only poll the queue.
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                // The state check, the claim and each poll happen under the queue lock, so only
                // one worker can move the state to 4 and a runnable enqueued just as the queue
                // empties is never missed.
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!claimed) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        // 4 = running: another worker already drains the queue
                        if (serialExecutor.workerState == 4) {
                            return;
                        }
                        // Counts how many times a worker has claimed the executor. The value is
                        // written here but not read in this class.
                        serialExecutor.workerRunCount += 1L;
                        serialExecutor.workerState = 4;
                        claimed = true;
                    }
                    // Storing the polled runnable in payload lets toString report it while it
                    // runs. An empty queue puts the executor back to state 1, which toString names
                    // IDLE, and ends the drain.
                    if ((this.payload = (Runnable) ((SerialExecutor) this.target).queue.poll()) == null) {
                        ((SerialExecutor) this.target).workerState = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task so one task's interrupt
                // doesn't leak into the next. The flags are ORed into interrupted so the status
                // can be restored later.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is logged and the loop moves on to the next
                    // task. An Error is not caught here and leaves drainQueue, where kind 18
                    // handles it.
                    SerialExecutor.logger.log(Level.SEVERE,
                            "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing payload after each task makes toString fall back to reporting the
                    // executor state between tasks.
                    this.payload = null;
                }
            }
        } finally {
            // Puts back any interrupt that was cleared during the drain, so code higher on this
            // thread still sees it after the loop returns or throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the job chosen by kind. Each case casts target and payload to the types its job needs
     * and returns on its own, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Future pending = (Future) this.payload;
                q0_2 listener = (q0_2) this.target;
                // Fast path: when the future exposes its internal value and that value holds a
                // failure cause, the cause goes straight to the listener without calling get.
                if (pending instanceof FailureAccess) {
                    BaseFuture future = (BaseFuture) pending;
                    future.getClass();
                    Throwable failure = null;
                    if (future instanceof DebugFooter) {
                        Object value = future.value;
                        if (value instanceof AdsProvider) {
                            failure = ((AdsProvider) value).cause;
                        }
                    }
                    if (failure != null) {
                        listener.a(failure);
                        return;
                    }
                }

                // The future is expected to be done already. An ExecutionException is unwrapped to
                // its cause, while RuntimeExceptions and Errors are passed to listener.a as they
                // are, and each of these ends the task.
                try {
                    AdGate.getDone(pending);
                } catch (ExecutionException e) {
                    listener.a(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    listener.a(e);
                    return;
                } catch (Error e) {
                    listener.a(e);
                    return;
                }

                zziv service = (zziv) listener.b;
                service.zzt();
                // On success, a flag read from service.zze() picks between two paths. Both set
                // service.h to false and call service.l(), and they differ in whether the trigger
                // is recorded.
                boolean registerEnabled = service.zze().zza(zzbf.zzcf);
                zzmu trigger = (zzmu) listener.a;
                // When enabled, the trigger's zzb value is stored under key zzc in the sparse
                // array from service.zzk().e(), the whole array is written back, and i is set to 1
                // before logging.
                if (registerEnabled) {
                    SparseArray registrations = service.zzk().e();
                    registrations.put(trigger.zzc, trigger.zzb);
                    service.zzk().a(registrations);
                    service.h = false;
                    service.i = 1;
                    service.zzj().zzc().zza("Successfully registered trigger URI", trigger.zza);
                    service.l();
                } else {
                    service.h = false;
                    service.l();
                    service.zzj().zzc().zza("registerTriggerAsync ran. uri", trigger.zza);
                }
                return;
            }
            case 1: {
                // Merges the given properties into the stored JSON object under key 10, using the
                // configured default time zone for the merge.
                PropertyStorage storageManager = ((ThinkingAnalyticsSDK) this.target).mStorageManager;
                JSONObject properties = (JSONObject) this.payload;
                TimeZone timeZone = ((ThinkingAnalyticsSDK) this.target).mConfig.getDefaultTimeZone();
                boolean shouldThrow = ((ThinkingAnalyticsSDK) this.target).mConfig.shouldThrowException();
                storageManager.getClass();

                try {
                    // The properties are merged only when they are non-null and pass
                    // PropertyValidator.
                    if (properties != null && PropertyValidator.isValid(properties)) {
                        // The read, merge and save run under the storage lock, so two concurrent
                        // merges cannot each read the old object and overwrite the other's keys.
                        synchronized (storageManager.lock) {
                            JSONObject saved = (JSONObject) storageManager.store.get(10);
                            JsonMerger.merge(properties, saved, timeZone);
                            storageManager.store.save(10, saved);
                        }
                    } else if (shouldThrow) {
                        throw new InvalidDataException("Set super properties failed. Please refer to the SDK debug log for details.");
                    }
                } catch (Exception e) {
                }

                return;
            }
            case 2: {
                // Merges validated properties into the instance's in-memory JSON object c0_2.a,
                // with no storage write. Any exception is dropped.
                JSONObject properties = (JSONObject) this.payload;

                try {
                    if (properties != null && PropertyValidator.isValid(properties)) {
                        c0_2 instance = (c0_2) this.target;
                        JsonMerger.merge(properties, instance.a, instance.mConfig.getDefaultTimeZone());
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 3:
                try {
                    if ((String) this.payload != null) {
                        // Removes one property name from that same object while holding its
                        // monitor. A null name is skipped.
                        synchronized (((c0_2) this.target).a) {
                            ((c0_2) this.target).a.remove((String) this.payload);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            case 4: {
                Future pending = (Future) this.payload;
                // Watchdog for a slow async call: a future that is still pending is cancelled with
                // interruption, logged, and the optional target callback runs. A future that has
                // already finished or been cancelled leaves the task with nothing to do.
                if (!pending.isDone() && !pending.isCancelled()) {
                    pending.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.target;
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 5: {
                com.android.billingclient.api.d_2 manager = (com.android.billingclient.api.d_2) this.payload;
                BillingResult result = (BillingResult) this.target;
                // Delivers the billing result with a null purchase list to the receiver's listener
                // when one is set. Otherwise the result is dropped and only a log line is written.
                if (((f0_2) manager.d.c).a != null) {
                    ((f0_2) manager.d.c).a.onPurchasesUpdated(result, null);
                } else {
                    com.android.billingclient.api.d_2.Holder receiverHolder = manager.d;
                    receiverHolder.getClass();
                    int unusedState = f0_2.d;
                    ((f0_2) receiverHolder.c).getClass();
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 6: {
                // Answers the callback in payload with the fixed result e0_2.k and the token held
                // in target's field c.
                BillingResult result = e0_2.k;
                String token = ((com.android.billingclient.api.a_2) this.target).c;
                ((com.android.billingclient.api.i) this.payload).b(result, token);
                return;
            }
            case 7:
                // Hands the request to target's blocking queue c. If the thread is interrupted
                // while waiting, the request is not added and the interrupt flag is set again for
                // the caller.
                try {
                    ((zzaqq) this.target).c.put((zzare) this.payload);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 8: {
                zzbbm fetchTask = (zzbbm) this.target;
                String contentKey = fetchTask.o;
                zzbbc content;
                Context context;
                try {
                    // Snapshots the fetch task's current fields into a new content object. A
                    // failure here or while getting the context is logged, reported and ends the
                    // task.
                    content = new zzbbc(fetchTask.h, fetchTask.i, fetchTask.j, fetchTask.k, fetchTask.l, fetchTask.m, fetchTask.n, fetchTask.q);
                    context = zzu.zzb().zzb();
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                    return;
                }

                View view = (View) this.payload;
                BadgeDrawable counts;
                int primaryCount;
                try {
                    // skip a view that is already tagged with the same content key
                    if (context != null && !TextUtils.isEmpty(contentKey)) {
                        Resources resources = context.getResources();
                        // The tag's resource id is looked up by name, taken from a flag value, in
                        // the app package. The tag is read only when there is a context and a
                        // non-empty content key.
                        String tag = (String) view.getTag(resources.getIdentifier((String) zzba.zzc().zza(zzbep.zzU), "id", context.getPackageName()));
                        if (tag != null && tag.equals(contentKey)) {
                            return;
                        }
                    }
                    // fetchTask.a walks the view and fills content, returning the two counts
                    // checked below. content.zzm() is called before the counts are read.
                    counts = fetchTask.a(view, content);
                    content.zzm();
                    primaryCount = counts.primaryCount;
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                    return;
                }

                int secondaryCount = counts.secondaryCount;
                // A view that gave neither kind of count produces nothing to store.
                if (primaryCount == 0 && secondaryCount == 0) {
                    return;
                }

                zzbbd contentStore = fetchTask.f;
                try {
                    // Example: with secondaryCount 2 the content is stored at once. With
                    // secondaryCount 0, content.k 5 and zzd returning false it is stored. With k
                    // 0, or when zzd returns true, nothing is stored.
                    if (secondaryCount == 0) {
                        if (content.k == 0) {
                            return;
                        }
                    } else {
                        contentStore.zzb(content);
                        return;
                    }

                    if (contentStore.zzd(content)) {
                        return;
                    }

                    contentStore.zzb(content);
                    return;
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                    return;
                }
            }
            case 9:
                zzu.zzi();
                // Opens the ad overlay with target's context a and the given overlay parcel,
                // passing true as the third argument.
                zzn.zza(((zzbtx) this.target).a, (AdOverlayInfoParcel) this.payload, true);
                return;
            case 10: {
                HashMap unusedMap = zzcdi.s;
                // Metadata is reported only when the flag is on, the view has its b listener and a
                // player was given. Every other case skips straight to the zzf notification.
                boolean reportMetadata = (Boolean) zzba.zzc().zza(zzbep.zzbR);
                zzcdi playerView = (zzcdi) this.target;
                report:
                {
                    if (reportMetadata && playerView.b != null) {
                        MediaPlayer player = (MediaPlayer) this.payload;
                        if (player != null) {
                            MediaPlayer.TrackInfo[] tracks;
                            try {
                                tracks = player.getTrackInfo();
                                // A null track list or a RuntimeException from getTrackInfo breaks
                                // out of the labelled block. It never returns early, so the zzf
                                // notification below still runs.
                                if (tracks == null) {
                                    break report;
                                }
                            } catch (RuntimeException e) {
                                zzu.zzo().zzw(e, "AdMediaPlayerView.reportMetadata");
                                break report;
                            }

                            HashMap metadata = new HashMap();
                            for (int index = 0; index < tracks.length; index++) {
                                MediaPlayer.TrackInfo track = tracks[index];
                                if (track != null) {
                                    int trackType = track.getTrackType();
                                    // Type 1 is MediaPlayer's video track type and type 2 its
                                    // audio type. Other track types, such as subtitles, add
                                    // nothing.
                                    if (trackType != 1) {
                                        if (trackType == 2) {
                                            MediaFormat format = track.getFormat();
                                            if (format != null) {
                                                if (format.containsKey("mime")) {
                                                    metadata.put("audioMime", format.getString("mime"));
                                                }

                                                // The codecs-string key only exists from API 30, so
                                                // on older devices audioCodec and videoCodec are
                                                // never reported.
                                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                    metadata.put("audioCodec", format.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    } else {
                                        MediaFormat format = track.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("frame-rate")) {
                                                String frameRate;
                                                // Some formats store frame-rate as an integer, and
                                                // getFloat then throws ClassCastException. The
                                                // fallback reads it as an int, so 30 becomes "30"
                                                // instead of "30.0".
                                                try {
                                                    frameRate = String.valueOf(format.getFloat("frame-rate"));
                                                } catch (ClassCastException e) {
                                                    frameRate = String.valueOf(format.getInteger("frame-rate"));
                                                }

                                                metadata.put("frameRate", frameRate);
                                            }

                                            // Besides being reported, the bit rate is cached on
                                            // the player view in field r, and it stays there even
                                            // when the metadata map ends up unused.
                                            if (format.containsKey("bitrate")) {
                                                int bitRate = format.getInteger("bitrate");
                                                playerView.r = Integer.valueOf(bitRate);
                                                metadata.put("bitRate", String.valueOf(bitRate));
                                            }

                                            // Resolution is reported only when both dimensions are
                                            // present. For example, width 1280 and height 720 give
                                            // "1280x720".
                                            if (format.containsKey("width") && format.containsKey("height")) {
                                                int width = format.getInteger("width");
                                                int height = format.getInteger("height");
                                                StringBuilder resolution = new StringBuilder();
                                                resolution.append(width);
                                                resolution.append("x");
                                                resolution.append(height);
                                                metadata.put("resolution", resolution.toString());
                                            }

                                            if (format.containsKey("mime")) {
                                                metadata.put("videoMime", format.getString("mime"));
                                            }

                                            if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                metadata.put("videoCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                }
                            }

                            // An empty map is not sent, so an onMetadataEvent always carries at
                            // least one key.
                            if (!metadata.isEmpty()) {
                                playerView.b.zzd("onMetadataEvent", metadata);
                            }
                        }
                    }
                }

                // Runs after any path through the labelled block, whether metadata was sent,
                // skipped or failed, provided the listener p is set.
                zzcdj playerListener = playerView.p;
                if (playerListener != null) {
                    playerListener.zzf();
                }
                return;
            }
            case 11:
                // Calls the helper with the web view from payload and the string from target.
                zzfpl.zzj((WebView) this.payload, (String) this.target);
                return;
            case 12: {
                Future pending = (Future) this.payload;
                zzgfp callback = (zzgfp) this.target;
                // Same completion handling as kind 0 for a different future type: a failure the
                // future exposes is passed to zza without blocking.
                if (pending instanceof zzggw) {
                    Throwable failure = zzggx.zza((zzggw) pending);
                    if (failure != null) {
                        callback.zza(failure);
                        return;
                    }
                }

                Object value;
                try {
                    // Any Throwable other than ExecutionException, Errors included, goes to zza
                    // unchanged. Only a successful value reaches zzb.
                    value = zzgft.zzp(pending);
                } catch (ExecutionException e) {
                    callback.zza(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.zza(e);
                    return;
                }
                callback.zzb(value);
                return;
            }
            case 13: {
                // Detaches the text watcher, which the delegate stored in target.b holds in its
                // field d, from the given edit text. Kinds 15 and 16 do the same with other
                // delegate classes.
                com.google.android.material.textfield.a_2 watcher = ((com.google.android.material.textfield.g) ((com.google.android.material.textfield.d_2) this.target).b).d;
                ((EditText) this.payload).removeTextChangedListener(watcher);
                return;
            }
            case 14: {
                // Copies the dropdown's current popup state into the watcher's owner, first
                // through g and then into its field i, so both see the same value.
                boolean popupShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                com.google.android.material.textfield.j watcher = (com.google.android.material.textfield.j) this.target;
                ((com.google.android.material.textfield.n_2) watcher.c).g(popupShowing);
                ((com.google.android.material.textfield.n_2) watcher.c).i = popupShowing;
                return;
            }
            case 15: {
                com.google.android.material.textfield.j watcher = ((com.google.android.material.textfield.n_2) ((com.google.android.material.textfield.d_2) this.target).b).d;
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(watcher);
                return;
            }
            case 16: {
                com.google.android.material.textfield.j watcher = ((com.google.android.material.textfield.s_2) ((com.google.android.material.textfield.d_2) this.target).b).d;
                ((EditText) this.payload).removeTextChangedListener(watcher);
                return;
            }
            case 17:
                ((ShowableAdHolder) this.target).ad.show((Activity) this.payload);
                return;
            // If drainQueue throws an Error, the executor's state is reset to 1 under the queue
            // lock before rethrowing. Without this the state would stay 4, and every later worker
            // would return at once, leaving the queue stalled.
            case 18:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).workerState = 1;
                    }
                    throw e;
                }
            case 19:
                // measure the TCP connect time to the server with each prober until one succeeds
                if ((ServerInfo) this.payload != null) {
                    System.nanoTime();
                    ProberRegistry proberRegistry = ((DnsCacheManager) this.target).limiter;
                    String ip = ((ServerInfo) this.payload).ip;
                    int port = ProbeConfig.PORT;
                    // Probers are tried in list order. Null entries are skipped, and the first
                    // prober that yields a positive average latency ends the search.
                    Iterator iterator = proberRegistry.probers.iterator();
                    float latency;
                    while (true) {
                        if (!iterator.hasNext()) {
                            latency = -1.0F;
                            break;
                        }

                        SocketProber prober = (SocketProber) iterator.next();
                        if (prober == null) {
                            continue;
                        }

                        measure:
                        {
                            // An empty ip skips the measurement for this prober, which counts as
                            // latency -1.
                            if (!TextUtils.isEmpty(ip)) {
                                InetSocketAddress address = new InetSocketAddress(ip, port);
                                // per attempt: connect time in ms, -1 on timeout, -2 on other I/O errors
                                float[] timings = new float[5];
                                // Up to five connect attempts are made, each on a fresh socket
                                // that is closed in finally whether or not the connect succeeded.
                                int attempt = 0;
                                int outcome;
                                while (true) {
                                    if (attempt >= 5) {
                                        outcome = 0;
                                        break;
                                    }

                                    // The timeout is read again on every attempt, because each
                                    // timeout below raises the prober's timeoutMs by 4000 and the
                                    // new value carries over to later attempts and later runs.
                                    int timeout = prober.timeoutMs;
                                    Socket socket = null;
                                    try {
                                        socket = new Socket();
                                        long start = System.nanoTime();
                                        socket.connect(address, timeout);
                                        // Integer division truncates to whole milliseconds, so a
                                        // connect under 1 ms records 0 and is left out of the
                                        // average.
                                        timings[attempt] = (System.nanoTime() - start) / 1000000L;
                                    } catch (SocketTimeoutException e) {
                                        timings[attempt] = -1.0F;
                                    } catch (IOException e) {
                                        timings[attempt] = -2.0F;
                                    } finally {
                                        if (socket != null) {
                                            try {
                                                socket.close();
                                            } catch (IOException e) {
                                            }
                                        }
                                    }

                                    // Example: timings -1 then -1 give outcome -1, and timings -2
                                    // then -2 give -2. Mixed failures such as -1, -2, -1 never
                                    // stop early and use all five attempts.
                                    float timing = timings[attempt];
                                    if (timing == -1.0F) {
                                        prober.timeoutMs += 4000;
                                        if (attempt <= 0 || timings[attempt - 1] != -1.0F) {
                                            attempt++;
                                            continue;
                                        }
                                        outcome = -1;
                                    } else {
                                        if (timing != -2.0F || attempt <= 0 || timings[attempt - 1] != -2.0F) {
                                            attempt++;
                                            continue;
                                        }
                                        outcome = -2;
                                    }
                                    break;
                                }

                                // two failures of the same kind in a row give up on this prober
                                if (outcome != -1 && outcome != -2) {
                                    // Averages only the positive timings. For [12, 15, -2, 10, 11]
                                    // the sum is 48 over 4 values, giving 12.0 ms. If no timing is
                                    // positive, the latency is -1.
                                    float sum = 0.0F;
                                    int count = 0;
                                    for (int index = 0; index < 5; index++) {
                                        float value = timings[index];
                                        if (value > 0.0F) {
                                            sum += value;
                                            count++;
                                        }
                                    }
                                    if (count > 0) {
                                        latency = sum / count;
                                        break measure;
                                    }
                                }
                            }
                            latency = -1.0F;
                        }

                        // A latency above -1 is a real average, so the search stops. Otherwise the
                        // next prober is tried.
                        if (latency > -1.0F) {
                            break;
                        }
                    }

                    if (latency > -1.0F) {
                        ServerInfo info = (ServerInfo) this.payload;
                        info.rtt = latency;
                        // The success and failure counters are kept as decimal strings. Each must
                        // already parse as an int, or Integer.valueOf throws
                        // NumberFormatException.
                        info.successCount = String.valueOf(Integer.valueOf(info.successCount).intValue() + 1);
                        ServerInfo updated = (ServerInfo) this.payload;
                        String.valueOf(System.currentTimeMillis());
                        updated.getClass();
                        return;
                    }

                    ServerInfo info = (ServerInfo) this.payload;
                    // 9999 marks a server no prober could reach, and it is stored as its
                    // round-trip time.
                    info.rtt = 9999.0F;
                    info.failureCount = String.valueOf(Integer.valueOf(info.failureCount).intValue() + 1);
                    ServerInfo updated = (ServerInfo) this.payload;
                    String.valueOf(System.currentTimeMillis());
                    updated.getClass();
                    return;
                }

                return;
            case 20: {
                // Resumes the continuation with Unit on the given dispatcher without
                // re-dispatching it. Kind 21 does the same with the roles of payload and target
                // swapped.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.payload;
                Unit value = Unit.INSTANCE;
                ((CancellableContinuation) this.target).resumeUndispatched(dispatcher, value);
                return;
            }
            case 21: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.target;
                Unit value = Unit.INSTANCE;
                ((CancellableContinuation) this.payload).resumeUndispatched(dispatcher, value);
                return;
            }
            case 22:
                // Hands the MRAID command in payload to the renderer host's static dispatcher.
                AdRendererHost.dispatchCommand((AdRendererHost) this.target, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2) this.payload);
                return;
            case 23: {
                // The follow-up runnable is built before the check below. It is posted only when a
                // click is actually injected.
                DispatchRunnable followUp = new DispatchRunnable(this, 15);
                MraidInteractor interactor = (MraidInteractor) this.target;
                MraidAdView adView = interactor.adView;
                Point point = (Point) this.payload;
                int x = point.x;
                int y = point.y;
                // When the view's k flag is set, no click is injected and nothing is scheduled.
                if (!adView.k.get()) {
                    MraidWebBridge bridge = interactor.bridge;
                    bridge.getClass();
                    // simulate a click at the given point inside the web content
                    bridge.evaluateJs(
                            "(function click(x, y) {var ev = new MouseEvent('click', {    'view': window,    'bubbles': true,    'cancelable': true,    'screenX': x,    'screenY': y});var el = document.elementFromPoint(x, y);if (el !== null) {      el.dispatchEvent(ev); }})("
                                    + x + ", " + y + ")");
                    // The follow-up is kept in the view's field t and posted to run 150 ms after
                    // the click script is sent.
                    adView.t = followUp;
                    adView.postDelayed(followUp, 150L);
                }

                return;
            }
            case 24: {
                // run queued tasks; after 16 of them hand the rest back to the parent dispatcher if it asks for it
                BoundedDispatcher limited;
                // Counts the tasks run in this turn. It is compared against the batch size of 16
                // in the loop condition.
                int executed = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A throwing task goes to the coroutine exception handler with an empty
                        // context, so the worker keeps draining instead of dying.
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
                    }

                    limited = (BoundedDispatcher) this.target;
                    Runnable next = limited.nextTask();
                    if (next == null) {
                        return;
                    }

                    this.payload = next;
                } while (++executed < 16 || !limited.parent.needsDispatch(limited));

                // Example: with 20 tasks queued and the parent asking for dispatch, tasks 1 to 16
                // run and the 17th is left in payload. This worker is then re-dispatched to
                // continue later, so other work gets a turn.
                limited.parent.dispatchTask(limited, this);
                return;
            }
            case 25: {
                VastAdRequest request = (VastAdRequest) this.target;
                StateHolder state = request.viewState;
                if (state != null) {
                    VastView view = (VastView) state.content;
                    VastPlaybackListener listener = view.x;
                    String message = "Error loading video after showing with " + (ErrorSource) state.detail + " - "
                            + (LoadError) this.payload;
                    // Wraps the original load error, together with the stored error source, in a
                    // new LoadError with code 5.
                    LoadError error = new LoadError(5, message);
                    if (listener != null) {
                        listener.onShowFailed(view, request, error);
                    }

                    // onShowFailed and then onFinish with false are both sent to the view's
                    // listener x, in that order, only when that listener is set.
                    if (listener != null) {
                        listener.onFinish(view, request, false);
                    }
                }

                return;
            }
            case 26:
                ((VastLoadListener) this.payload).onVastLoaded((VastAdRequest) this.target);
                return;
            case 27: {
                VastAdRequest request = (VastAdRequest) this.target;
                StateHolder state = request.viewState;
                if (state != null) {
                    state.getClass();
                    int unusedState = VastView.k0;
                    VastView view = (VastView) state.content;
                    boolean flag = state.flag;
                    // Passes the loaded ad and the stored flag to the view held in viewState.
                    // Nothing happens if viewState is null.
                    view.j(request, (VastAd) this.payload, flag);
                }

                return;
            }
            case 28:
                ((ArrayList) ((StateHolder) this.target).content).clear();
                return;
            default: {
                // Reached for every kind not listed above. It reports the collected signals as one
                // JSON object string.
                TaggedHolder signalHolder = (TaggedHolder) this.target;
                HashMap collected = (HashMap) signalHolder.primary;
                int size = collected.size();
                SignalCallback signalCallback = (SignalCallback) this.payload;
                // A non-empty map is always reported as success, even when a failure message is
                // also set.
                if (size > 0) {
                    signalCallback.onSignalsCollected(new JSONObject(collected).toString());
                } else {
                    String failure = (String) signalHolder.secondary;
                    // With no signals, a null failure message is reported as success with an empty
                    // string. Otherwise the message is reported through onSignalsCollectionFailed.
                    if (failure == null) {
                        signalCallback.onSignalsCollected("");
                    } else {
                        signalCallback.onSignalsCollectionFailed(failure);
                    }
                }
                return;
            }
        }
    }

    /**
     * Gives custom text for kinds 0, 12 and 18. Every other kind uses Object's default
     * class-and-hash text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Appends a new node holding the listener to the builder's linked list of parts,
                // so the listener appears in the class-name text.
                ToStringBuilder builder = new ToStringBuilder(WorkerTask.class.getSimpleName());
                ColorMesh entry = new ColorMesh(2, false);
                ((ColorMesh) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = (q0_2) this.target;
                return builder.toString();
            case 12:
                // The helper is seeded with this task and given the callback, and its toString
                // produces the text.
                zzfxy helper = zzfxz.zza(this);
                helper.zza((zzgfp) this.target);
                return helper.toString();
            case 18:
                // While a queued runnable is executing, payload names it. Otherwise the executor's
                // state code is shown by name.
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable running = (Runnable) this.payload;
                if (running != null) {
                    StringBuilder runningText = new StringBuilder();
                    runningText.append("SequentialExecutorWorker{running=");
                    runningText.append(running);
                    runningText.append("}");
                    return runningText.toString();
                } else {
                    StringBuilder stateText = new StringBuilder();
                    stateText.append("SequentialExecutorWorker{state=");
                    String stateName;
                    // Maps state codes 1 to 4 to IDLE, QUEUING, QUEUED and RUNNING, and any other
                    // code to "null". The default label sits before case 1, but each label has its
                    // own result, so their order doesn't change the output.
                    switch (serialExecutor.workerState) {
                        case 2:
                            stateName = "QUEUING";
                            break;
                        case 3:
                            stateName = "QUEUED";
                            break;
                        case 4:
                            stateName = "RUNNING";
                            break;
                        default:
                            stateName = "null";
                            break;
                        case 1:
                            stateName = "IDLE";
                    }

                    stateText.append(stateName);
                    stateText.append("}");
                    return stateText.toString();
                }
            default:
                return super.toString();
        }
    }
}
