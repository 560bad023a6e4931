/*
 * Places a bitmap loaded for one image as a span in a holder's Spannable text. The binder reads
 * the image at holder.images[index] and resolves its sizes, tint and start position through the
 * holder's resolver. It then builds a BitmapImageSpan and swaps it in for any image span covering
 * one character. Last, it passes the changed text to the holder's callback.
 */
package app.ui

import android.text.Spannable
import app.div.DivTextImage
import app.images.CachedBitmap
import app.images.ImageLoadCallback
import app.spans.BitmapImageSpan
import app.spans.ImageSpanBase

/**
 * Puts the bitmap loaded for the image at [index] of [holder] into the holder's text
 * as a span, replacing any image span already at that place.
 */
class ImageSpanBinder(
    val holder: ClickHolder,
    val index: Int,
) : ImageLoadCallback(holder.divView) {
  override fun bindCachedBitmap(cachedBitmap: CachedBitmap) {
    val div = holder.images[index] as DivTextImage
    val text = holder.text
    val bitmap = cachedBitmap.bitmap
    val metrics = holder.metrics
    val textSize = com.facebook.applinks.b_2.D0(holder.textSize, metrics, holder.textSizeUnit)
    val height = com.facebook.applinks.b_2.v0(div.height, metrics, holder.resolver)
    val start = div.start.evaluate(holder.resolver)
    // Values outside the Int range are clamped to its bounds.
    val offset = holder.offsetAt(
        text,
        if (start shr 31 != 0L && start shr 31 != -1L) {
          // Example: a start of 3000000000 shifted right by 31 is 1, so it clamps to
          // Int.MAX_VALUE; a start of 5 shifts to 0 and stays 5.
          if (start > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
          start.toInt()
        },
    )
    val width = com.facebook.applinks.b_2.v0(div.width, metrics, holder.resolver)
    val tintColor = div.tintColor?.evaluate(holder.resolver)
    val tintMode = com.facebook.applinks.b_2.s0(div.tintMode.evaluate(holder.resolver))
    val span = BitmapImageSpan(
        holder.spanOwner,
        bitmap,
        textSize,
        offset,
        width,
        height,
        tintColor,
        tintMode,
    )
    // The start is evaluated again and clamped the same way, this time to place the span.
    val startAgain = div.start.evaluate(holder.resolver)
    val clampedStart = if (startAgain shr 31 != 0L && startAgain shr 31 != -1L) {
      if (startAgain > 0L) Int.MAX_VALUE else Int.MIN_VALUE
    } else {
      startAgain.toInt()
    }
    // A missing offsets list or null entry counts as 0. Example: offsets[2] = 4, start 10 and
    // index 2 give 4 + 10 + 2 = 16, so the span covers [16, 17).
    val spanStart = (holder.offsets?.get(index)
          ?: 0) + (clampedStart + index)
    val spanEnd = spanStart + 1
    // getSpans returns every ImageSpanBase overlapping the range, so binding again replaces the
    // old span instead of stacking a new one on top.
    val oldSpans = text.getSpans(spanStart, spanEnd, ImageSpanBase::class.java)
    for (oldSpan in oldSpans) {
      text.removeSpan(oldSpan)
    }
    text.setSpan(
        span,
        spanStart,
        spanEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
      )
    // Nothing is notified when callback is null.
    holder.callback?.invoke(text)
  }
}
