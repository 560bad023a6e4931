package app.telemetry;

import java.io.IOException;

/**
 * Singleton encoder for PrivacyContext values. a casts the value to PrivacyContextData and calls b
 * twice. The nested prequest goes under the privacyContext descriptor, then productIdOrigin goes
 * under its own descriptor.
 */
public final class PrivacyContextEncoder implements ue.d_2 {
    public static final PrivacyContextEncoder INSTANCE;

    public static final ue.c_2 PRIVACY_CONTEXT_DESCRIPTOR;

    public static final ue.c_2 PRODUCT_ID_ORIGIN_DESCRIPTOR;

    static {
        PrivacyContextEncoder encoder = new PrivacyContextEncoder();
        INSTANCE = encoder;
        PRIVACY_CONTEXT_DESCRIPTOR = ue.c_2.a("privacyContext");
        PRODUCT_ID_ORIGIN_DESCRIPTOR = ue.c_2.a("productIdOrigin");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        PrivacyContextData privacyContextData = (PrivacyContextData) ((PrivacyContext) obj);
        ue.e objectEncoderContext = (ue.e) obj2;
        // The field is read as a Prequest, which EncoderConfig also registers with
        // PrequestEncoder.
        Prequest prequest = privacyContextData.prequest;
        objectEncoderContext.b(PRIVACY_CONTEXT_DESCRIPTOR, prequest);
        objectEncoderContext.b(PRODUCT_ID_ORIGIN_DESCRIPTOR, privacyContextData.productIdOrigin);
    }
}
