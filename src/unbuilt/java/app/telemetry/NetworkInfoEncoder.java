package app.telemetry;

import java.io.IOException;

/**
 * Singleton encoder for NetworkInfo values. a casts the value to NetworkInfoData and calls b
 * twice, first with networkType and then with mobileSubtype, each under its own descriptor.
 */
public final class NetworkInfoEncoder implements ue.d_2 {
    public static final NetworkInfoEncoder INSTANCE;

    public static final ue.c_2 NETWORK_TYPE_DESCRIPTOR;

    public static final ue.c_2 MOBILE_SUBTYPE_DESCRIPTOR;

    static {
        NetworkInfoEncoder encoder = new NetworkInfoEncoder();
        INSTANCE = encoder;
        NETWORK_TYPE_DESCRIPTOR = ue.c_2.a("networkType");
        MOBILE_SUBTYPE_DESCRIPTOR = ue.c_2.a("mobileSubtype");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A NetworkInfo that is not a NetworkInfoData throws ClassCastException.
        NetworkInfoData networkInfoData = (NetworkInfoData) ((NetworkInfo) obj);
        ue.e objectEncoderContext = (ue.e) obj2;
        NetworkType networkType = networkInfoData.networkType;
        objectEncoderContext.b(NETWORK_TYPE_DESCRIPTOR, networkType);
        objectEncoderContext.b(MOBILE_SUBTYPE_DESCRIPTOR, networkInfoData.mobileSubtype);
    }
}
