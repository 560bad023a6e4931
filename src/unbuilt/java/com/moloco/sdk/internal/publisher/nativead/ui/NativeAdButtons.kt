/*
 * Defines the native ad's Compose buttons around one shared RoundedButton, which draws a material
 * button in the theme background colour, labelled by ButtonLabelContent. DefaultButton and
 * SmallButton fix the size, shape and text size, forward text and onClick, and remap their change
 * flags into RoundedButton's slot layout. Each function opens a group on the composer, merges the
 * caller's change bits with its own comparisons into dirty, and skips the body when nothing
 * differs. Finally it hands the scope returned by impl.Z() a lambda that repeats the same call.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnitKt
import com.moloco.sdk.internal.NativeAdThemeColors
import app.ui.DispatchingFunction0

internal object NativeAdButtons {
    /**
     * Shared style values: two text sizes, the inner padding of the button content, and the two
     * shapes the variants choose between.
     */
    val largeTextSize = TextUnitKt.c(12)
    val smallTextSize = TextUnitKt.c(10)
    val buttonPadding = PaddingKt.a(10, 2)
    val roundedShape = RoundedCornerShapeKt.a(3)
    val rectangleShape = RectangleShapeKt.a

    /**
     * Takes five inputs, each with a three-bit slot in changed: modifier 0xe, shape 0x70, fontSize
     * 0x380, text 0x1c00 and onClick 0xe000.
     */
    fun RoundedButton(
        modifier: Modifier,
        shape: Shape,
        fontSize: Long,
        text: String,
        onClick: DispatchingFunction0,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer.w(1094522399)
        // Collect which inputs changed since the last composition
        var dirty = if ((changed and 0xe) == 0) {
            (if (impl.o(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // A slot the caller leaves at zero is filled by comparing the input with the stored one,
        // and the larger code means different; for example, the shape slot gets 32 for a changed
        // shape and 16 for an equal one.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.o(shape)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.u(fontSize)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.o(text)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (impl.o(onClick)) 16384 else 8192)
        }
        // 9362 is 2+16+128+1024+8192, the equal code of all five slots, so the body is skipped
        // only when no input reads as different, bit 0 is clear and impl.b() allows it.
        if ((dirty and 0xb6db) == 9362 && impl.b()) {
            impl.k()
        } else {
            val colors = ButtonDefaults.b(NativeAdThemeColors.buttonBackground, Color.d, impl, 4)
            // The label content receives dirty rather than changed, so it sees the comparison
            // results for text and fontSize.
            val content = ComposableLambdaKt.b(-521282033, impl, ButtonLabelContent(text, fontSize, dirty))
            // The flag word routes dirty's onClick bits to slot 0, its modifier bits to slot 1 and
            // its shape bits to slot 5 of ButtonKt.a's layout, and marks the padding and content
            // slots with code 3.
            ButtonKt.a(
                onClick,
                modifier,
                false,
                null,
                null,
                shape,
                null,
                colors,
                buttonPadding,
                content,
                impl,
                ((dirty shr 12) and 0xe) or 0x36000000 or ((dirty shl 3) and 0x70) or ((dirty shl 12) and 0x70000),
                92
            )
        }
        // This runs whether or not the body was skipped. When impl.Z() returns a scope, its d
        // field receives a lambda that calls RoundedButton again with the original changed.
        val scope = impl.Z()
        if (scope != null) {
            scope.d = ButtonRenderLambda(modifier, shape, fontSize, text, onClick, changed)
        }
    }

    fun DefaultButton(modifier: Modifier, text: String, onClick: DispatchingFunction0, composer: Composer, changed: Int) {
        val impl = composer.w(-1543437540)
        // The modifier is never compared: or 6 fills its slot, which the 0x2db mask reads as
        // equal, so only text and onClick decide skipping, against 146 = 2+16+128.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.o(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.o(onClick)) 256 else 128)
        }
        val scopeModifier: Modifier
        if ((dirty and 0x2db) == 146 && impl.b()) {
            impl.k()
            scopeModifier = modifier
        } else {
            // The passed modifier is replaced by a full-width, fixed-height one
            val companion = Modifier.Companion.b
            val shifted = dirty shl 6
            // Shifting by 6 moves the text bits 0x70 to 0x1c00 and the onClick bits 0x380 to
            // 0xe000, RoundedButton's own slots; for example, a text code of 32 becomes 2048.
            // 0x1b0 marks the fixed shape and text size with code 3, and the modifier slot stays
            // zero so that RoundedButton compares it itself.
            RoundedButton(
                SizeKt.d(SizeKt.a, 33),
                rectangleShape,
                largeTextSize,
                text,
                onClick,
                impl,
                (shifted and 0x1c00) or 0x1b0 or (shifted and 0xe000)
            )
            // The replay lambda keeps the passed modifier only on the skip path; after drawing, it
            // stores Modifier.Companion.b instead.
            scopeModifier = companion
        }
        val scope = impl.Z()
        if (scope != null) {
            scope.d = ButtonVariantLambda(scopeModifier, text, onClick, changed, 0)
        }
    }

    fun SmallButton(modifier: Modifier, text: String, onClick: DispatchingFunction0, composer: Composer, changed: Int) {
        val impl = composer.w(-351227506)
        var dirty = if ((changed and 0xe) == 0) {
            (if (impl.o(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.o(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.o(onClick)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && impl.b()) {
            impl.k()
        } else {
            val shifted = dirty shl 6
            // Unlike DefaultButton, SmallButton keeps the caller's modifier and wraps it with
            // SizeKt.o using 94 and 30; the flag remap is the same.
            RoundedButton(
                SizeKt.o(modifier, 94, 30),
                roundedShape,
                smallTextSize,
                text,
                onClick,
                impl,
                (shifted and 0x1c00) or 0x1b0 or (shifted and 0xe000)
            )
        }
        val scope = impl.Z()
        if (scope != null) {
            scope.d = ButtonVariantLambda(modifier, text, onClick, changed, 1)
        }
    }
}
