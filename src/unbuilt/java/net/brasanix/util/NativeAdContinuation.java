/*
 * Holds the result and resume label of a suspended call so invokeSuspend can record a value and
 * re-enter that call.
 */
package net.brasanix.util;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2;

import suspension.ContinuationImpl;

import continuation.Continuation2;

public final class NativeAdContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public NativeAdContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label is set before re-entering, marking the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return f_2.w(null, this);
    }
}
