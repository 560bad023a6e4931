package app.telemetry;

import java.io.IOException;

/**
 * Singleton encoder for Prequest values. a casts the value to PrequestData and passes its nested
 * OriginProductId to b under the prequest descriptor.
 */
public final class PrequestEncoder implements ue.d_2 {
    public static final PrequestEncoder INSTANCE;

    public static final ue.c_2 PREQUEST_DESCRIPTOR;

    static {
        PrequestEncoder encoder = new PrequestEncoder();
        INSTANCE = encoder;
        PREQUEST_DESCRIPTOR = ue.c_2.a("prequest");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        OriginProductId originProductId = ((PrequestData) ((Prequest) obj)).originProductId;
        ue.e objectEncoderContext = (ue.e) obj2;
        objectEncoderContext.b(PREQUEST_DESCRIPTOR, originProductId);
    }
}
