package app.telemetry;

import java.io.IOException;

/**
 * Singleton encoder for OriginProductId values. a casts the value to OriginProductIdData and
 * passes its boxed originAssociatedProductId to b under the matching descriptor.
 */
public final class OriginProductIdEncoder implements ue.d_2 {
    public static final OriginProductIdEncoder INSTANCE;

    public static final ue.c_2 ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR;

    static {
        OriginProductIdEncoder encoder = new OriginProductIdEncoder();
        INSTANCE = encoder;
        ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = ue.c_2.a("originAssociatedProductId");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The field is an Integer, so it is passed on as an object rather than a primitive int.
        Integer num = ((OriginProductIdData) ((OriginProductId) obj)).originAssociatedProductId;
        ue.e objectEncoderContext = (ue.e) obj2;
        objectEncoderContext.b(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, num);
    }
}
