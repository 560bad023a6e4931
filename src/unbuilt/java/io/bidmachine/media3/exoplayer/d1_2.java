/*
 * Wraps a Timeline for e1_2 and overrides only period lookup; every other query goes straight to
 * the wrapped timeline.
 */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.ForwardingTimeline;

/**
 * Forwards the given timeline and marks every returned period as a placeholder.
 */
public final class d1_2 extends ForwardingTimeline {

    final e1_2 outer;

    public d1_2(e1_2 outer, Timeline timeline) {
        super(timeline);
        this.outer = outer;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // The wrapped timeline fills the caller's Period, so the placeholder flag is set on that
        // same object.
        Period superPeriod = super.getPeriod(periodIndex, period, setIds);
        superPeriod.isPlaceholder = true;
        return superPeriod;
    }

}
