// Stand-in for a Firebase sessions internal (not served): encodes a session event.
package transformers;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

import sessions.SessionEvent;

public class SessionEventTransformer implements Transformer<SessionEvent, byte[]> {
    public SessionEventTransformer(Object owner, int kind) {
    }

    @Override
    public byte[] apply(SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
