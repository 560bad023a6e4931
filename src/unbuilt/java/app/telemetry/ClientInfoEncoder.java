package app.telemetry;

import java.io.IOException;

/**
 * Singleton encoder for ClientInfo values. a casts the value to ClientInfoData and calls b twice:
 * clientType under the clientType descriptor, then androidClientInfo under its own descriptor.
 */
public final class ClientInfoEncoder implements ue.d_2 {
    public static final ClientInfoEncoder INSTANCE;

    public static final ue.c_2 CLIENT_TYPE_DESCRIPTOR;

    public static final ue.c_2 ANDROID_CLIENT_INFO_DESCRIPTOR;

    static {
        ClientInfoEncoder clientInfoEncoder = new ClientInfoEncoder();
        INSTANCE = clientInfoEncoder;
        CLIENT_TYPE_DESCRIPTOR = ue.c_2.a("clientType");
        ANDROID_CLIENT_INFO_DESCRIPTOR = ue.c_2.a("androidClientInfo");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A ClientInfo that is not a ClientInfoData throws ClassCastException before b is called.
        ClientInfo clientInfo = (ClientInfo) obj;
        ue.e objectEncoderContext = (ue.e) obj2;
        ClientInfoData clientInfoData = (ClientInfoData) clientInfo;
        ClientType clientType = clientInfoData.clientType;
        objectEncoderContext.b(CLIENT_TYPE_DESCRIPTOR, clientType);
        objectEncoderContext.b(ANDROID_CLIENT_INFO_DESCRIPTOR, clientInfoData.androidClientInfo);
    }
}
