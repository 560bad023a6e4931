/*
 * Singleton encoder for Blob values. a casts the value to BlobData and calls b twice, first with
 * the clearBlob descriptor and bytes, then with the encryptedBlob descriptor and bytes.
 */
package app.telemetry;

import java.io.IOException;

public final class BlobEncoder implements ue.d_2 {
    public static final BlobEncoder INSTANCE;

    public static final ue.c_2 CLEAR_BLOB_DESCRIPTOR;

    public static final ue.c_2 ENCRYPTED_BLOB_DESCRIPTOR;

    static {
        // Both descriptors are created once here, so every call reuses the same pair.
        BlobEncoder encoder = new BlobEncoder();
        INSTANCE = encoder;
        CLEAR_BLOB_DESCRIPTOR = ue.c_2.a("clearBlob");
        ENCRYPTED_BLOB_DESCRIPTOR = ue.c_2.a("encryptedBlob");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        BlobData blobData = (BlobData) ((Blob) obj);
        ue.e objectEncoderContext = (ue.e) obj2;
        byte[] bytes = blobData.clearBlob;
        objectEncoderContext.b(CLEAR_BLOB_DESCRIPTOR, bytes);
        objectEncoderContext.b(ENCRYPTED_BLOB_DESCRIPTOR, blobData.encryptedBlob);
    }
}
