/*
 * Turns a string into its MD5 digest in lowercase hex.
 */
package com.belvaro.chouka;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    /**
     * The MD5 of the string's UTF-8 bytes as lowercase hex.
     */
    public static String MD52(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros and prints a negative byte as unsigned, so 0x0a gives
                // 0a and -1 gives ff, and the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
