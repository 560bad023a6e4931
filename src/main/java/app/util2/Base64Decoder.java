package app.util2;

import app.compose.ComposeNodeHelper;

/**
 * Base64 decoder for the standard alphabet. Characters outside the
 * alphabet, including '=' padding, are skipped.
 */
public abstract class Base64Decoder {
    /**
     * Maps each character code 0 to 255 to its six-bit value, or to -1 for characters outside the
     * alphabet.
     */
    public static final byte[] decodeTable = new byte[256];

    static {
        // Initialize the decode table to "invalid" values.
        for (int i = 0; i < 256; i++) {
            decodeTable[i] = -1;
        }
        // 'A' through 'Z'
        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        // 'a' through 'z'
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        // '0' through '9'
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        // '+' and '/'
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }


    public Base64Decoder() {
    }

    /**
     * Parses the string as base 64.
     *
     * @param str the text to be parsed
     * @return an array containing the decoded data bytes.
     */
    public static byte[] decode(String str) {
        // An empty or all-invalid string gives an empty array. A null string throws
        // NullPointerException.
        char[] chars = str.toCharArray();
        int charCount = chars.length;

        // Count the characters that are in the lookup table; all
        // others are ignored.
        int validCharCount = charCount;
        for (int i = 0; i < charCount; i++) {
            // Characters above 0xFF would index past the 256-entry table, so they are rejected
            // before the lookup.
            if (chars[i] > 0xFF || decodeTable[chars[i]] < 0) {
                validCharCount--;
            }
        }

        // Four characters decode into three bytes.
        int byteLength = (validCharCount / 4) * 3;

        // A trailing group of 3 characters yields 2 bytes, a trailing
        // group of 2 characters yields 1 byte.
        int padding = validCharCount % 4;
        // A single leftover character carries only six bits, so it adds no byte.
        if (padding == 3) {
            byteLength += 2;
        }
        if (padding == 2) {
            byteLength++;
        }

        byte[] data = new byte[byteLength];
        int charPos = 0;
        int byteIndex = 0;
        int buffer = 0;
        int bitsInBuffer = 0;

        // Each valid character adds six bits to 'buffer'; 'bitsInBuffer'
        // counts the bits not yet written. Whenever a full byte is
        // available it is stored at 'byteIndex' in 'data'.

        while (charPos < charCount) {
            byte b;
            if (chars[charPos] > 0xFF) {
                b = -1;
            } else {
                b = decodeTable[chars[charPos]];
            }

            charPos++;

            if (b >= 0) {
                // We have a proper encoded character and it's meaning is known
                // in 'b'; shift to it's postion in the buffer.
                bitsInBuffer += 6;
                // Earlier bits are never cleared. They fall off the top of the int, and the
                // extraction below reads only the eight bits just above the pending ones.
                buffer = (buffer << 6) | b;

                // If we get one byte's worth of bits...
                if (bitsInBuffer >= 8) {
                    bitsInBuffer -= 8;

                    // Store decoded information in an array.
                    data[byteIndex++] = (byte) (0x0FF & (buffer >> bitsInBuffer));
                }
            }
        }

        // Sanity check.
        if (byteIndex != byteLength) {
            // Both passes skip the same characters, so the two counts agree for every input.
            throw new Error(ComposeNodeHelper.concat(byteIndex, byteLength, "Miscalculated data length (wrote ", " instead of ", ")"));
        }
        return data;
    }
}
