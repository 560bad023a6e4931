/*
 * Returns a value picked by the integer tag: 0 reads the AtomicBoolean's current state, 1
 * delegates to k0_2.a, 2 and 3 return the held object cast to its type.
 */
package io.bidmachine.media3.exoplayer;

import extras.ExtraComponent;

import java.util.concurrent.atomic.AtomicBoolean;

import playback.PlaybackComponent;
import playback.PlaybackHolder;

import supply.ValueSupplier;

public final class d0_2 implements ValueSupplier {

    public final int b;
    public final Object c;

    public d0_2(Object value, int tag) {
        this.b = tag;
        this.c = value;
    }

    @Override
    public final Object get() {
        // Any other tag falls to the PlaybackHolder case; a tag that does not match the held
        // object throws ClassCastException in get, not in the constructor.
        switch (b) {
            case 0:
                return ((AtomicBoolean) c).get();
            case 1:
                return k0_2.a((k0_2) c);
            case 2:
                return (PlaybackComponent) c;
            case 3:
                return (ExtraComponent) c;
            default:
                return ((PlaybackHolder) c).instance;
        }
    }

}
