package app.category;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;
import app.color.action.MeasurePlacementLambda;
import app.premium.ui.MeasurerPlacementLambda;
import app.tips.ContentMeasurerPlacer;
import app.tips.ListMeasurerPlacer;
import app.tips.MeasurePlacement;
import app.tips.PlacementAction;

import java.util.List;

/**
 * Measure policy for a ConstraintLayout. Every branch measures in the same way, and only the
 * placement block created at the end differs by variant.
 */
public final class ConstraintMeasurePolicy implements MeasurePolicy {
    // Selects which placement block is used for the measured layout
    public final int variant;
    public final ConstraintSetForInlineDsl $constraintSet$inlined;
    public final MutableState $contentMeasured$inlined;
    public final MutableState $firstChild$inlined;
    public final Measurer $measurer$inlined;

    public ConstraintMeasurePolicy(MutableState mutableState, Measurer measurer, ConstraintSetForInlineDsl constraintSetForInlineDsl, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.$firstChild$inlined = mutableState;
        this.$measurer$inlined = measurer;
        this.$constraintSet$inlined = constraintSetForInlineDsl;
        this.$contentMeasured$inlined = mutableState2;
    }

    @Override
    public final MeasureResult c(MeasureScope measureScope, List list, long j) {
        // Values 0 to 5 each pick a specific placer; any other variant falls back to
        // MeasurerPlacementLambda.
        switch (this.variant) {
            case 0:
                {
                    // The value is unused, but reading the state during measurement subscribes
                    // this layout to it, so a change triggers a new measure pass.
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    // g packs the size into one long, with the width in the high 32 bits and the
                    // height in the low 32. For example, 0x00000140000000F0 gives 320 by 240.
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    // Read after measuring, again only so that changes to this state cause a new
                    // measure.
                    this.$contentMeasured$inlined.getValue();
                    // The placer gets the same measurer and child list, so it places the children
                    // exactly as they were just measured.
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new PlacementLambda(this.$measurer$inlined, list));
                }
            case 1:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new ContentMeasurerPlacer(this.$measurer$inlined, list));
                }
            case 2:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new ListMeasurerPlacer(this.$measurer$inlined, list));
                }
            case 3:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new MeasurePlacement(this.$measurer$inlined, list));
                }
            case 4:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new PlacementAction(this.$measurer$inlined, list));
                }
            case 5:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new MeasurePlacementLambda(this.$measurer$inlined, list));
                }
            default:
                {
                    this.$firstChild$inlined.getValue();
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ConstraintSetForInlineDsl constraintSetForInlineDsl = this.$constraintSet$inlined;
                    long jG = this.$measurer$inlined.g(j, layoutDirection, constraintSetForInlineDsl, list);
                    this.$contentMeasured$inlined.getValue();
                    // The default branch catches every variant outside 0 to 5, including negative
                    // values.
                    return MeasureScope.I1(measureScope, (int) (jG >> 32), (int) (jG & 4294967295L), new MeasurerPlacementLambda(this.$measurer$inlined, list));
                }
        }
    }
}
