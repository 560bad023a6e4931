/*
 * Draws rows of five star icons for a rating. starRow builds a Row layout node directly, passes it
 * the density, layout direction and view configuration read from composition locals, and emits
 * five starIcon calls with spacers between them. compactStarRow and largeStarRow call starRow with
 * a sized modifier. Each function packs bits for its parameters into $dirty, can skip its body
 * when those bits match a fixed pattern, and then attaches a replay lambda holding its arguments
 * to the scope that $composer.Z() returns.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.moloco.sdk.DrawableIds;

import kotlin.jvm.functions.Function0;

/**
 * Composable functions that render star ratings.
 */
public abstract class StarRatingComposables {


    /**
     * Computed once at class load. starIcon uses the first color when filled is true and the
     * second otherwise.
     */
    public static final long starActiveColor = ColorKt.d(0xFFFFC700L);
    public static final long starInactiveColor = ColorKt.d(0xFFD9D9D9L);

    /**
     * Renders a row of 5 stars with the specified rating.
     *
     * @param rating   The star rating (0-5)
     * @param modifier Modifier for the row
     */
    public static final void starRow(int rating, int $changed, Composer composer, Modifier modifier, Function0 onClick) {
        ComposerImpl $composer = composer.w(1486822776);
        int $dirty = $changed;
        // Each argument has its own bit slot in $dirty: modifier gets 2 or 4, rating 16 or 32, the
        // constant 5 gets 128 or 256, and onClick 1024 or 2048. A slot is only computed when the
        // caller left it at zero.
        if (($changed & 14) == 0) {
            $dirty |= $composer.o(modifier) ? 4 : 2;
        }
        if (($dirty & 112) == 0) {
            $dirty |= $composer.t(rating) ? 32 : 16;
        }
        if (($dirty & 896) == 0) {
            $dirty |= $composer.t(5) ? 256 : 128;
        }
        if (($dirty & 7168) == 0) {
            $dirty |= $composer.o(onClick) ? 2048 : 1024;
        }
        // 1170 equals 2 + 16 + 128 + 1024, the values written on every false branch. The body is
        // skipped only when all slots hold those values and $composer.b() is true.
        if (($dirty & 5851) == 1170 && $composer.b()) {
            $composer.k();
        } else {
            // Only this derived modifier, the result of a8.h.c on the caller's modifier and
            // onClick, is passed on to LayoutKt.c.
            Modifier modifier2 = a8.h.c(modifier, onClick);
            Arrangement.Horizontal startRowArrangement$iv = Arrangement.a;
            Alignment.Vertical centerVertically$iv = Alignment.Companion.j;
            $composer.E(693286680);
            RowMeasurePolicy measurePolicy$iv = RowKt.a(startRowArrangement$iv, centerVertically$iv, $composer, 0);
            $composer.E(-1323940314);
            Density localDensity$iv = (Density) $composer.y(CompositionLocalsKt.f);
            LayoutDirection localLayoutDirection$iv = (LayoutDirection) $composer.y(CompositionLocalsKt.l);
            ViewConfiguration localViewConfiguration$iv = (ViewConfiguration) $composer.y(CompositionLocalsKt.q);
            ComposeUiNode.T7.getClass();
            Function0 factory$iv$iv = ComposeUiNode.Companion.b;
            ComposableLambdaImpl materializerOf$iv = LayoutKt.c(modifier2);
            // This branch never falls through: if ComposablesKt.b() returns, throw null raises a
            // NullPointerException.
            if (!($composer.a instanceof Applier)) {
                ComposablesKt.b();
                throw null;
            }
            $composer.j();
            if ($composer.O) {
                $composer.K(factory$iv$iv);
            } else {
                $composer.f();
            }
            $composer.x = false;
            Updater.b($composer, measurePolicy$iv, ComposeUiNode.Companion.g);
            Updater.b($composer, localDensity$iv, ComposeUiNode.Companion.e);
            Updater.b($composer, localLayoutDirection$iv, ComposeUiNode.Companion.h);
            Updater.b($composer, localViewConfiguration$iv, ComposeUiNode.Companion.i);
            $composer.s();
            a9.c_2.z(0, materializerOf$iv, new SkippableUpdater($composer), $composer, 2058660585);
            $composer.E(-678309503);
            $composer.E(1352836544);
            // i runs from 1 to 5 and a star is filled when i <= rating. A rating of 3 fills stars
            // 1 to 3, a rating of 0 or less fills none, and a rating of 5 or more fills all five.
            int index = 0;
            while (true) {
                int i = index + 1;
                starIcon(null, i <= rating, $composer, 0);
                $composer.E(465537831);
                // Spacers go only between stars, so five stars get four spacers. The V(false)
                // below runs on both paths, so each E(465537831) is closed in the same iteration.
                if (i != 5) {
                    SpacerKt.a($composer, SizeKt.r(Modifier.Companion.b, 1));
                }
                $composer.V(false);
                if (i == 5) {
                    break;
                }
                index++;
            }
            a9.c_2.A($composer, false, false, false, true);
            $composer.V(false);
            $composer.V(false);
        }
        RecomposeScopeImpl endRestartGroup = $composer.Z();
        if (endRestartGroup != null) {
            // Replays receive the original $changed, not $dirty. The trailing 0 differs from the 1
            // and 2 that compactStarRow and largeStarRow pass to this same lambda class.
            endRestartGroup.d = new ComposableSlotLambda(modifier, rating, onClick, $changed, 0);
        }
    }

