// Stand-in for the media library's extractor input (not served).
package extractor;

import java.io.IOException;

public interface PeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    int getPeekPosition();

    void setPeekPosition(int position);
}
