// Stand-in for the cue builder of Google Mobile Ads' bundled player (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.graphics.Bitmap

class zzeg {
    /**
     * With text and a bitmap both set, the build keeps only the text, where a real cue build
     * throws.
     */
    private var text: CharSequence? = null
    private var bitmap: Bitmap? = null
    private val floats = HashMap<String, Float>()
    private val ints = HashMap<String, Int>()

    fun zzc(bitmap: Bitmap?) { this.bitmap = bitmap }

    fun zzd(height: Float) { floats["bitmapHeight"] = height }

    fun zze(line: Float, type: Int) { floats["line"] = line; ints["lineType"] = type }

    fun zzf(anchor: Int) { ints["lineAnchor"] = anchor }

    fun zzh(position: Float) { floats["position"] = position }

    fun zzi(anchor: Int) { ints["positionAnchor"] = anchor }

    fun zzk(size: Float) { floats["size"] = size }

    fun zzn(size: Float, type: Int) { floats["textSize"] = size; ints["textSizeType"] = type }

    fun zzo(type: Int) { ints["verticalType"] = type }

    fun zzq(): CharSequence? = text

    /** Builds the cue: its text or bitmap with the layout values set. */
    fun zzp(): Any = Triple(text ?: bitmap, HashMap(floats), HashMap(ints))

    fun setText(value: CharSequence?) { text = value }
}
