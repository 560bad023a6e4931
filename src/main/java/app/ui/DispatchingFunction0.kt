/*
 * Packs many small deferred actions into one zero-argument function: the caseId chosen at
 * construction selects a branch of invoke, and receiver and argument carry that branch's inputs,
 * cast there to the types it expects. The branches do unrelated work, such as forwarding clicks
 * and callbacks, removing listeners and observers, collecting impression, click and duration
 * lists, reading stored JSON, extending EGL config attributes, and building serialization
 * descriptors and name maps. Nothing is checked at construction, so a mismatched receiver or
 * argument fails only when invoke runs and hits the cast.
 */
package app.ui

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLExt
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.color.CancelAction
import app.color2.ColorUiState
import app.colordetail.ColorFillViewModel
import app.div.lambda.LoadState as LoadingState
import app.div.lambda.PagingController
import app.share.ColorDetailViewModel
import builders.ArrayIterator
import registration.ForwardingCallback
import templates.StorageHolder as ErrorCollector
import common.ColorArrayHolder
import divs.VisibilityChecker
import templating.TemplateSource as ErrorTransformer
import expression.ExpressionResolver
import kotlinx.serialization.SerializationException as SerializationFailure
import common.utils.SharedHelpers
import kotlinx.serialization.json.JsonNames as AlternativeNames
import kotlinx.serialization.json.Json as JsonFormat
import jsonnaming.NamingValidation
import kotlinx.serialization.descriptors.StructureKind.OBJECT as StructureKind
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import serializers.EnumDescriptor as PluginGeneratedSerialDescriptor
import mk.TemplateErrorListener as ErrorLogger
import org.json.JSONObject
import javax.inject.Provider as InstanceProvider
import registration.Registration
import app.startup.AdClickableImage
import serializers.EnumDescriptor
import serializers.EnumSerializerData
import kotlinx.util.SerializerHolder
import serializers.SingletonSerializer
import storage.CursorSession
import storage.JsonStorage
import textstate.TextRun
import textstate.TextState
import transform.MergedTransformer
import app.utils.CommonUtils
import java.io.File

/**
 * Untyped pair that carries two values through receiver or argument; cases 16 and 17 cast its
 * components, unchecked, to the types they need.
 */
private typealias ColorMesh = Pair<*, *>

/**
 * Any caseId without its own branch falls to the else branch, which behaves exactly like cases 12
 * and 23.
 */
