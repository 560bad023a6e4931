package app.ads.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ExpectedHostVerifier implements HostnameVerifier {
    /**
     * This must be set before the handshake, because the host argument passed to verify is
     * ignored.
     */
    public String expectedHost;

    // Checks the certificate against the expected host rather than the host that was connected to.
    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        // The platform default verifier does the check, with expectedHost in place of the
        // connected host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.expectedHost, sslSession);
    }
}
