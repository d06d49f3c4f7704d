/*
 * Computes an HMAC-SHA256 of a string under a string key and returns the 32-byte digest as 64
 * lowercase hex characters.
 */
package com.zenmebex.android.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String hmacSha256(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException {
        String type = "HmacSHA256";
        // Both the key and the value use String.getBytes(), which applies the platform default
        // charset.
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), type);
        Mac mac = Mac.getInstance(type);
        mac.init(secretKey);
        byte[] bytes = mac.doFinal(value.getBytes());
        return bytesToHex(bytes);
    }

    private static String bytesToHex(final byte[] hash) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[hash.length * 2];
        for( int j = 0; j < hash.length; j++ ) {
            // Masking with 0xFF maps a signed byte to 0..255. For example, byte -1 becomes 255,
            // whose nibbles 15 and 15 give "ff".
            int v = hash[ j ] & 0xFF;
            hexChars[ j * 2 ] = hexArray[ v >>> 4 ];
            hexChars[ j * 2 + 1 ] = hexArray[ v & 0x0F ];
        }
        return new String( hexChars );
    }
}