class DispatchingFunction0(val caseId: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    // The listener becomes the receiver and the view the argument, so invoke detaches that
    // listener from the view through case 5.
    constructor(view: View, listener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2) : this(5, listener, view)

    // Fixes the receiver to the serial name "kotlin.Unit" for case 19, which builds an object
    // descriptor under that name and passes the serializer on through ArrayIterator.
    constructor(serializer: SingletonSerializer) : this(19, "kotlin.Unit", serializer)

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val view = argument as View
                val listener = receiver as View.OnClickListener
                listener.onClick(view)
                return Unit
            }
            1 -> {
                val resolver = argument as ExpressionResolver
                val checker = receiver as VisibilityChecker
                // The condition's result must be a Boolean; any other type, and null, throws at
                // the cast.
                return checker.condition.evaluate(resolver) as Boolean
            }
            2 -> {
                val holder = receiver as SelectionHolder
                val actions = argument as List<*>
                val context = holder.bindingContext
                // The whole list goes to handleBulkActions in one call, with the binding context's
                // view and resolver, the label "selection" and null as the last argument.
                holder.actionBinder.handleBulkActions(
                    context.divView,
                    context.expressionResolver,
                    actions,
                    "selection",
                    null,
                )
                return Unit
            }
            3 -> {
                // Cases 3 and 4 differ only in the argument's type; each passes that object's
                // nullable b straight to the callback, so a null arrives unchanged.
                val integerOrNull = (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.d0_2).b
                val callback = receiver as (Int?) -> Unit
                callback(integerOrNull)
                return Unit
            }
            4 -> {
                val integerOrNull = (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.z_2).b
                val callback = receiver as (Int?) -> Unit
                callback(integerOrNull)
                return Unit
            }
            5 -> {
                val view = argument as View
                val listener = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2
                view.removeOnAttachStateChangeListener(listener)
                return Unit
            }
            6 -> {
                val observer = argument as LifecycleEventObserver
                val lifecycle = receiver as Lifecycle
                lifecycle.removeObserver(observer)
                return Unit
            }
            7 -> {
                val source = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j?
                val impressions = ArrayList<Any?>()
                val clicks = ArrayList<Any?>()
                val clicksTracking = ArrayList<Any?>()
                val videoDurations = ArrayList<Any?>()
                val icons = ArrayList<Any?>()
                // A null source, or a source whose c is null, gives a result built entirely from
                // empty lists.
                if (source != null) {
                    val inline = source.c
                    if (inline != null) {
                        for (group in inline) {
                            val videoDuration = ArrayList<Any?>()
                            val videoClicks = ArrayList<Any?>()
                            // Only entries whose d is null or blank are kept; a group with none
                            // kept still adds its two empty inner lists below.
                            val filteredGroup = group.filter { vastAd ->
                                vastAd.d.isNullOrBlank()
                            }
                            for (vastAd in filteredGroup) {
                                // Creatives of type l feed impressions, clicks and durations, type
                                // k feeds this group's videoClicks list, and any other type is
                                // skipped.
                                when (val creative = vastAd.e) {
                                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l -> {
                                        val innerVastAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.u = creative.a
                                        impressions.addAll(innerVastAd.d)
                                        // A null e adds no click or click-tracking entries, but
                                        // the durations in f are still taken.
                                        innerVastAd.e?.let { videoClick ->
                                            clicks.addAll(videoClick.b)
                                            clicksTracking.addAll(videoClick.c)
                                        }
                                        videoDuration.addAll(innerVastAd.f)
                                    }

                                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k -> {
                                        videoClicks.addAll(creative.a)
                                    }

                                    else -> {}
                                }
                            }
                            // Added even when empty, so three groups always give three lists in
                            // videoDurations and three in icons, in group order with matching
                            // indexes.
                            videoDurations.add(videoDuration)
                            icons.add(videoClicks)
                        }
                    }
                }
                val creativeItem = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(
                    null,
                    clicks,
                    clicksTracking,
                )
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k(impressions, creativeItem, videoDurations, icons)
            }
            8 -> {
                val holder = receiver as com.google.android.gms.measurement.internal.v0_2
                (holder.f as (Any?) -> Any?).invoke(argument)
                return Unit
            }
            9 -> {
                val context = receiver as Context
                // For argument "abc" the %s gives a name ending in profile_abc.json inside the
                // app's private files directory; the File is only a path, and nothing is created
                // or read here.
                val formatted = "divkit_optimized_viewpool_profile_%s.json".format(argument as String)
                return File(context.filesDir, formatted)
            }
            10 -> {
                // When no rewarded holder exists only the cancel intent and the state reset run.
                val holder = AdClickableImage.rewarded
                if (holder != null) {
                    holder.rewardListener = null
                }
                val viewModel = receiver as ColorDetailViewModel
                viewModel.handleIntent(CancelAction)
                val mutableIsShowAd = argument as MutableState<Boolean>
                // Writing the MutableState makes composables that read it recompose with false.
                mutableIsShowAd.value = false
                return Unit
            }
            11 -> {
                val viewModel = argument as ColorFillViewModel
                // Throws at the cast if the flow's current value is not a ColorUiState; only the
                // value at call time is copied, later emissions are not followed.
                val source = (viewModel.uiStateFlow.value as ColorUiState).groupList
                val groups = receiver as SnapshotStateList<Any?>
                // Clear followed by addAll leaves the list holding exactly groupList's items, in
                // order, replacing whatever it held before.
                groups.clear()
                groups.addAll(source as Collection<Any?>)
                return Unit
            }
            12 -> {
                // Cases 12, 23 and the else branch are identical: the receiver is called with the
                // argument and its return value is dropped.
                val callback = receiver as (Any?) -> Any?
                callback(argument)
                return Unit
            }
            13 -> {
                val registration = argument as Registration
                val state = registration.state
                val result = (receiver as ForwardingCallback).forward(state)
                // state.value is read again after forward returns, so whatever forward wrote into
                // the state is what update receives; forward's result, not Unit, is returned.
                registration.update(registration.state.value)
                return result
            }
            14 -> {
                val session = receiver as CursorSession
                // Checked before the cursor is touched, so a closed session fails with this
                // message instead of an error from the cursor.
                if (session.closed) throw IllegalStateException("Data no longer valid!")
                val storage = argument as JsonStorage
                val cursor = session.cursor
                // The blob from the raw_json_data column is decoded as UTF-8 and parsed; malformed
                // JSON makes the JSONObject constructor throw JSONException.
                val payload = cursor.getBlob(JsonStorage.columnIndex(storage, cursor, "raw_json_data"))
                return JSONObject(String(payload, Charsets.UTF_8))
            }
            15 -> {
                val holder = receiver as ColorArrayHolder
                val attributes: IntArray
                // Below version 2 the caller's array is returned as is; from version 2 up the base
                // list is extended with a renderable-type pair.
                if (holder.glVersion < 2) {
                    attributes = argument as IntArray
                } else {
                    val baseAttributes = holder.baseAttributes as Lazy<IntArray>
                    var length = baseAttributes.value.size
                    // Two slots longer because the terminator moves: a base list of length 5 gives
                    // 7 slots, indexes 0 to 3 copied, 4 holding EGL_RENDERABLE_TYPE, 5 the API bit
                    // and 6 EGL_NONE.
                    attributes = IntArray(length + 2)
                    val value = baseAttributes.value
                    val last = length - 1
                    // The trailing terminator of the base list is replaced by the renderable type pair
                    System.arraycopy(value, 0, attributes, 0, last)
                    attributes[last] = EGL14.EGL_RENDERABLE_TYPE
                    // Exactly version 2 picks the ES2 bit; any higher version picks the ES3 bit
                    // from EGLExt.
                    attributes[length] = if (holder.glVersion == 2) EGL14.EGL_OPENGL_ES2_BIT else EGLExt.EGL_OPENGL_ES3_BIT_KHR
                    length++
                    attributes[length] = EGL14.EGL_NONE
                }
                return attributes
            }
            16 -> {
                val provider = receiver as InstanceProvider<*>?
                val mesh = argument as ColorMesh
                // Without a provider the result is a single SharedHelpers taking the pair's first
                // value as collector and its second as logger.
                return if (provider == null) {
                    SharedHelpers(mesh.first as ErrorCollector, mesh.second as ErrorLogger)
                } else {
                    val transformers = arrayOf<ErrorTransformer>(
                        provider.get() as ErrorTransformer,
                        SharedHelpers(mesh.first as ErrorCollector, mesh.second as ErrorLogger),
                    )
                    MergedTransformer(27)
                }
            }
            17 -> {
                val cls = argument as KClass<*>
                val mesh = receiver as ColorMesh
                // The pair's first value must be a function from KClass to a KSerializer; any
                // other result throws at the cast before wrapping.
                val serializer = (mesh.first as (KClass<*>) -> Any?).invoke(cls) as KSerializer<*>
                return SerializerHolder(serializer)
            }
            18 -> {
                val data = receiver as EnumSerializerData
                val values = data.values
                val serialName = argument as String
                // The element count is values.size and names are added in the order of values, so
                // values A and B give elements "A" then "B" under serialName.
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                return descriptor
            }
            19 -> {
                val serializer = argument as SingletonSerializer
                // The receiver string becomes the serial name, with the OBJECT kind and an empty
                // SerialDescriptor array.
                return CommonUtils.buildDescriptor(
                    receiver as String,
                    StructureKind,
                    arrayOf<SerialDescriptor>(),
                    ArrayIterator(serializer, 14),
                )
            }
            20 -> {
                val index = receiver as Ref.IntRef
                val state = argument as TextState
                // The IntRef belongs to the caller and is advanced in place past parts that are
                // not TextRun, so a later call resumes from here; it is not moved past the run it
                // stops on.
                while (index.element < state.parts().size && state.parts()[index.element] !is TextRun) {
                    index.element++
                }
                // If the scan runs off the end, getOrNull gives null and so does the result.
                val run = state.parts().getOrNull(index.element) as? TextRun
                return run?.regex
            }
            21 -> {
                // Maps each alternative JSON name to the index of the property that declares it,
                // in insertion order.
                val map = LinkedHashMap<String, Int>()
                val descriptor = receiver as SerialDescriptor
                NamingValidation.validate(descriptor, argument as JsonFormat)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(i).filterIsInstance<AlternativeNames>()
                    // Only a lone JsonNames annotation counts; with none, or with more than one,
                    // singleOrNull gives null and the element adds nothing.
                    val names = annotations.singleOrNull()?.names
                    if (names != null) {
                        for (name in names) {
                            // Only alternative names are compared, not the properties' own names:
                            // if element 0 lists "a" and "b" and element 1 lists "b", the second
                            // "b" throws a SerializationException naming both properties and the
                            // descriptor.
                            if (map.containsKey(name)) {
                                val builder = StringBuilder()
                                builder.append("The suggested name '")
                                builder.append(name)
                                builder.append("' for property ")
                                builder.append(descriptor.getElementName(i))
                                builder.append(" is already one of the names for property ")
                                builder.append(descriptor.getElementName(map.getValue(name)))
                                builder.append(" in ")
                                builder.append(descriptor)
                                throw SerializationFailure(builder.toString())
                            }
                            map[name] = i
                        }
                    }
                }
                // An empty result is returned as emptyMap instead of the empty LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            22 -> {
                val isVisible = argument as State<Boolean>
                val controller = receiver as PagingController
                // True only when isVisible holds true and the load state equals NoMore; any other
                // load state gives false.
                return isVisible.value && controller.loadState.value == LoadingState.NoMore
            }
            23 -> {
                val callback = receiver as (Any?) -> Any?
                callback(argument)
                return Unit
            }
            else -> {
                val callback = receiver as (Any?) -> Any?
                callback(argument)
                return Unit
            }
        }
    }
}
