// Stand-in for the media library's ID3 decoder (not served): decodes no frames.
package id3;

import com.google.android.exoplayer2.metadata.Metadata;

public class Id3Decoder {
    /**
     * The predicate is ignored here, whereas Media3 uses it to choose which frames to decode.
     */
    public Id3Decoder(FramePredicate predicate) {
    }

    public Metadata decode(int length, byte[] data) {
        return new Metadata();
    }
}
