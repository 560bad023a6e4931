/*
 * Picks one behaviour per `kind` for every interface that `SwitchDelegate` implements, so a single
 * instance can be passed wherever any of them is expected. Each override either ignores `kind` or
 * branches on it with `when`, and unknown kinds fall through to a default branch. No state is kept
 * beyond `kind`, so calls can come in any order.
 */
package app.adapters

import app.zip.h0_2
import app.view.w_2
import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.compose.animation.core.Easing
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.work.impl.model.WorkSpec
import com.applovin.impl.qb
import com.applovin.impl.ur
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.smaato.sdk.core.util.fi.FunctionUtils
import db.b0_2
import java.util.Collections
import oa.a1_2
import qd.s1_2

class SwitchDelegate(val kind: Int)
    : OnCompleteListener<Void>, OnFailureListener,
    q9.o_2, k9.e<k9.f_2>, Easing, DoubleFunction,
    TextInclusionStrategy, VisualTransformation, Function<Any?, Any?>,
    bk.n_2, bk.f_2<Any?>, bk.c_2, bf.a_2, ce.f_2<Any?>,
    com.smaato.sdk.core.util.fi.Function<Any?, Any?>, qb.b_2<Any?> {

    private fun discard(error: mk.e) {}

    override fun onComplete(task: Task<Void>) {}
    override fun onFailure(exception: Exception) { a8.h.b0() }
    override fun a(error: mk.e) {
        // Only kind 21 rethrows the error; every other kind drops it.
        if (kind == 21) throw error
    }
    /**
     * Builds a one-element extractor array for kinds 2 to 6; any other kind, including negative
     * ones, gets `ba.d_2()`.
     */
    override fun createExtractors(): Array<q9.l> = when (kind) {
        2 -> arrayOf(aa.a_2())
        3 -> arrayOf(aa.c_2())
        4 -> arrayOf(aa.d_2())
        5 -> arrayOf(aa.a0_2())
        6 -> arrayOf(h0_2(b0_2(0L), aa.f_2(s1_2.g)))
        else -> arrayOf(ba.d_2())
    }
    override fun i(container: ne.c_2): Any? = FirebaseInstallationsRegistrar.a(container)
    /**
     * Accepts every list, including an empty one, without looking at its contents.
     */
    override fun isValid(list: List<*>): Boolean = true
    override fun a(value: Any?) { ur.b(value as com.applovin.impl.adview.b_2?) }
    override fun b(event: bf.b_2) {}
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = when (kind) {
        16 -> (input as List<WorkSpec.WorkInfoPojo>?)?.map { it.a() }
        else -> FunctionUtils.c(input)
    }
    override fun c(text: AnnotatedString) = TransformedText(text, OffsetMapping.a)
    override fun d(v: Double): Double = when (kind) {
        // Mirrors negative inputs through `copySign`. Above the threshold it takes
        // magnitude^(1/2.4), shifts it and scales it; below it divides linearly. For example,
        // 0.002 gives 0.002 / 0.0774 ≈ 0.0258.
        10 -> {
            val magnitude = if (v < 0.0) -v else v
            Math.copySign(
                if (magnitude >= 0.0031308049535603718)
                    (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else
                    magnitude / 0.07739938080495357,
                v
            )
        }
        // Power curve applied to the magnitude, with the sign restored afterwards. For example,
        // 0.5 gives (0.9479·0.5 + 0.0521)^2.4 ≈ 0.5261^2.4 ≈ 0.214, and -0.5 gives ≈ -0.214. Below
        // 0.04045 the result is linear.
        11 -> {
            val magnitude = if (v < 0.0) -v else v
            Math.copySign(
                if (magnitude >= 0.04045)
                    Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                else
                    0.07739938080495357 * magnitude,
                v
            )
        }
        else -> v
    }
    /**
     * Kind 13 calls `j` on the parent; every other kind calls `a` on the child with `parent.c()`.
     */
    override fun e(parent: Rect, child: Rect): Boolean = when (kind) {
        13 -> parent.j(child)
        else -> child.a(parent.c())
    }
    override fun f(t: Float): Float = when (kind) {
        // Piecewise bounce curve.
        8 -> if (t < 0.36363637f) {
            7.5625f * t * t
        } else if (t < 0.72727275f) {
            val shifted = t - 0.54545456f
            7.5625f * shifted * shifted + 0.75f
        } else if (t < 0.90909094f) {
            val shifted = t - 0.8181818f
            7.5625f * shifted * shifted + 0.9375f
        } else {
            val shifted = t - 0.95454544f
            7.5625f * shifted * shifted + 0.984375f
        }
        else -> t
    }
    override fun fromBundle(source: Bundle): k9.f_2 {
        // Both bundle entries are required, and `!!` throws if either key is absent.
        val bundle = source.getBundle(w_2.d)!!
        val trackGroup = (a1_2.j.fromBundle(bundle) as a1_2)
        val tracks = source.getIntArray(w_2.f)!!
        // An empty track array becomes an empty list, while a non-empty one is wrapped over its
        // full range.
        return w_2(trackGroup, if (tracks.isEmpty()) Collections.emptyList() else sd.a_2(tracks, 0, tracks.size))
    }
    /**
     * Kinds 18 and 19 accept anything; every other kind requires a String, a null or non-String
     * value throws, and an empty string is rejected.
     */
    override fun g(value: Any?): Boolean = when (kind) {
        18 -> true
        19 -> true
        23 -> (value as String).isNotEmpty()
        24 -> (value as String).isNotEmpty()
        else -> (value as String).isNotEmpty()
    }
}
