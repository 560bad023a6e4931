/*
 * Pairs a fixed UID with a Timeline for the o0_2 interface; only the timeline field is non-final,
 * so same-package code can replace it.
 */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Timeline;

/**
 * Holds a {@link Timeline} with a UID.
 */
public final class b0_2 implements o0_2 {

    Timeline timeline;
    private final Object uid;

    public b0_2(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }

    @Override
    public Timeline getTimeline() {
        return timeline;
    }

    @Override
    public Object getUid() {
        return uid;
    }

}
