/*
 * Wraps an okio sink so that IOExceptions from write, flush or close go to the onError callback
 * instead of reaching the caller. After the first failure, hasErrors stays true and later writes
 * drop their bytes without touching the delegate, while flush and close still call it.
 */
package app.cache2;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import app.retry.DispatchLambda;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** A sink that reports IOExceptions of the underlying sink to a callback instead of throwing them. */
public final class ErrorReportingSink extends ForwardingSink {
    public boolean hasErrors;
    public final Function1 onError;

    public ErrorReportingSink(Sink delegate, DispatchLambda onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws EOFException {

        if (hasErrors) {
            // Skipping still consumes byteCount bytes from source, as a sink must, so the caller
            // sees the write as complete.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }
}
