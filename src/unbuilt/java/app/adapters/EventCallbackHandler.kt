/*
 * Bundles many unrelated single-method callbacks into one class: each instance captures two values
 * and an integer type id, and every interface method casts those values to what its branch needs.
 * Most methods just forward the captured pair and the callback argument to a static helper. Where
 * one interface serves several uses, typeId picks the branch, and any id not matched explicitly
 * falls into that method's last branch. A few methods hold real logic: loading a batch of stored
 * events across priorities with their metadata, reading a stored value through a
 * cache-then-database repository with expiry, deleting or counting dropped events, handling an
 * in-app review result, and building per-track video or text info. The fields are immutable and
 * nothing checks them at construction, so a wrong pairing of id and captured values shows up only
 * as a ClassCastException when the callback runs.
 */
package app.adapters

import analytics.AnalyticsLogger
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.arch.core.util.Function
import androidx.collection.ArrayMap
import collect.ArrayCapacity
import collect.ArrayPreconditions
import collect.ImmutableArray
import collect.TrackSelectionArray
import collections.CollectionsKt
import collections.EmptyList
import collections.KeyIdsBuilder
import com.applovin.impl.ql_2
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.chartboost.sdk.impl.e2_2
import com.chartboost.sdk.impl.h0_2
import com.chartboost.sdk.impl.ld_2
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.messaging.EnhancedIntentService
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.fi.NonNullConsumerUtils
import com.smaato.sdk.video.vast.model.Extension
import com.smaato.sdk.video.vast.model.Icon
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.model.VideoClicks
import com.smaato.sdk.video.vast.parser.ExtensionParser
import com.smaato.sdk.video.vast.parser.IconParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.VerificationParser
import com.smaato.sdk.video.vast.parser.VideoClicksParser
import com.yandex.div.internal.widget.tabs.x_2
import db.DimensionMath
import errors.ErrorCollector
import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.StoreFunction
import eventstore.StoredEvent
import files.FileReadyListener
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import java.io.File
import java.util.Arrays
import media.TrackGroupArray2
import metrics.DropReason
import org.json.JSONException
import priorities.Priority
import rawjson.RawJson
import readers.IdCollectingReader
import signals.Signal
import signals.SignalListener
import sqlexec.StatementExecutor
import statements.SimpleStatement
import statements.Statement
import storage.ErrorStrategy
import storage.LoadResult
import storage.RawJsonDatabase
import storage.RawJsonRepository
import storage.StorageError
import storedvalues.StoredValueException
import storedvalues.StoredValuePredicate
import storedvalues.StoredValueStore
import support.FileSlave
import support.FileSource
import support.ReviewHelper
import synchronization.GuardedAction
import text.StringConcat
import trackselection.TextTrackInfo
import trackselection.TrackInfoFactory
import trackselection.TrackSelectorParameters
import trackselection.VideoTrackInfo
import transport.EventContext
import transport.EventFilterSet
import uploader.EventUploader
import valuetypes.StoredValueType

/**
 * Shared implementation of many single-method callbacks; [typeId] selects which one runs
 * and [first] / [second] hold the values it captured.
 */
