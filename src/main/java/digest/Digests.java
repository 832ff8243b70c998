/*
 * MD5 hashing helpers over java.security.MessageDigest. Each call obtains a fresh MessageDigest,
 * so no digest state is shared between callers, and a missing algorithm turns the checked
 * NoSuchAlgorithmException into an unchecked IllegalArgumentException.
 */
package digest;

import encoding.StringEncoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Digests {



    public static MessageDigest getMessageDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }

    }

    public static MessageDigest getMd5() {
        return getMessageDigest("MD5");
    }


    public static byte[] digestString(String text) {
        return digest2(StringEncoder.getBytes(text));
    }

    public static byte[] digest2(byte[] data) {
        return getMd5().digest(data);
    }

}
