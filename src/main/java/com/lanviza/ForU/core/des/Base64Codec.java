/*
 * Converts bytes to Base64 text and back using the standard 64-character alphabet with '='
 * padding. encode packs each three bytes into a 24-bit value and emits four 6-bit digits, adding a
 * space after every 15 full groups. decodeInto skips any character at or below a space, so it
 * reads that spaced output, and maps characters back through charToIndex. decode runs decodeInto
 * into an in-memory stream and returns the collected bytes.
 */
package com.lanviza.ForU.core.des;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64 Tool Class
 */
public class Base64Codec {

    /**
     * The index of each character is its 6-bit value; charToIndex computes the reverse from
     * character ranges.
     */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps a Base64 character to its 6-bit value, e.g. 'a' gives 0 + 26 = 26 and '9' gives 9 + 52
     * = 61. '=' maps to 0 so a padded group still combines into a full 24-bit value; any other
     * character throws.
     */
    private static int charToIndex(char c) {
        int index;
        if (c >= 'A' && c <= 'Z')
            index = c - 'A';
        else if (c >= 'a' && c <= 'z')
            index = c - 'a' + 26;
        else if (c >= '0' && c <= '9')
            index = c - '0' + 26 + 26;
        else {
            switch (c) {
                case '+':
                    index = 62;
                    break;

                case '/':
                    index = 63;
                    break;

                case '=':
                    index = 0;
                    break;

                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }

        return index;
    }

    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuilder buf = new StringBuilder(data.length * 3 / 2);

        // end is the last index where three whole bytes remain; for empty input it is -3, the loop
        // never runs and both remainder checks fail, so the result is an empty string.
        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            // Masking with 0xff undoes sign extension. Example: bytes 0x4D 0x61 0x6E give d =
            // 0x4D616E, whose 6-bit digits 19, 22, 5, 46 become "TWFu".
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8) | (((int) data[i + 2]) & 0x0ff);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);

            i += 3;

            // A space is inserted after every 15 groups of four characters
            if (n++ >= 14) {
                n = 0;
                // When the data ends right after a multiple of 15 groups, e.g. 45 bytes, the space
                // is still appended, so the output then ends with a space.
                buf.append(" ");
            }
        }

        // Two bytes left: the missing third byte counts as zero and '=' replaces the last digit,
        // e.g. 0x4D 0x61 gives "TWE=".
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 255) << 8);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = ((((int) data[i]) & 0x0ff) << 16);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    private static void decodeInto(String base64Data, OutputStream os) throws IOException {

        int len = base64Data.length();
        int i = 0;

        // Each pass consumes one four-character group; whitespace before a group, including the
        // spaces encode inserts, is skipped first.
        while (true) {
            while (i < len && base64Data.charAt(i) <= ' ') i++;

            if (i == len) break;

            // The four 6-bit values form one 24-bit value, e.g. "TQ==" gives 19<<18 plus 16<<12,
            // whose top byte is 0x4D.
            int tri = (charToIndex(base64Data.charAt(i)) << 18) + (charToIndex(base64Data.charAt(i + 1)) << 12) + (charToIndex(base64Data.charAt(i + 2)) << 6) + (charToIndex(base64Data.charAt(i + 3)));

            os.write((tri >> 16) & 255);
            // A '=' in the third or fourth position ends decoding after one or two bytes of the
            // group; any text after a padded group is not read.
            if (base64Data.charAt(i + 2) == '=')
                break;
            os.write((tri >> 8) & 0xff);
            if (base64Data.charAt(i + 3) == '=')
                break;
            os.write(tri & 0xff);

            i += 4;
        }
    }

    public static byte[] decode(String base64String) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            decodeInto(base64String, baos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] b = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return b;
    }

}
