/*
 * Cache key that pairs a value with its image extras. When both values are StateValue, the keys
 * are compared field by field; otherwise equals falls back to ==. equals and hashCode go over the
 * same StateValue fields in the same order, and both run with policy as the receiver.
 */
package app.layout

import app.data.StateValue
import app.imageloader.ImageExtras

internal class CacheKey(
    val value: Any?,
    val policy: ColorDetailScreenKt,
    val extras: ImageExtras
) {

    /**
     * Values match if they are the same reference, including both null; otherwise they are
     * compared as StateValue fields or with ==, and extras must also be equal. scale, precision,
     * lifecycle, memoryCachePolicy, networkCachePolicy and sizeResolver must be the same instance,
     * while the other fields only need equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && policy.run {
            (value === other.value || when { // 这里字段修改也要同步
                value is StateValue && other.value is StateValue -> {
                    value.context == other.value.context &&
                            value.data == other.value.data &&
                            value.memoryCacheKey == other.value.memoryCacheKey &&
                            value.placeholderMemoryCacheKey == other.value.placeholderMemoryCacheKey &&
                            value.diskCacheKey == other.value.diskCacheKey &&
                            value.scale === other.value.scale &&
                            value.colorSpace == other.value.colorSpace &&
                            value.transformations == other.value.transformations &&
                            value.parameters == other.value.parameters &&
                            value.allowHardware == other.value.allowHardware &&
                            value.allowRgb565 == other.value.allowRgb565 &&
                            value.premultipliedAlpha == other.value.premultipliedAlpha &&
                            value.crossfade == other.value.crossfade &&
                            value.precision === other.value.precision &&
                            value.lifecycle === other.value.lifecycle &&
                            value.memoryCachePolicy === other.value.memoryCachePolicy &&
                            value.diskCachePolicy == other.value.diskCachePolicy &&
                            value.networkCachePolicy === other.value.networkCachePolicy &&
                            value.sizeResolver === other.value.sizeResolver &&
                            value.defaults == other.value.defaults
                }

                else -> value == other.value
            }) && extras == other.extras
        }
    }

    /**
     * Folds the field hashes with a multiplier of 31: each step computes result = 31 * result +
     * the field's hash, and null cache keys or colorSpace contribute 0. For example, a context
     * hash of 1 and a data hash of 2 give 31*1+2 = 33 after the second step. A null non-StateValue
     * value hashes to 0.
     */
    override fun hashCode(): Int {
        var result = policy.run {
            when (value) {
                is StateValue -> {
                    var result = value.context.hashCode()
                    result = 31 * result + value.data.hashCode()
                    result = 31 * result + (value.memoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + (value.placeholderMemoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + (value.diskCacheKey?.hashCode() ?: 0)
                    result = 31 * result + value.scale.hashCode()
                    result = 31 * result + (value.colorSpace?.hashCode() ?: 0)
                    result = 31 * result + value.transformations.hashCode()
                    result = 31 * result + value.parameters.hashCode()
                    result = 31 * result + value.allowHardware.hashCode()
                    result = 31 * result + value.allowRgb565.hashCode()
                    result = 31 * result + value.premultipliedAlpha.hashCode()
                    result = 31 * result + value.crossfade.hashCode()
                    result = 31 * result + value.precision.hashCode()
                    result = 31 * result + value.lifecycle.hashCode()
                    result = 31 * result + value.memoryCachePolicy.hashCode()
                    result = 31 * result + value.diskCachePolicy.hashCode()
                    result = 31 * result + value.networkCachePolicy.hashCode()
                    result = 31 * result + value.sizeResolver.hashCode()
                    result = 31 * result + value.defaults.values.hashCode()
                    result
                }

                else -> value.hashCode()
            }
        }
        // Extras are folded in last with the same multiplier, matching the extras check in equals.
        result = 31 * result + extras.hashCode()
        return result
    }
}
