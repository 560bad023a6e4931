// Stand-in for the media library's parsable byte array (not served).
package media;

public class ParsableBytes {
    public final byte[] data;
    private int position;

    public ParsableBytes(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 7 | (data[position + i] & 0x7F);
        position += 4;
        return value;
    }
}
