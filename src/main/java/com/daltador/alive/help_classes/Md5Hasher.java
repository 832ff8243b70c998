package com.daltador.alive.help_classes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Wraps one MD5 digest that both methods reset and reuse, so a single instance must not hash from
 * two threads at once.
 */
public class Md5Hasher
{
    private final MessageDigest digest;

    /**
     * Constructs a hasher using the MD5 algorithm
     * @throws NoSuchAlgorithmException
     */
    public Md5Hasher() throws NoSuchAlgorithmException
    {
        this.digest = MessageDigest.getInstance("MD5");
    }

    /**
     * Hashes a string
     * @param str The string to be hashed
     * @return Fingerprint of the UTF-8 string as a string
     * @throws UnsupportedEncodingException
     */
    public String hashString(String str) throws UnsupportedEncodingException {
        digest.reset();

        digest.update(str.getBytes("UTF-8"));

        byte[] bytes = digest.digest();
        final StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if(Integer.toHexString(0xFF & bytes[i]).length() == 1){
                // Pads single-digit bytes so every byte gives two characters: 0x0A becomes "0a",
                // and the 16-byte digest always yields 32 characters.
                hexString.append("0"+Integer.toHexString(0xFF & bytes[i]));
            }else{
                hexString.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        return hexString.toString().toLowerCase();
    }

    /**
     * Hashes a file
     * @param file The file to be hashed
     * @return Fingerprint (digest)
     * @throws IOException
     */
    public String hashFile(File file) throws IOException {
        // Reset drops any state left by an earlier call that threw before reaching its digest.
        digest.reset();

        InputStream input = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buffer = new byte[2048];
            int read;
            while ((read = input.read(buffer)) > 0)
                digest.update(buffer, 0, read);
        } finally {
            input.close();
        }

        byte[] hashBytes = digest.digest();
        return new BigInteger(1, hashBytes).toString(16);
    }
}
