/*
 * Hashes the text with MD5 and writes the 16-byte digest as two hex digits per byte.
 */
package com.lorvavio.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The sign hash used for request signatures and passwords: MD5 over the UTF-8 bytes of the text,
 * as lowercase hex (32 characters). A null text is hashed as "null".
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask drops the sign bits that shifting a negative byte brings in: byte 0xAB
                // is -85, >> 4 gives -6, and & 0xf gives 10, written as "a".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                // The low nibble needs only the mask. Byte 0x05 gives "0" and then "5", so leading
                // zeros are kept and the result is always 32 characters.
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }
}
