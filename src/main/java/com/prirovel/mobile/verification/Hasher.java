/*
 * Produces the SHA-256 digest of a string's UTF-8 bytes as 64 uppercase hex characters, and logs
 * the input and the result through the given logger. An encoding, algorithm or digest error is
 * logged and makes the method return null instead of throwing.
 */
package com.prirovel.mobile.verification;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

class Hasher {
    private static final String TAG = "o";
    private Logger2 logger;

    Hasher(Logger2 logger) {
        this.logger = logger;
    }

    protected final String sha256Hex(String msg) {
        String hexDigest = null;

        try {
            this.logger.debug(TAG, "$MSG18 " + msg);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // 32 bytes is the SHA-256 output size; digest(byte[], int, int) needs a buffer at
            // least that long.
            byte[] digest = new byte[32];
            messageDigest.reset();
            messageDigest.update(msg.getBytes("UTF-8"));
            messageDigest.digest(digest, 0, digest.length);
            StringBuilder hexInUpper = new StringBuilder();
            int digestLength = digest.length;

            for(int i = 0; i < digestLength; ++i) {
                byte b = digest[i];
                // %02X prints a negative byte as its unsigned value, so -1 becomes "FF"; each byte
                // gives exactly two characters.
                hexInUpper.append(String.format(Locale.US, "%02X", b));
            }

            hexDigest = hexInUpper.toString();
            this.logger.debug(TAG, String.format("$MSG19 (%s, %s)", hexDigest, hexDigest.length()));
        } catch (UnsupportedEncodingException e) {
            this.logger.debug(TAG, "$MSG50 UTF-8", e);
        } catch (NoSuchAlgorithmException e) {
            this.logger.debug(TAG, "$MSG51 SHA-256", e);
        } catch (DigestException e) {
            this.logger.debug(TAG, "$MSG52 ", e);
        }

        // Null when any of the caught exceptions occurred.
        return hexDigest;
    }
}