class EventCallbackHandler(val typeId: Int, val first: Any?, val second: Any?) : OnCompleteListener<Any?>,
    FileReadyListener, TrackInfoFactory, SignalListener, Function<Any?, Any?>, MolocoBidTokenListener,
    MolocoInitializationListener, Continuation<Any?, Any?>, NonNullConsumer<Any>, ld_2.b_2, x_2,
    GuardedAction<Any?>, StoreFunction<Any?, Any?>, ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?> {

    /**
     * Forwards the two captured values to h0_2.a; both casts are nullable, so null captures pass
     * through rather than failing the cast.
     */
    override fun a() {
        h0_2.a(first as h0_2?, second as e2_2?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Branch order matters: ids 11, 12 and 13 are tested first, then every id other than 14
        // goes to NonNullConsumerUtils.a, so 14 is the only id that reaches VideoClicksParser.b.
        // Each parser branch passes the captured builder and list together with the ParseResult it
        // receives.
        when {
            this.typeId == 11 -> {
                ExtensionParser.c(
                    first as Extension.Builder?,
                    second as List<Nothing>?,
                    value as ParseResult<Extension>
                )
            }

            this.typeId == 12 -> {
                IconParser.f(
                    first as Icon.Builder?,
                    second as List<Nothing>?,
                    value as ParseResult<Icon>
                )
            }

            this.typeId == 13 -> {
                VerificationParser.f(
                    first as Verification.Builder?,
                    second as List<Nothing>?,
                    value as ParseResult<Verification>
                )
            }

            // Here first and second are themselves consumers, and value is handed on with them
            // unchanged; ids such as 0 or 20 also land here.
            this.typeId != 14 -> NonNullConsumerUtils.a(
                first as NonNullConsumer<Any>?,
                second as NonNullConsumer<Any>?,
                value
            )

            else -> VideoClicksParser.b(
                first as VideoClicks.Builder?,
                second as List<Nothing>?,
                value as ParseResult<VideoClicks>
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Any id but 5 treats input as an open database and runs the event load below; id 5 hands
        // the captured strings and input to AppLovinAdImpl.b.
        if (this.typeId != 5) {
            val database = input as SQLiteDatabase
            val store = first as EventStore
            val config = store.config
            val batchSize = config.loadBatchSize
            val filterSet = second as EventFilterSet
            val context = filterSet as EventContext
            // The first load uses the context's own priority and the full batch size, so that
            // priority's events come first in the result; the list is then extended and rewritten
            // in place.
            val events = store.loadEvents(database, context, batchSize) as ArrayList<StoredEvent>
            // Fill the batch with events of the other priorities while there is room left.
            for (priority in Priority.values()) {
                if (priority != context.priority) {
                    val size = events.size
                    // Room is recomputed before each other priority, visited in enum declaration
                    // order. Example: with loadBatchSize 200, a first load of 150 leaves 50 for
                    // the next priority; if that returns 50, remaining becomes 0 and the loop
                    // stops without querying later priorities.
                    val remaining = config.loadBatchSize - size
                    if (remaining <= 0) {
                        break
                    }
                    events.addAll(store.loadEvents(database, filterSet.withPriority(priority), remaining))
                }
            }
            // Metadata rows are grouped per event id, so each event can be rebuilt once with all
            // of its name and value pairs.
            val metadataById = HashMap<Long, MutableSet<EventMetadata>>()
            val selection = StringBuilder("event_id IN (")
            var index = 0
            // Builds a comma-separated id list with no trailing comma; ids 3, 7 and 9 give
            // "event_id IN (3,7,9)".
            while (index < events.size) {
                selection.append(events[index].id)
                if (index < events.size - 1) {
                    selection.append(',')
                }
                index++
            }
            selection.append(')')
            val cursor = database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                selection.toString(),
                null,
                null,
                null,
                null
            )
            // The cursor is closed in finally, so it is released even if reading a row throws.
            // Column indexes 0, 1 and 2 follow the order of the projection array above.
            try {
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var metadata = metadataById[eventId]
                    if (metadata == null) {
                        metadata = HashSet()
                        metadataById[eventId] = metadata
                    }
                    metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
            } finally {
                cursor.close()
            }
            // Events without metadata stay as loaded; the rest are rebuilt with their metadata
            // added, and listIterator.set replaces each one in place, so the batch keeps its order
            // and size and each event keeps its id and context.
            val listIterator = events.listIterator()
            while (listIterator.hasNext()) {
                val storedEvent = listIterator.next()
                if (!metadataById.containsKey(storedEvent.id)) {
                    continue
                }
                val builder = storedEvent.event.toBuilder()
                val eventId = storedEvent.id
                for (metadata in metadataById[eventId]!!) {
                    builder.a(metadata.name, metadata.value)
                }
                val updatedEvent = builder.b()
                listIterator.set(StoredEvent(eventId, storedEvent.context as EventContext, updatedEvent))
            }
            return events
        } else {
            return AppLovinAdImpl.b(
                first as String?,
                second as String?,
                input as ql_2
            )
        }
    }

    /**
     * Fans one signal out to both captured listeners, first then second; a null first throws
     * before any listener is reached, while a null second throws after first has already received
     * the signal.
     */
    override fun onSignal(signal: Signal) {
        (first as SignalListener).onSignal(signal)
        (second as SignalListener).onSignal(signal)
    }

    /**
     * Id 0 handles the result of the review-info request; every other id passes the captured
     * intent to the captured service's a method.
     */
    override fun onComplete(task: Task<Any?>) {
        when {
            this.typeId != 0 -> {
                val serviceFlag = EnhancedIntentService.b
                (first as EnhancedIntentService).a(second as Intent?)
            }

            else -> {
                val reviewManager = first as com.google.android.play.core.review.c_2
                val activity = second as ComponentActivity
                // Every path logs the assistance_rating_popup event with identical fields except
                // save_action, which is 1 when the review flow was launched and 2 when the task
                // failed or an exception was thrown, including one raised while launching the
                // flow.
                try {
                    if (task.isSuccessful) {
                        // task.result is read only after isSuccessful is true; the launched flow
                        // reports to ReviewFlowListener 0 on completion and ReviewFlowListener 1
                        // on failure.
                        reviewManager.a(activity, task.result as ReviewInfo)
                            .addOnCompleteListener(ReviewFlowListener(0))
                            .addOnFailureListener(ReviewFlowListener(1))
                        val bundle = Bundle()
                        bundle.putString("button_interaction", "click")
                        bundle.putInt("save_action", 1)
                        bundle.putInt("grade_assignment", 5)
                        bundle.putString("style_preference", "score_guide")
                        AnalyticsLogger.logEvent(bundle, "assistance_rating_popup")
                    } else {
                        // In both failure paths ReviewHelper.onReviewFailed runs before the event
                        // is logged.
                        ReviewHelper.onReviewFailed()
                        val bundle = Bundle()
                        bundle.putString("button_interaction", "click")
                        bundle.putInt("save_action", 2)
                        bundle.putInt("grade_assignment", 5)
                        bundle.putString("style_preference", "score_guide")
                        AnalyticsLogger.logEvent(bundle, "assistance_rating_popup")
                    }
                } catch (e: Exception) {
                    ReviewHelper.onReviewFailed()
                    val bundle = Bundle()
                    bundle.putString("button_interaction", "click")
                    bundle.putInt("save_action", 2)
                    bundle.putInt("grade_assignment", 5)
                    bundle.putString("style_preference", "score_guide")
                    AnalyticsLogger.logEvent(bundle, "assistance_rating_popup")
                }
            }
        }
    }

    /**
     * The slave's source and file are both set before onReady runs, so the runnable sees the new
     * pair; with no runnable set, the method only records them. A null source is stored as given.
     */
    override fun onFileReady(file: File) {
        val slave = first as FileSlave
        slave.source = second as FileSource?
        slave.file = file
        val runnable = slave.onReady
        runnable?.run()
    }

    /**
     * Looks up a stored value by name and returns B() of the parsed value, or null when there is
     * no record, the record has no data, it has expired, its type is unknown or its JSON is
     * malformed. Example: the name "theme" is read under the key "stored_value_theme".
     */
    override fun d(storedValueName: String): Any? {
        val store = (first as s3_2).h_3 as StoredValueStore
        val errorCollector = second as ErrorCollector?
        val key = "stored_value_$storedValueName"
        val repositoryLazy = store.rawJsonRepository
        val repository = repositoryLazy.value as RawJsonRepository
        // A single key still goes through the multi-id repository path; an empty id set skips
        // storage entirely and yields LoadResult.EMPTY.
        val ids = KeyIdsBuilder.of(key)
        val result: LoadResult
        if (!ids.isEmpty()) {
            val missingIds = CollectionsKt.toMutableSet(ids)
            val found = ArrayList<RawJson>(ids.size)
            val cache = repository.cache
            // Cache hits are collected and removed from missingIds, so only ids absent from the
            // cache are read from the database.
            for (id in ids) {
                val cached = cache[id] as RawJson?
                if (cached != null) {
                    found.add(cached)
                    missingIds.remove(id)
                }
            }
            if (!missingIds.isEmpty()) {
                val errors = ArrayList<StorageError>()
                val rawJsonDatabase = repository.database
                val operation = "Read raw jsons with ids: $missingIds"
                val readErrors = ArrayList<Exception>()
                var restored: List<RawJson> = EmptyList.INSTANCE
                // Only SQLException and IllegalStateException are caught; either one leaves
                // restored empty and becomes a storage error tagged with the operation text, so a
                // failed read returns no data instead of throwing.
                try {
                    restored = rawJsonDatabase.readRawJsons(missingIds)
                } catch (e: SQLException) {
                    readErrors.add(RawJsonDatabase.wrapError(rawJsonDatabase, e, operation))
                } catch (e: IllegalStateException) {
                    readErrors.add(RawJsonDatabase.wrapError(rawJsonDatabase, e, operation))
                }
                errors.addAll(RawJsonRepository.toStorageErrors(readErrors))
                val restoredResult = LoadResult(restored, errors)
                // Rows read from the database are put into the cache, so the next lookup of the
                // same key is served from memory.
                for (rawJson in restored) {
                    cache[rawJson.id] = rawJson
                }
                // The combined result lists cache hits before database rows and carries only the
                // database read errors.
                val combined = CollectionsKt.plus(found, restoredResult.data)
                result = LoadResult(combined, restoredResult.errors)
            } else {
                result = LoadResult(found, EmptyList.INSTANCE)
            }
        } else {
            result = LoadResult.EMPTY
        }
        // Storage errors are reported only when a collector was supplied; without one they are
        // dropped.
        if (errorCollector != null) {
            for (error in result.errors) {
                errorCollector.logError(error)
            }
        }
        // Only the first record of the result is used.
        val rawJson = CollectionsKt.firstOrNull(result.data) as RawJson?
        var storedValue: s_2?
        if (rawJson != null) {
            val data = rawJson.data
            if (data != null) {
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    // Expiry is inclusive: a value whose expiration_time equals the current epoch
                    // milliseconds already counts as expired. A record without expiration_time
                    // never expires here.
                    if (System.currentTimeMillis() >= expirationTime) {
                        // The value has expired: delete it from storage and the cache and report no value.
                        val currentRepository = repositoryLazy.value as RawJsonRepository
                        val predicate = StoredValuePredicate(key, 0)
                        val rawJsonDatabase = currentRepository.database
                        val removedIds = LinkedHashSet<String>()
                        // The first execute runs IdCollectingReader under ABORT_TRANSACTION to
                        // fill removedIds with the ids matching the key's predicate. The second
                        // execute receives those ids under SKIP_ELEMENT, and exactly the collected
                        // ids are then evicted from the cache.
                        val reader = IdCollectingReader(rawJsonDatabase, predicate, removedIds)
                        val readStatements = arrayOf<Statement>(SimpleStatement(1, reader))
                        val executor = rawJsonDatabase.executor as StatementExecutor
                        executor.execute(ErrorStrategy.ABORT_TRANSACTION, *readStatements)
                        val strategy = ErrorStrategy.SKIP_ELEMENT
                        val executionResult = executor.execute(strategy, SimpleStatement(0, removedIds))
                        RawJsonRepository.toStorageErrors(executionResult.errors as ArrayList<Exception>)
                        for (id in removedIds) {
                            currentRepository.cache.remove(id)
                        }
                        return null
                    }
                }
                try {
                    // The type string must match one of the six lower-case names exactly; any
                    // other value, such as "String" or "date", is logged as an unknown type and
                    // gives null.
                    val typeName = data.getString("type")
                    val type = when (typeName) {
                        "string" -> StoredValueType.STRING
                        "integer" -> StoredValueType.INTEGER
                        "boolean" -> StoredValueType.BOOLEAN
                        "number" -> StoredValueType.NUMBER
                        "color" -> StoredValueType.COLOR
                        "url" -> StoredValueType.URL
                        else -> null
                    }
                    if (type != null) {
                        storedValue = StoredValueStore.parseValue(data, type, storedValueName)
                    } else {
                        val error = StoredValueException(
                            "Stored value '" + storedValueName +
                                "' declaration failed because of unknown type '" + typeName + "'"
                        )
                        errorCollector?.logError(error)
                        storedValue = null
                    }
                } catch (e: JSONException) {
                    val error = StoredValueException(
                        StringConcat.of("Stored value '", storedValueName, "' declaration failed: ")
                            .append(e.message).toString(),
                        e
                    )
                    errorCollector?.logError(error)
                    storedValue = null
                }
            } else {
                storedValue = null
            }
        } else {
            storedValue = null
        }
        // B is called only on a parsed value; every failure path above ends in null.
        return storedValue?.B()
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Id 17 deletes stored events and every other id records dropped-event counts; both
        // branches return null.
        when {
            this.typeId == 17 -> {
                val store = (first as EventUploader).eventStore as EventStore
                val ids = second as Iterable<StoredEvent>
                // An empty collection returns early, so no DELETE with an empty IN list is
                // compiled. Otherwise the statement is compiled and executed directly on the
                // store's database.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.database().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                val uploader = first as EventUploader
                // Each map entry pairs a log source with an Int count; the count is widened to
                // Long and recorded under DropReason.INVALID_PAYLOD, one call per source. An empty
                // map records nothing.
                for (entry in (second as Map<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String?
                    (uploader.metricsCounter as EventStore).recordDroppedEvents(count, reason, logSource)
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Ids 22, 23, 24, 26 and 27 select their own helpers and 28 goes to
        // DefaultAnalyticsCollector.n with a DeviceInfo; any other id, including 25, passes second
        // as Metadata to DefaultAnalyticsCollector.c. The captured event time is passed unchanged
        // in every branch.
        when {
            this.typeId == 22 -> DefaultAnalyticsCollector.k(
                first as AnalyticsListener.EventTime?,
                second as Player.Commands?,
                listener as AnalyticsListener?
            )

            this.typeId == 23 -> DefaultAnalyticsCollector.A(
                first as AnalyticsListener.EventTime?,
                second as CueGroup?,
                listener as AnalyticsListener?
            )

            this.typeId == 24 -> DefaultAnalyticsCollector.v(
                first as AnalyticsListener.EventTime?,
                second as VideoSize?,
                listener as AnalyticsListener?
            )

            this.typeId == 26 -> DefaultAnalyticsCollector.q0(
                first as AnalyticsListener.EventTime?,
                second as PlaybackParameters?,
                listener as AnalyticsListener?
            )

            this.typeId == 27 -> DefaultAnalyticsCollector.Y(
                first as AnalyticsListener.EventTime?,
                second as Tracks?,
                listener as AnalyticsListener?
            )

            this.typeId != 28 -> DefaultAnalyticsCollector.c(
                first as AnalyticsListener.EventTime?,
                second as Metadata?,
                listener as AnalyticsListener?
            )

            else -> DefaultAnalyticsCollector.n(
                first as AnalyticsListener.EventTime?,
                second as DeviceInfo?,
                listener as AnalyticsListener?
            )
        }
    }

    override fun onBidTokenResult(token: String, errorType: MolocoAdError.ErrorType?) {
        // Passes the bid token and the optional error type, together with the captured adapter and
        // signal listener, to MolocoMediationAdapter.h.
        MolocoMediationAdapter.h(
            first as MolocoMediationAdapter?,
            second as MaxSignalCollectionListener?,
            token,
            errorType
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // The map is edited while holding the captured object's monitor, so the removal cannot
        // interleave with other code synchronizing on that object. Returning the same task lets
        // the continuation pass the original outcome through unchanged.
        val requests = first as com.google.firebase.messaging.g
        val key = second as String?
        synchronized(requests) {
            (requests.b as ArrayMap<String?, Any?>).remove(key)
            return task
        }
    }

    override fun invoke(listener: Any?, flagSet: FlagSet) {
        // The FlagSet overload passes the captured collector and player, the listener and the
        // flags to DefaultAnalyticsCollector.Z.
        DefaultAnalyticsCollector.Z(
            first as DefaultAnalyticsCollector?,
            second as Player?,
            listener as AnalyticsListener?,
            flagSet
        )
    }

    override fun onMolocoInitializationStatus(initStatus: MolocoInitStatus) {
        // Forwards the init status, with the captured adapter and completion listener, to
        // MolocoMediationAdapter.g.
        MolocoMediationAdapter.g(
            first as MolocoMediationAdapter?,
            second as MaxAdapter.OnCompletionListener?,
            initStatus
        )
    }

    override fun createTrackSelections(
        index: Int,
        group: TrackGroupArray2,
        tracks: IntArray
    ): TrackSelectionArray {
        // Builds one info object per track of the group, in track order. Id 2 builds
        // VideoTrackInfo under a pixel limit derived from the viewport; every other id builds
        // TextTrackInfo with the captured language.
        when {
            this.typeId == 2 -> {
                // Renderer-wide support flags are looked up by renderer index, while tracks holds
                // the per-track flags.
                val rendererSupport = (second as IntArray)[index]
                val parameters = first as TrackSelectorParameters
                val viewportWidth = parameters.viewportWidth
                // Smallest pixel count among tracks that still fill the viewport; MAX_VALUE means no limit.
                var maxPixels = Int.MAX_VALUE
                // The limit applies only when both viewport sides are set; either side at
                // Int.MAX_VALUE leaves maxPixels unlimited. Tracks with a non-positive width or
                // height never set the limit.
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = parameters.viewportHeight
                    if (viewportHeight != Int.MAX_VALUE) {
                        var trackIndex = 0
                        while (trackIndex < group.length) {
                            val format = group.formats[trackIndex]
                            val width = format.width
                            if (width > 0) {
                                val height = format.height
                                if (height > 0) {
                                    val maxWidth: Int
                                    val maxHeight: Int
                                    // When orientation may change and the track's orientation
                                    // differs from the viewport's, the viewport sides are swapped.
                                    // Example: a 1080x1920 viewport with a 1920x1080 track gives
                                    // maxWidth 1920 and maxHeight 1080.
                                    if (parameters.viewportOrientationMayChange &&
                                        (width > height) != (viewportWidth > viewportHeight)
                                    ) {
                                        maxHeight = viewportWidth
                                        maxWidth = viewportHeight
                                    } else {
                                        maxWidth = viewportWidth
                                        maxHeight = viewportHeight
                                    }
                                    // Fits the track's aspect ratio inside the box by
                                    // cross-multiplying: if width/height is at least
                                    // maxWidth/maxHeight, the width is the bound. Example: a
                                    // 1920x1080 box and a 1280x720 track give 1,382,400 on both
                                    // sides, so the point is (1920, ceilDivide(1382400, 1280)) =
                                    // (1920, 1080).
                                    val scaledWidth = width * maxHeight
                                    val scaledHeight = height * maxWidth
                                    val point: Point
                                    if (scaledWidth >= scaledHeight) {
                                        point = Point(maxWidth, DimensionMath.ceilDivide(scaledHeight, width))
                                    } else {
                                        point = Point(DimensionMath.ceilDivide(scaledWidth, height), maxHeight)
                                    }
                                    val formatWidth = format.width
                                    val pixelCount = formatWidth * height
                                    // A track qualifies when it reaches 98% of the fitted size on
                                    // both sides, and the smallest qualifying pixel count becomes
                                    // the limit. Example: for point (1920, 1080) the thresholds
                                    // are 1881 and 1058, so 1280x720 fails while 1920x1080
                                    // qualifies with 2,073,600 pixels.
                                    if (formatWidth >= (point.x * 0.98f).toInt() &&
                                        height >= (point.y * 0.98f).toInt() &&
                                        pixelCount < maxPixels
                                    ) {
                                        maxPixels = pixelCount
                                    }
                                }
                            }
                            trackIndex++
                        }
                    }
                }
                // Results go into a growable array that starts with 4 slots; fromArray is given
                // count along with the array, whose trailing slots may be empty.
                ArrayPreconditions.checkNonNegative(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var count = 0
                while (trackIndex < group.length) {
                    val pixelCount = group.formats[trackIndex].pixelCount()
                    // With no limit every track is within it; with a limit, a pixelCount of -1 is
                    // excluded and a track exactly at the limit is included.
                    val isWithinMaxPixels =
                        maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
                    val support = tracks[trackIndex]
                    val trackInfo = VideoTrackInfo(
                        index,
                        group,
                        trackIndex,
                        parameters,
                        support,
                        rendererSupport,
                        isWithinMaxPixels
                    )
                    val newCount = count + 1
                    // The array grows only when the next slot would not fit; starting from 4
                    // slots, the fifth track triggers expandedCapacity(4, 5).
                    if (elements.size < newCount) {
                        elements = Arrays.copyOf(elements, ArrayCapacity.expandedCapacity(elements.size, newCount))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    elements[count] = trackInfo
                    trackIndex++
                    count = newCount
                }
                return ImmutableArray.fromArray(count, elements)
            }

            else -> {
                val emptyList = ImmutableArray.EMPTY
                ArrayPreconditions.checkNonNegative(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var count = 0
                while (trackIndex < group.length) {
                    val support = tracks[trackIndex]
                    // The captured parameters and language are the same for every track; each
                    // TextTrackInfo differs only in its track index and in its support flags taken
                    // from tracks.
                    val parameters = first as TrackSelectorParameters
                    val language = second as String?
                    val trackInfo = TextTrackInfo(index, group, trackIndex, parameters, support, language)
                    val newCount = count + 1
                    if (elements.size < newCount) {
                        elements = Arrays.copyOf(elements, ArrayCapacity.expandedCapacity(elements.size, newCount))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    elements[count] = trackInfo
                    trackIndex++
                    count = newCount
                }
                return ImmutableArray.fromArray(count, elements)
            }
        }
    }
}
