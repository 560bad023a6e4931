/*
 * Groups unrelated helpers in one object with no fields: text-style and pixel-size resolution for
 * expression-driven layout values, an sRGB-correct color blend, depth-limited JSON copying, a
 * cost-based choice among six candidates over a run of text, kotlinx.serialization lookup with a
 * contextual fallback, and applying stored DOS or POSIX attribute bytes to a file. The helpers
 * build on each other in four places: srgbToLinear and linearToSrgb feed blendColors,
 * findMinimumRounded and the character tests feed findBreakIndex, addPermissionIfSet feeds
 * applyFileAttributes, and limitJsonDepth and limitJsonArrayDepth call each other. Outside their
 * arguments, the methods read the system display metrics and the os.name property, and
 * registerKeyValues adds to the collection returned by KeyValueRule.rules().
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.dimensionResource

import com.melnelia.housecolor.R
import com.melnelia.housecolor.bean.CategoryBean
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import contract.UtilityContract
import divdata.DivSizeUnit
import divdata.DivTextStyle
import expression.ExpressionResolver
import files.FilePermissionHelper
import divfonts.TypefaceProvider
import params.KeyValueRule
import style.ResolvedTextStyle
import app.theme.AppColors
import zipfiles.BaseNameFilter

import net.brasanix.util.StringValues

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.DosFileAttributeView
import java.nio.file.attribute.PosixFilePermission
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.pow
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

import org.json.JSONArray
import org.json.JSONObject

object CommonUtils : UtilityContract {

    fun toTextStyle(
        dimension: DivTextStyle,
        metrics: DisplayMetrics,
        typefaceProvider: TypefaceProvider,
        resolver: ExpressionResolver
    ): ResolvedTextStyle {
        // Every field of the style is an expression, so each one is evaluated against the same
        // resolver; the font size is read as a Long before any unit conversion.
        val longValue = dimension.fontSize.evaluate(resolver).toLong()
        val unit = dimension.fontSizeUnit.evaluate(resolver)
        // DP and SP go through separate helpers that take the display metrics; PX keeps the
        // evaluated number unchanged, and only then is the result widened to Float.
        val fontSize = when (unit) {
            DivSizeUnit.DP -> com.facebook.applinks.b_2.F(longValue, metrics)
            DivSizeUnit.SP -> com.facebook.applinks.b_2.l0(longValue, metrics)
            DivSizeUnit.PX -> longValue
        }.toFloat()
        val typeface = com.facebook.applinks.b_2.U(dimension.fontWeight.evaluate(resolver), typefaceProvider)
        val offset = dimension.offset
        // A missing offset, or a missing x or y inside it, falls back to 0f rather than failing.
        val offsetX = offset?.x?.let { com.facebook.applinks.b_2.u0(it, metrics, resolver) } ?: 0f
        val offsetY = offset?.y?.let { com.facebook.applinks.b_2.u0(it, metrics, resolver) } ?: 0f
        // The evaluated color is narrowed with toInt, so only its low 32 bits reach
        // ResolvedTextStyle as the packed color.
        val textColor = dimension.textColor.evaluate(resolver).toInt()
        return ResolvedTextStyle(fontSize, typeface, offsetX, offsetY, textColor)
    }

    fun observeVolumeChange(channel: SendChannel<VolumeSettingsChange>, change: VolumeSettingsChange) {
        // trySendBlocking blocks the calling thread while the channel is full, so this must not be
        // called on a thread that the channel's consumer depends on; the returned result is not
        // inspected.
        channel.trySendBlocking(change)
    }

    @Composable
    fun CategoryTabRow(
        state: PagerState,
        categoryListProvider: () -> List<CategoryBean>
    ) {
        // The provider is called on every recomposition, and labels fall back from displayName to
        // categoryName to an empty string, so a category with neither name still gets a tab.
        val listData = categoryListProvider()
        val categoryList = listData.map { "${it.displayName ?: it.categoryName ?: ""}" }
        // The scope is remembered with the composition, so a tab click's page animation is
        // cancelled if the tab row leaves the composition.
        val scope = rememberCoroutineScope()
        // Passing empty lambdas for indicator and divider removes both, so the selected tab is
        // shown only through Tab's selected state.
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            containerColor = AppColors.tabRowContainer,
            edgePadding = dimensionResource(R.dimen.library_tab_edge_margin),
            indicator = {},
            divider = {},
            tabs = {
                categoryList.forEachIndexed { index, title ->
                    Tab(
                        selected = state.currentPage == index,
                        onClick = { scope.launch { state.animateScrollToPage(index) } },
                        text = { Text(title) }
                    )
                }
            }
        )
    }

    // Convert sRGB component to linear space
    fun srgbToLinear(component: Float): Float {
        // Piecewise sRGB decoding: small inputs are linear, the rest follow the 2.4 power curve;
        // for example 0.5 becomes about 0.214.
        return if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }
    }

    // Convert linear component to sRGB space
    fun linearToSrgb(component: Float): Float {
        // Inverse of srgbToLinear with the matching 0.0031308 threshold, so a round trip returns
        // approximately the starting value.
        return if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (component.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }
    }

    fun pxToDp(px: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // Uses the system display metrics rather than a context's, so with density 2.0, 100 px
        // gives 50f.
        return px / metrics.density
    }

    fun ByteArray.bytesToHex(): String {
        var hexString = ""
        for (i in indices) {
            // Masking with 0xFF turns negative bytes into 0..255 before hex conversion, so -1
            // gives "ff" instead of a sign-extended value.
            val hex = Integer.toHexString(0xFF and this[i].toInt())
            // Single hex digits are padded, keeping two characters per byte: 10 becomes "0a", and
            // the output length is twice the array size.
            if (hex.length == 1) {
                hexString += "0"
            }
            hexString += hex
        }
        return hexString
    }

    fun addPermissionIfSet(
        externalAttr: Byte,
        bit: Int,
        perms: kotlin.collections.HashSet<PosixFilePermission>,
        permSet: PosixFilePermission
    ) {
        // perms is a set, so adding the same permission twice leaves one entry.
        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2.q(externalAttr, bit)) perms.add(permSet)
    }

    /** Builds the message for an empty random range [from, until). */
    fun randomRangeEmptyMessage(from: Number, until: Number): String =
        "Random range is empty: [$from, $until)."

    /**
     * Converts a Long size to Int pixels; DP and SP use the same helpers as toTextStyle.
     */
    fun toPixelSize(value: Long, unit: DivSizeUnit, metrics: DisplayMetrics): Int = when (unit) {
        DivSizeUnit.DP -> com.facebook.applinks.b_2.F(value, metrics)
        DivSizeUnit.SP -> com.facebook.applinks.b_2.l0(value, metrics)
        DivSizeUnit.PX -> {
            // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an Int: -5 gives
            // -1 and passes through, while 3_000_000_000 gives 1 and clamps to Integer.MAX_VALUE.
            val signBit = value shr 31
            if (signBit == 0L || signBit == -1L) {
                value.toInt()
            } else {
                if (value > 0) Integer.MAX_VALUE else Integer.MIN_VALUE
            }
        }
    }

    fun registerKeyValues(json: JSONObject) {
        for (key in json.keys()) {
            // Keys whose values are not JSON objects are skipped without error.
            val keyJson = json.optJSONObject(key) ?: continue
            // optString returns an empty string for a missing "k" or "v", so a missing "k" skips
            // the entry while a missing "v" still registers the rule with an empty value.
            val keyStr = keyJson.optString("k")
            val valueStr = keyJson.optString("v")
            if (keyStr.isEmpty()) continue
            // The "k" text is split on commas, so "a,b" produces the two keys "a" and "b"; each
            // call adds rules and does not remove any added earlier.
            KeyValueRule.rules().add(KeyValueRule(key, keyStr.split(","), valueStr))
        }
    }

    fun limitJsonArrayDepth(jsonArray: JSONArray, depthLimit: Int): JSONArray {
        val ret = JSONArray()
        for (i in 0 until jsonArray.length()) {
            var item: Any? = jsonArray.opt(i)
            if (item is JSONObject) {
                // A nested container at depth limit 0 becomes the string "...", while primitives
                // and JSONObject.NULL are copied at any depth.
                item = if (depthLimit != 0) limitJsonDepth(item, depthLimit - 1) else "..."
            } else if (item is JSONArray) {
                item = if (depthLimit != 0) limitJsonArrayDepth(item, depthLimit - 1) else "..."
            }
            ret.put(item)
        }
        return ret
    }

    /**
     * Copies a Json object, replacing nested objects and arrays deeper than
     * [depthLimit] with "...".
     *
     * Note: This recursively creates new objects, which is not effective memory-wise.
     */
    fun limitJsonDepth(jsonObject: JSONObject, depthLimit: Int): JSONObject {
        val ret = JSONObject()
        for (key in jsonObject.keys()) {
            var currentObject: Any? = jsonObject.opt(key)
            if (currentObject is JSONObject) {
                currentObject =
                    if (depthLimit != 0) limitJsonDepth(currentObject, depthLimit - 1) else "..."
            } else if (currentObject is JSONArray) {
                currentObject =
                    if (depthLimit != 0) limitJsonArrayDepth(currentObject, depthLimit - 1) else "..."
            }
            ret.put(key, currentObject)
        }
        return ret
    }

    /*
     * Get the color between start and end color
     * as per the @param [desiredPercentOfEnd].
     */
    fun blendColors(desiredPercentOfEnd: Float, startColor: Int, endColor: Int): Int {
        // These early returns also cover percentages outside 0..1, so the interpolation below only
        // runs for values strictly between 0 and 1.
        if (startColor == endColor) return startColor
        if (desiredPercentOfEnd <= 0.0f) return startColor
        if (desiredPercentOfEnd >= 1.0f) return endColor

        // Alpha is taken as plain 0..1 and interpolated linearly, while the color channels are
        // decoded to linear light first, so the blend is done in linear space.
        val a1 = ((startColor shr 24) and 0xFF) / 255.0f
        val r1 = srgbToLinear(((startColor shr 16) and 0xFF) / 255.0f)
        val g1 = srgbToLinear(((startColor shr 8) and 0xFF) / 255.0f)
        val b1 = srgbToLinear((startColor and 0xFF) / 255.0f)

        val a2 = ((endColor shr 24) and 0xFF) / 255.0f
        val r2 = srgbToLinear(((endColor shr 16) and 0xFF) / 255.0f)
        val g2 = srgbToLinear(((endColor shr 8) and 0xFF) / 255.0f)
        val b2 = srgbToLinear((endColor and 0xFF) / 255.0f)

        // interpolate calculations

        val a3 = (a2 - a1) * desiredPercentOfEnd + a1
        val r3 = (r2 - r1) * desiredPercentOfEnd + r1
        val g3 = (g2 - g1) * desiredPercentOfEnd + g1
        val b3 = (b2 - b1) * desiredPercentOfEnd + b1

        // Example: opaque black to opaque white at 0.5 gives linear 0.5, re-encoded as about
        // 0.735, and 0.735 times 255 rounds to 188, so the result is 0xFFBCBCBC.
        val res = (Math.round(a3 * 255.0f) shl 24) or
                (Math.round(linearToSrgb(r3) * 255.0f) shl 16) or
                (Math.round(linearToSrgb(g3) * 255.0f) shl 8) or
                (Math.round(linearToSrgb(b3) * 255.0f))

        return res
    }

    /**
     * Rounds each of the six values of [badness] up into [roundedBadness], marks in [parents]
     * the entries equal to the smallest rounded value, and returns that value.
     */
    fun findMinimumRounded(
        badness: FloatArray,
        roundedBadness: IntArray,
        parents: ByteArray
    ): Int {
        // The arrays must hold at least six entries. parents is cleared again whenever a smaller
        // minimum is found, so afterward it holds exactly one mark for each index that ties for
        // the minimum.
        parents.fill(0)
        var result = Int.MAX_VALUE
        for (i in 0 until 6) {
            // Costs are rounded up before comparing, so 1.25 and 2.0 both count as 2. For example,
            // [0.2, 1.5, 1.5, 2, 2, 1.25] gives [1, 2, 2, 2, 2, 2], returns 1 and marks only index
            // 0.
            roundedBadness[i] = ceil(badness[i]).toInt()
            if (result > roundedBadness[i]) {
                parents.fill(0)
                result = roundedBadness[i]
            }
            if (result == roundedBadness[i]) {
                parents[i]++
            }
        }

        return result
    }

    /** Invoke the supplied function [body] with each [String] value associated to this name. */
    fun StringValues.forEach(body: (String, List<String>) -> Unit) {
        // Destructures each entry of entries() into its name and value list and passes them to
        // body in that order.
        entries().forEach { (key, values) -> body(key, values) }
    }

    /** Lists the files next to this one whose names match its base name, sorted. */
    fun File.listSiblingFiles(): Array<File> {
        val name = this.name
        val extension = name.lastIndexOf(".")
        // Only the last dot is removed, so "a.tar.gz" looks for siblings with base name "a.tar".
        val base = if (extension == -1) name else name.substring(0, extension)
        val files = this.parentFile.listFiles(BaseNameFilter(base))
        // listFiles returns null on an I/O error or when the parent is not a directory; that case
        // gives an empty array.
        files ?: return arrayOf()
        // Sorting uses File's natural ordering by path, so the order does not depend on what the
        // file system lists first.
        files.sort()
        return files
    }

    fun SerialDescriptor.getClass(): KClass<*>? {
        // ContextDescriptor carries its class directly; every other descriptor uses
        // capturedKClass, which may be null.
        return when (this) {
            is app.serialization.ContextDescriptor -> this.kClass
            else -> capturedKClass
        }
    }

    /**
     * @param context use to [Context.getApplicationContext] and to [Context.getSharedPreferences].
     */
    fun getMessagingPrefs(context: Context): SharedPreferences {
        // Falls back to the given context when applicationContext is null; mode 0 opens the
        // fixed-name preferences file privately.
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences("com.google.firebase.messaging", 0)
    }

    fun throwIllegalCharacter(c: Char) {
        val hex = Integer.toHexString(c.code)
        // A Char code is at most 0xFFFF, so the hex is at most four digits and the padding never
        // goes negative: 'é' (0xE9) is reported as "0x00e9".
        val hexDigits = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: $c (0x$hexDigits)")
    }

    /** Indicates whether the given character is an ASCII digit. */
    fun isAsciiDigit(c: Char): Boolean {
        return c in '0'..'9'
    }

    /** Indicates whether the given character is in the Latin 1 Supplement range. */
    fun isLatin1Supplement(c: Char): Boolean {
        return c in '\u0080'..'\u00ff'
    }

    /** Indicates whether the character is CR, '*', '>', space, an ASCII digit or an uppercase ASCII letter. */
    fun isWordSafeChar(c: Char): Boolean {
        return c == '\r' ||
                c == '*' ||
                c == '>' ||
                c == ' ' ||
                isAsciiDigit(c) ||
                c in 'A'..'Z'
    }

    /**
     * Keeps six running cost estimates over [text] from [start], seeded from [previousState],
     * and returns the index (0..5) of the one that wins.
     */
    fun findBreakIndex(start: Int, previousState: Int, text: CharSequence): Int {
        // With nothing left to read, the previous state is returned unchanged.
        if (start >= text.length) {
            return previousState
        }
        val layout: FloatArray
        // previousState indexes the cost array, so it must be in 0..5. With state 0, slot 0 starts
        // free; otherwise every slot is raised by one and the current state's slot is reset to 0,
        // giving it a one-unit head start.
        if (previousState == 0) {
            layout = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            layout = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            layout[previousState] = 0.0f
        }
        var currentOffset = 0
        while (true) {
            // End of text: slot 0 wins if its rounded cost ties for the minimum; otherwise a
            // single minimum at 5, 4, 2 or 3 wins in that order, and any remaining tie falls back
            // to 1.
            if (start + currentOffset == text.length) {
                val parents = ByteArray(6)
                val roundedBadness = IntArray(6)
                val rounded = findMinimumRounded(layout, roundedBadness, parents)
                var combinationVotes = 0
                for (numVotes in parents) combinationVotes += numVotes
                if (roundedBadness[0] == rounded) {
                    return 0
                }
                if (combinationVotes == 1 && parents[5] > 0) {
                    return 5
                }
                if (combinationVotes == 1 && parents[4] > 0) {
                    return 4
                }
                if (combinationVotes == 1 && parents[2] > 0) {
                    return 2
                }
                if (combinationVotes == 1 && parents[3] > 0) {
                    return 3
                }
                return 1
            }
            // The offset is advanced before the slots are updated, so currentOffset counts the
            // characters already charged.
            val thisChar: Char = text[start + currentOffset]
            currentOffset++
            if (isAsciiDigit(thisChar)) {
                // Digits add 0.5 without rounding, so two digits share one unit ("12" costs 1.0);
                // any other character first rounds up, so "1A" costs ceil(0.5) + 1 = 2.
                layout[0] += 0.5f
            } else if (isLatin1Supplement(thisChar)) {
                layout[0] = ceil(layout[0]) + 2.0f
            } else {
                layout[0] = ceil(layout[0]) + 1.0f
            }
            // Slots 1 and 2 differ only in whether uppercase or lowercase letters get the cheap
            // 2/3 rate; Latin-1 Supplement characters cost 8/3 and all others cost 4/3.
            if (thisChar == ' ' || thisChar in '0'..'9' || thisChar in 'A'..'Z') {
                layout[1] += 0.6666667f
            } else if (isLatin1Supplement(thisChar)) {
                layout[1] += 2.6666667f
            } else {
                layout[1] += 1.3333334f
            }
            if (thisChar == ' ' || thisChar in '0'..'9' || thisChar in 'a'..'z') {
                layout[2] += 0.6666667f
            } else if (isLatin1Supplement(thisChar)) {
                layout[2] += 2.6666667f
            } else {
                layout[2] += 1.3333334f
            }
            // Slot 3 charges 2/3 for the characters isWordSafeChar accepts, 13/3 for Latin-1
            // Supplement and 10/3 otherwise; slot 4 charges 3/4 across the ' '..'^' range.
            if (isWordSafeChar(thisChar)) {
                layout[3] += 0.6666667f
            } else if (isLatin1Supplement(thisChar)) {
                layout[3] += 4.3333335f
            } else {
                layout[3] += 3.3333333f
            }
            if (thisChar >= ' ' && thisChar <= '^') {
                layout[4] += 0.75f
            } else if (isLatin1Supplement(thisChar)) {
                layout[4] += 4.25f
            } else {
                layout[4] += 3.25f
            }
            // Slot 5 costs exactly one unit per character whatever the character is.
            layout[5] += 1.0f
            // Early decisions are only tried once at least four characters have been charged;
            // until a rule below returns, the loop reads the next character.
            if (currentOffset >= 4) {
                val roundedBadness = IntArray(6)
                val parents = ByteArray(6)
                findMinimumRounded(layout, roundedBadness, parents)
                var combinationVotes = 0
                for (numVotes in parents) combinationVotes += numVotes
                val firstCount = roundedBadness[0]
                val lastCount = roundedBadness[5]
                // Slot 0 needs a strict lead over all five other rounded costs to win early, which
                // is stricter than at the end of the text, where a tie is enough.
                if (firstCount < lastCount && firstCount < roundedBadness[1] && firstCount < roundedBadness[2] &&
                    firstCount < roundedBadness[3] && firstCount < roundedBadness[4]
                ) {
                    return 0
                }
                // Slot 5 wins if it is below slot 0, or if none of slots 1 to 4 reaches the
                // minimum.
                if (lastCount < firstCount || parents[1] + parents[2] + parents[3] + parents[4] == 0) {
                    return 5
                }
                if (combinationVotes == 1 && parents[4] > 0) {
                    return 4
                }
                if (combinationVotes == 1 && parents[2] > 0) {
                    return 2
                }
                if (combinationVotes == 1 && parents[3] > 0) {
                    return 3
                }
                val secondCount = roundedBadness[1]
                // Slot 1 needs a margin of more than one unit over slots 0, 5, 4 and 2 before it
                // can be chosen.
                if (secondCount + 1 < firstCount && secondCount + 1 < lastCount &&
                    secondCount + 1 < roundedBadness[4] && secondCount + 1 < roundedBadness[2]
                ) {
                    if (secondCount < roundedBadness[3]) {
                        return 1
                    }
                    if (secondCount == roundedBadness[3]) {
                        // Tie between 1 and 3: look ahead for a character that decides it
                        var index = start + currentOffset + 1
                        while (index < text.length) {
                            val character = text[index]
                            if (character == '\r' || character == '*' || character == '>') {
                                return 3
                            }
                            if (!isWordSafeChar(character)) {
                                break
                            }
                            index++
                        }
                        return 1
                    }
                }
            }
        }
    }

    /**
     * Returns a random [Int] number from [range]. Generation of any number in range is
     * equiprobable.
     *
     * Throws an exception if the range isEmpty.
     */
    fun Random.nextIntInRange(range: IntRange): Int {
        if (range.isEmpty()) throw IllegalArgumentException(
            "Cannot get random in empty range: $range"
        )
        // nextInt's upper bound is exclusive, and last + 1 would overflow at Int.MAX_VALUE, so the
        // range is shifted down by one instead: 5..Int.MAX_VALUE draws from [4, MAX) and adds 1.
        // The full Int range uses plain nextInt().
        return if (range.last < Int.MAX_VALUE) nextInt(range.first, range.last + 1)
        else if (range.first > Int.MIN_VALUE) nextInt(range.first - 1, range.last) + 1
        else nextInt()
    }

    /**
     * Same as [close] but suppresses any exception thrown by itself.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            // A null argument is a no-op, and catching Throwable also swallows Errors thrown by
            // close.
            closeable?.close()
        } catch (e: Throwable) {
        }
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
    fun SerializersModule.serializerForType(
        type: KType,
        failOnMissing: Boolean
    ): KSerializer<Any?>? {
        @Suppress("UNCHECKED_CAST")
        val kClass = type.classifier as KClass<Any>
        val isNullable = type.isMarkedNullable
        // Any star projection fails with IllegalArgumentException through requireNotNull before
        // any lookup is tried.
        val typeArguments = type.arguments.map { typeArgument ->
            requireNotNull(typeArgument.type) {
                "Star projections in type arguments are not allowed, but had $type"
            }
        }
        val cachedSerializer = if (typeArguments.isEmpty()) {
            if (!isNullable) {
                // With no type arguments, the class's own serializer is used, wrapped as nullable
                // when the type is marked nullable.
                kClass.serializerOrNull()
            } else {
                kClass.serializerOrNull()?.nullable
            }
        } else {
            val result = if (!isNullable) {
                // runCatching turns a lookup failure for a generic type into a null result, which
                // then falls through to the contextual lookup.
                runCatching { serializer(type) }
            } else {
                runCatching { serializer(type) }
            }
            if (failOnMissing) {
                result.getOrNull()
            } else {
                if (result.exceptionOrNull() != null) return null
                result.getOrNull()
            }
        }
        @Suppress("UNCHECKED_CAST")
        if (cachedSerializer != null) return cachedSerializer as KSerializer<Any?>
        val contextualSerializer = if (typeArguments.isEmpty()) {
            getContextual(kClass)
        } else {
            // If any type argument has no serializer, the whole lookup returns null instead of
            // querying the module.
            val argSerializers = typeArguments.map { serializerOrNull(it) ?: return null }
            getContextual(kClass, argSerializers)
        }
        if (contextualSerializer == null) return null
        @Suppress("UNCHECKED_CAST")
        val serializer = contextualSerializer as KSerializer<Any>
        @Suppress("UNCHECKED_CAST")
        return (if (isNullable) serializer.nullable else serializer) as KSerializer<Any?>
    }

    /**
     * Applies the DOS or POSIX attributes stored in [properties] to [path], depending on the OS.
     */
    fun applyFileAttributes(path: Path, properties: ByteArray?) {
        // Null or empty attribute bytes leave the file untouched.
        if (properties == null || properties.isEmpty()) return

        var e: IOException? = null
        // The OS name is lowercased with the default locale; a name containing neither "win",
        // "mac" nor "nux" applies nothing.
        if (System.getProperty("os.name").lowercase(Locale.getDefault()).contains("win")) {
            // The DOS flags are only applied when properties[0] is nonzero, and the view can be
            // null on file systems without DOS attributes.
            if (properties[0].toInt() != 0) {
                val dos = Files.getFileAttributeView(
                    path,
                    DosFileAttributeView::class.java,
                    LinkOption.NOFOLLOW_LINKS
                )
                if (dos != null) {
                    try {
                        // Read-only, hidden, system and archive are each taken from the helper
                        // result for properties[0] at positions 0, 1, 2 and 5.
                        dos.setReadOnly(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2.q(
                                properties[0],
                                0
                            )
                        )
                        dos.setHidden(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2.q(
                                properties[0],
                                1
                            )
                        )
                        dos.setSystem(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2.q(
                                properties[0],
                                2
                            )
                        )
                        dos.setArchive(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2.q(
                                properties[0],
                                5
                            )
                        )
                    } catch (ex: IOException) {
                        e = ex
                    }
                }
            }
        } else if (
            System.getProperty("os.name").lowercase(Locale.getDefault()).contains("mac") ||
            System.getProperty("os.name").lowercase(Locale.getDefault()).contains("nux")) {
            // This branch reads indices 2 and 3, so the array needs at least four bytes here.
            if (
                properties[2].toInt() != 0 ||
                properties[3].toInt() != 0
            ) {
                try {
                    // The owner-read flag comes from properties[3] at position 0; the other eight
                    // permissions come from properties[2] at positions 7 down to 0, in order from
                    // owner write to others execute.
                    val unixPerms = kotlin.collections.HashSet<PosixFilePermission>()
                    addPermissionIfSet(
                        properties[3],
                        0,
                        unixPerms,
                        PosixFilePermission.OWNER_READ
                    )
                    addPermissionIfSet(
                        properties[2],
                        7,
                        unixPerms,
                        PosixFilePermission.OWNER_WRITE
                    )
                    addPermissionIfSet(
                        properties[2],
                        6,
                        unixPerms,
                        PosixFilePermission.OWNER_EXECUTE
                    )
                    addPermissionIfSet(
                        properties[2],
                        5,
                        unixPerms,
                        PosixFilePermission.GROUP_READ
                    )
                    addPermissionIfSet(
                        properties[2],
                        4,
                        unixPerms,
                        PosixFilePermission.GROUP_WRITE
                    )
                    addPermissionIfSet(
                        properties[2],
                        3,
                        unixPerms,
                        PosixFilePermission.GROUP_EXECUTE
                    )
                    addPermissionIfSet(
                        properties[2],
                        2,
                        unixPerms,
                        PosixFilePermission.OTHERS_READ
                    )
                    addPermissionIfSet(
                        properties[2],
                        1,
                        unixPerms,
                        PosixFilePermission.OTHERS_WRITE
                    )
                    addPermissionIfSet(
                        properties[2],
                        0,
                        unixPerms,
                        PosixFilePermission.OTHERS_EXECUTE
                    )
                    // The permissions are only passed on after the set is fully built, so if the
                    // helper's IOException is caught, no partial permission update is made here.
                    FilePermissionHelper.setPermissions(path, unixPerms)
                } catch (ex: IOException) {
                    e = ex
                }
            }
        }

    }


}
