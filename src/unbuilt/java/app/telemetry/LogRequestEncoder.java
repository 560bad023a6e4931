package app.telemetry;

import java.io.IOException;
import java.util.List;

/**
 * Singleton encoder for LogRequest values. a casts the value to LogRequestData and passes its
 * logRequests list unchanged to b under the logRequest descriptor; the elements are not visited
 * here.
 */
public final class LogRequestEncoder implements ue.d_2 {
    public static final LogRequestEncoder INSTANCE;
    public static final ue.c_2 LOG_REQUEST_DESCRIPTOR;

    static {
        LogRequestEncoder encoder = new LogRequestEncoder();
        INSTANCE = encoder;
        LOG_REQUEST_DESCRIPTOR = ue.c_2.a("logRequest");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ue.e objectEncoderContext = (ue.e) obj2;
        List list = ((LogRequestData) ((LogRequest) obj)).logRequests;
        objectEncoderContext.b(LOG_REQUEST_DESCRIPTOR, list);
    }
}
