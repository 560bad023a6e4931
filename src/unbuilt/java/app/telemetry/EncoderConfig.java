/*
 * Registers the telemetry encoders with a builder. configure casts the builder to we.e and calls a
 * once per pairing, binding each encoder singleton to a type and to its Data class: ten encoders
 * and twenty registrations. Values the shown encoders pass on to b, such as the Prequest from
 * PrivacyContextEncoder and the OriginProductId from PrequestEncoder, have encoders registered
 * here as well.
 */
package app.telemetry;

public final class EncoderConfig {
    public static final EncoderConfig INSTANCE;

    static {
        EncoderConfig encoderConfig = new EncoderConfig();
        INSTANCE = encoderConfig;
    }

    public final void configure(ve.a_2 configBuilder) {
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        // A configBuilder that is not a we.e makes this cast throw ClassCastException before
        // anything is registered.
        we.e encoderConfig = (we.e) configBuilder;
        // Each encoder is registered for the interface and for its Data class. Every shown encoder
        // casts its value to that Data class, so any other implementation fails with
        // ClassCastException.
        encoderConfig.a(LogRequest.class, logRequestEncoder);
        encoderConfig.a(LogRequestData.class, logRequestEncoder);

        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        encoderConfig.a(LogEvent.class, logEventEncoder);
        encoderConfig.a(LogEventData.class, logEventEncoder);

        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        encoderConfig.a(ClientInfo.class, clientInfoEncoder);
        encoderConfig.a(ClientInfoData.class, clientInfoEncoder);

        ClientMetricsEncoder clientMetricsEncoder = ClientMetricsEncoder.INSTANCE;
        encoderConfig.a(ClientMetrics.class, clientMetricsEncoder);
        encoderConfig.a(ClientMetricsData.class, clientMetricsEncoder);

        LogRecordEncoder batchEncoder = LogRecordEncoder.INSTANCE;
        encoderConfig.a(LogRecord.class, batchEncoder);
        encoderConfig.a(LogRecordData.class, batchEncoder);

        PrivacyContextEncoder encoder = PrivacyContextEncoder.INSTANCE;
        encoderConfig.a(PrivacyContext.class, encoder);
        encoderConfig.a(PrivacyContextData.class, encoder);

        // Local names here and below differ from the encoder types; what is registered is each
        // class's INSTANCE.
        PrequestEncoder approximateLocationEncoder = PrequestEncoder.INSTANCE;
        encoderConfig.a(Prequest.class, approximateLocationEncoder);
        encoderConfig.a(PrequestData.class, approximateLocationEncoder);

        OriginProductIdEncoder productIdentityEncoder = OriginProductIdEncoder.INSTANCE;
        encoderConfig.a(OriginProductId.class, productIdentityEncoder);
        encoderConfig.a(OriginProductIdData.class, productIdentityEncoder);

        NetworkInfoEncoder accidentContactsEncoder = NetworkInfoEncoder.INSTANCE;
        encoderConfig.a(NetworkInfo.class, accidentContactsEncoder);
        encoderConfig.a(NetworkInfoData.class, accidentContactsEncoder);

        BlobEncoder accidentContactEncoder = BlobEncoder.INSTANCE;
        encoderConfig.a(Blob.class, accidentContactEncoder);
        encoderConfig.a(BlobData.class, accidentContactEncoder);
    }
}
