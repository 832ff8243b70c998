/*
 * Decrypts a Base64 string with DES in CBC mode and PKCS5 padding, and returns the plain text as
 * UTF-8, or null when any step fails.
 */
package com.daltador.alive.common.help_classes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class SecretUtils {

    private static byte[] ivBytes = new byte[]{};
    private static byte[] keyBytes = new byte[]{};
    private static IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

    /**
     * Base64 decoding, cipher setup and doFinal share one try block, so malformed Base64, a
     * padding mismatch or any setup error gives null rather than an exception, and callers must
     * check for null.
     */
    public static String decrypt(String sourceString) {
        try {
            DESKeySpec keySpec = new DESKeySpec("".getBytes("UTF-8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("".getBytes("UTF-8")));
            byte[] result = cipher.doFinal(Base64.decode(sourceString, Base64.DEFAULT));
            return new String(result, "UTF-8");

        } catch (Exception ex) {
        }

        return null;
    }
}