    /**
     * Renders a single star icon.
     *
     * @param modifier Modifier for the icon
     * @param filled   Whether the star is filled (highlighted) or not
     */
    public static final void starIcon(Modifier modifier, boolean filled, Composer composer, int $changed) {
        Modifier modifier2;
        long tint;
        ComposerImpl $composer = composer.w(-55628371);
        // OR-ing in 6 fills the modifier slot, so only filled is checked, and it gets 16 or 32.
        int $dirty = $changed | 6;
        if (($changed & 112) == 0) {
            $dirty |= $composer.q(filled) ? 32 : 16;
        }
        // The mask 91 keeps bits 0, 1, 3, 4 and 6, and the forced 6 contributes 2. The result
        // equals 18 only when filled's slot holds 16 and no other masked bit is set.
        if (($dirty & 91) == 18 && $composer.b()) {
            $composer.k();
            modifier2 = modifier;
        }
        else {
            // The icon is drawn with Modifier.Companion.b whatever modifier was passed. The passed
            // modifier is kept only on the skipped path.
            modifier2 = Modifier.Companion.b;
            tint = filled ? starActiveColor : starInactiveColor;
            // The last argument shifts $dirty left by 6, keeps bits 7 to 9 and ORs in 56. With
            // $changed at 0 that gives 384 | 56 = 440.
            IconKt.a(PainterResources_androidKt.a(DrawableIds.moloco_star, $composer, 0), "rating star", modifier2, tint, $composer, (($dirty << 6) & 896) | 56);
        }
        RecomposeScopeImpl endRestartGroup = $composer.Z();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CategoryLambda(modifier2, filled, $changed, 0);
        }
    }

    /**
     * Renders a compact row of 5 stars (smaller size).
     *
     * @param rating   The star rating (0-5)
     * @param modifier Modifier for the row
     */
    public static final void compactStarRow(int rating, int $changed, Composer composer, Modifier modifier, Function0 onClick) {
        Modifier modifier2;
        ComposerImpl $composer = composer.w(-703361853);
        // As in starIcon, the forced 6 fills the modifier slot, so only rating, the constant 5 and
        // onClick are checked.
        int $dirty = $changed | 6;
        if (($dirty & 112) == 0) {
            $dirty |= $composer.t(rating) ? 32 : 16;
        }
        if (($dirty & 896) == 0) {
            $dirty |= $composer.t(5) ? 256 : 128;
        }
        if (($dirty & 7168) == 0) {
            $dirty |= $composer.o(onClick) ? 2048 : 1024;
        }
        if (($dirty & 5851) == 1170 && $composer.b()) {
            $composer.k();
            modifier2 = modifier;
        } else {
            modifier2 = Modifier.Companion.b;
            // 8176 keeps bits 4 to 12 and clears the modifier slot, so starRow checks its own
            // modifier. With $changed at 0 and every check false, $dirty is 1174, starRow receives
            // 1168, and 1168 & 14 is 0.
            starRow(rating, $dirty & 8176, $composer, SizeKt.d(modifier2, 12), onClick);
        }
        RecomposeScopeImpl endRestartGroup = $composer.Z();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableSlotLambda(modifier2, rating, onClick, $changed, 1);
        }
    }

    /**
     * Renders a large row of 5 stars.
     *
     * @param rating   The star rating (0-5)
     * @param modifier Modifier for the row
     */
    public static final void largeStarRow(int rating, int $changed, Composer composer, Modifier modifier, Function0 onClick) {
        Modifier modifier2;
        // Follows the same flow as compactStarRow. Only the 15 passed to SizeKt.d and the trailing
        // 2 on the replay lambda differ.
        ComposerImpl $composer = composer.w(-1212391577);
        int $dirty = $changed | 6;
        if (($dirty & 112) == 0) {
            $dirty |= $composer.t(rating) ? 32 : 16;
        }
        if (($dirty & 896) == 0) {
            $dirty |= $composer.t(5) ? 256 : 128;
        }
        if (($dirty & 7168) == 0) {
            $dirty |= $composer.o(onClick) ? 2048 : 1024;
        }
        if (($dirty & 5851) == 1170 && $composer.b()) {
            $composer.k();
            modifier2 = modifier;
        }
        else {
            modifier2 = Modifier.Companion.b;
            starRow (rating, $dirty & 8176, $composer, SizeKt.d(modifier2, 15), onClick);
        }
        RecomposeScopeImpl endRestartGroup = $composer.Z();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableSlotLambda(modifier2, rating, onClick, $changed, 2);
        }
    }
}
