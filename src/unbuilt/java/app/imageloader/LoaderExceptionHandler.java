/*
 * Coroutine context element that takes uncaught exceptions raised in a loader's coroutines and
 * does nothing with them.
 */
package app.imageloader;

import coroutines.DispatcherHolder;
import coroutines.ExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    public final BufferResult loader;

    public LoaderExceptionHandler(BufferResult bufferResult) {
        // A CoroutineContext looks this element up by the key passed to the superclass.
        super(DispatcherHolder.KEY);
        // The loader is kept but not read by handleException.
        this.loader = bufferResult;
    }

    @Override // coroutines.ExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught exceptions are ignored.
    }
}
