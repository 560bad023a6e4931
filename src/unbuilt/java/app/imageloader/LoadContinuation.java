/*
 * Keeps the state of a suspended BufferResult.load call so it can pick up where it stopped; the
 * fields carry the loader and the values that must survive a suspension.
 */
package app.imageloader;

import android.graphics.Bitmap;

import app.data.ImageRequest;
import app.data.RequestDelegate;
import suspension.ContinuationImpl;
import continuation.Continuation2;

public final class LoadContinuation extends ContinuationImpl {

    public final BufferResult loader;

    public Object result;

    public int label;

    public BufferResult savedLoader;

    public RequestDelegate delegate;

    public ImageRequest request;

    public Bitmap bitmap;

    public StateValue state;

    public LoadContinuation(BufferResult bufferResult, Continuation2 completion) {
        super(completion);
        this.loader = bufferResult;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label before re-entering load flags this call as a resumption of
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return BufferResult.load(this.loader, null, 0, this);
    }
}
