/*
 * Computes the MD5 digest of a string and renders it as lowercase hexadecimal, two characters per
 * digest byte.
 */
package com.app.core.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // ISO-8859-1 encodes each char as one byte, so string.length() equals the byte count.
        md.update(string.getBytes("iso-8859-1"), 0, string.length());
        return toHex(md.digest());
    }

    private static String toHex(byte[] buffer) {
        StringBuffer strBuffer = new StringBuffer();

        for (int i = 0; i < buffer.length; i++) {
            // high nibble first, then low nibble
            int j = (buffer[i] >>> 4) & 0xf;
            // The loop body runs twice per byte, breaking after the second append; byte 0xA3 gives
            // "a3".
            int k = 0;
            while (true) {
                // Values 0 to 9 become the chars '0' to '9', and 10 to 15 become 'a' to 'f'.
                if (j >= 0 && j <= 9)
                    j += 48;
                else {
                    j -= 10;
                    j += 97;
                }

                strBuffer.append((char) j);
                j = buffer[i] & 0xf;
                if (k >= 1) {
                    break;
                }
                k++;
            }
        }

        return strBuffer.toString();
    }
}
