/*
 * Gathers static helpers for hex-encoded SHA-1 and SHA-256 digests, salted SHA-1, RSA encryption
 * with a built-in public key, email checks, share-label lookup and two passes over chat smiley and
 * style markup. The hash and encryption helpers funnel into the private toHex and rEncrypt. The
 * public wrappers turn any failure into an empty string, so callers never handle checked
 * exceptions from them.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleTextRemover;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileyRegistry;
import app.chat.smiles.TagTextMapper;

public abstract class SecurityHelper {

    public static String sha1(String origin)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest myDigest = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 gives exactly one byte per char, so origin.length() equals the byte count and
        // the whole string is hashed. Chars outside that charset become the charset's replacement
        // byte.
        myDigest.update(origin.getBytes("iso-8859-1"), 0, origin.length());
        byte[] sha1hash = myDigest.digest();
        return toHex(sha1hash);
    }

    public static String sha256(String origin)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest myDigest = MessageDigest.getInstance("SHA-256");
        myDigest.update(origin.getBytes("iso-8859-1"));
        byte[] sha256hash = myDigest.digest();
        return toHex(sha256hash);
    }

    public static boolean isValidEmail(String email) {
        boolean result = false;
        if (!TextUtils.isEmpty(email)) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            result = pattern.matcher(email).matches();
        }
        return result;
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first, so a SHA-1 digest gives 40
     * chars and SHA-256 gives 64; e.g. byte 0xAF appends 'a' then 'f'.
     */
    private static String toHex(byte[] buf) {
        StringBuilder strBuf = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // The & 0x0F drops the sign bits that >>> leaves after the byte is widened to int.
            int halfByte = (buf[i] >>> 4) & 0x0F;
            int twoHalf = 0;
            // twoHalf++ < 1 is true once (0 < 1) and false the second time, so the body runs
            // exactly twice: high nibble, then low.
            do {
                if ((0 <= halfByte) && (halfByte <= 9)) {
                    strBuf.append((char) ('0' + halfByte));
                } else {
                    strBuf.append((char) ('a' + (halfByte - 10)));
                }
                halfByte = buf[i] & 0x0F;
            } while (twoHalf++ < 1);
        }
        return strBuf.toString();
    }

    /**
     * Decodes the Base64 key as an X.509 public key, encrypts the UTF-8 bytes with RSA PKCS#1 v1.5
     * padding and returns the result Base64-encoded with DEFAULT flags, which insert line breaks.
     * Any failure, including input longer than the key's modulus size minus 11 bytes, is printed
     * and yields an empty string.
     */
    private static String rEncrypt(String origin, String key) {
        String cipherText = "";
        try {
            byte[] keyBytes = Base64.decode(key.trim().getBytes(), Base64.DEFAULT);

            KeyFactory fac = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            PublicKey pubKey = fac.generatePublic(spec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] cipherTextBytes = cipher.doFinal(origin.getBytes("UTF-8"));
            cipherText = new String(Base64.encode(cipherTextBytes, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    public static String sha1Salted(String origin, String salt) {
        // The origin is normalized before the salt is appended, so only the origin part passes
        // through StringHelper.normalize.
        String finalString = StringHelper.normalize(origin) + salt;
        try {
            return sha1(finalString);
        } catch (Exception e) {
            LogHelper.error(e);
            return "";
        }
    }

    public static String encryptWithDefaultKey(String origin) {
        try {
            String key =
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmEH/NkHGfvfF0Mgxrrflgqtsq\n" +
                            "rRLty9n/CONtmJD5L2rUZas6PO1JrwUOq0P4VQ2wyXEQ4yynPR/5Sd97zqY0YtZ+\n" +
                            "cP1CXQ2xp8y6AQLyIMR2XnAHu4g0G8h1aYUaIh1/08U0G55QqOwOLONj35rhNU5q\n" +
                            "gEffyfIcJexf5y2bSwIDAQAB";

            return rEncrypt(origin, key);
        } catch (Exception e) {
            LogHelper.error(e);
            return "";
        }
    }

    /**
     * Types 1 to 3 give the share label, 4 gives forward, and every other value falls through to
     * forward_message.
     */
    public static String getShareLabel(int shareType) {
        switch (shareType) {
            case 1:
            case 2:
            case 3:
                return ContextHelper.getString(R.string.share);

            case 4:
                return ContextHelper.getString(R.string.forward);
        }

        return ContextHelper.getString(R.string.forward_message);
    }

    /**
     * Only type 4 has a label; every other type gets an empty string.
     */
    public static String getForwardMessageLabel(int shareType) {
        switch (shareType) {
            case 4:
                return ContextHelper.getString(R.string.forward_message);
        }

        return "";
    }

    private static String processText(String text) {
        return SmileyRegistry.instance.toSmileyCode(text);
    }

    /**
     * Smiley tags are mapped first, then style blocks are removed from that result, so the style
     * pattern sees text whose tags are already replaced.
     */
    public static String stripStyles(String text) {
        String tmp = TextFormatter.replaceMapped(SmileSpanCreator.tagPattern, text, new TagTextMapper());
        return TextFormatter.replaceMapped(StyleSpanCreator.styleBlockPattern, tmp, StyleTextRemover.instance);
    }

    /**
     * Every match of the combined smiley pattern is handed to processText, which asks the shared
     * SmileyRegistry for its smiley code.
     */
    public static String processTextSegments(String text) { return TextFormatter.replaceMapped(SmileSpanCreator.getAllSmilesPattern(), text, SecurityHelper::processText); }
}
