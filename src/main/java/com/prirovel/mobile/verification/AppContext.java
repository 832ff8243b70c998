package com.prirovel.mobile.verification;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the hash cash proof of work that the verification request carries: a stamp
 * "version:bits:date:resource::random:counter" whose SHA-1 digest begins with the asked number of
 * zero bits. Setting active to false stops a computation under way.
 */
final class AppContext {

    static final char[] RANDOM_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    final Context context;
    volatile boolean active;

    AppContext(Context context) {
        this.context = context;
    }

    /**
     * Searches the counter until the digest has bits leading zero bits and returns the full stamp.
     * Throws InterruptedException when the run was cancelled meanwhile.
     */
    String compute(int bits, String date, String resource, String version, String random)
            throws NoSuchAlgorithmException, InterruptedException {
        active = true;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        String prefix = version + ":" + bits + ":" + date + ":" + resource + "::" + random + ":";
        for (long counter = 0; ; counter++) {
            if (!active) {
                throw new InterruptedException("hash cash cancelled");
            }
            String stamp = prefix + Long.toHexString(counter);
            if (leadingZeroBits(sha1.digest(stamp.getBytes(StandardCharsets.UTF_8))) >= bits) {
                active = false;
                return stamp;
            }
        }
    }

    private static int leadingZeroBits(byte[] digest) {
        int count = 0;
        for (byte b : digest) {
            if (b == 0) {
                count += 8;
                continue;
            }
            count += Integer.numberOfLeadingZeros(b & 0xff) - 24;
            break;
        }
        return count;
    }
}
