/*
 * Buffers tagged, timestamped log lines in memory through a lazily created singleton, and on
 * export writes them encrypted to the public Downloads folder. Logging is off by default, and
 * while enabled is false the append methods add nothing. setTag clears the buffer when the tag
 * changes. Each export generates a fresh 256-bit AES key. It writes that key, RSA-encrypted with
 * the public key of an embedded X.509 certificate, to one file, and the buffer, AES-encrypted, to
 * another, so reading the log needs the matching private key. Every failure is swallowed, and
 * callers see nothing.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

class FileLog {
    /**
     * Package-visible switch; the static block sets it to false.
     */
    static boolean enabled;
    /**
     * Formats timestamps with a US locale in GMT.
     */
    private static final SimpleDateFormat dateFormat;
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static FileLog instance;
    /**
     * The last tag passed to setTag; a change of tag clears the buffer.
     */
    private static String tag;
    private final PublicKey publicKey;
    /**
     * setTag replaces this buffer rather than clearing it.
     */
    private StringBuffer buffer;

    private FileLog() throws UnsupportedEncodingException, CertificateException {
        this.buffer = new StringBuffer();
        String publicKeyText = "-----BEGIN CERTIFICATE-----\nMIIDRzCCAi+gAwIBAgIJAKdtgB9sOKzsMA0GCSqGSIb3DQEBCwUAMDoxCzAJBgNV\nBAYTAlVTMQswCQYDVQQIDAJDQTELMAkGA1UEBwwCTEExETAPBgNVBAoMCFRlbGVT\naWduMB4XDTE1MDYwODE4NDY1NFoXDTI1MDYwNTE4NDY1NFowOjELMAkGA1UEBhMC\nVVMxCzAJBgNVBAgMAkNBMQswCQYDVQQHDAJMQTERMA8GA1UECgwIVGVsZVNpZ24w\nggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQC2JpiygSt+AIBYuGc1YYtt\nsWGq/a1kBZVHWwzOK5URpt7QUJ76zH7ad82Eri9OownBz1o/LOhpIErcSuq1nf1o\niMpvuIzxsHdoRMrpIA0cFII+RNOchVb3IH61HzSs3Wc/a+pNy35Z0PQ3Wu/J01On\nQ4THg/zUjEWXyTr/ERoe99LAkJOX1hJtqGt9wTHUi4Vwq//DpjzVBzisTBWG8OtH\neSoXOuQetU+e5TSLPFnkTYxZ36fKtO4BrUG+fsCpax/suJB/dLLx/zjiJ+cj+kcA\nTEG+eMs/F9TLWBfcLGYtwwj9T5hErqpeH2lrDyX7bZFVkW3ce0rHRVRgw7FIc1CX\nAgMBAAGjUDBOMB0GA1UdDgQWBBSuSZaXKPxEGzQfOAg/zI3rU26xnDAfBgNVHSME\nGDAWgBSuSZaXKPxEGzQfOAg/zI3rU26xnDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3\nDQEBCwUAA4IBAQCaSqedSUAGkU/GHdFUZnh1BXpGYLbUZ2XWz/3CVi9nJQ4n3zSk\nJ91O6Gl0mLnPYj02SXeRMx6iqCS6YL441s1Zpcq4PwUrACGf3nTSbwAQ8Er5yLJ3\niJ/evalwRiZc919Jc0519RatpIoA3P3+zTs+j5mfI+XSNxJq5S6lAPszUKF9hCu3\nI/Mh6pgS7qmkzqs7r7GDfUSVo2xBeq2zO+W03+ECDPhlpgEFKiWbeJdrVUocQN/L\nb/GbtXg1tE3LtiurXiuWlOua8/v1vuaVNwP2ybJ9nm2tjZTkkkPoaHG2DbTeaNm2\nGyEgWoU4on+ZMf6KoeVvfXaKZGGqYjRkgwgy\n-----END CERTIFICATE-----\n";
        // Parsing the certificate can throw CertificateException, which every static entry point
        // catches and drops.
        this.publicKey = X509Certificate.getInstance(publicKeyText.getBytes("UTF-8")).getPublicKey();
    }

    private static FileLog getInstance() throws UnsupportedEncodingException, CertificateException {
        if (instance == null) {
            instance = new FileLog();
        }

        return instance;
    }

    // Writes the buffered log AES-encrypted to Downloads, with the AES key RSA-encrypted next to it.
    protected static void exportLogs(Context context) {
        try {
            FileLog instance = getInstance();
            // Export happens only while logging is enabled and storage permission is granted; the
            // instance is created first either way.
            if (enabled && Permissions.hasStoragePermission(context)) {
                // "AES" without a mode uses the provider's default mode and padding; this cipher
                // is initialised once and used by the log stream further down.
                Cipher rijndael = Cipher.getInstance("AES");
                KeyGenerator rijndaelKeyGen = KeyGenerator.getInstance("AES");
                rijndaelKeyGen.init(256);
                byte[] rijndaelKey = rijndaelKeyGen.generateKey().getEncoded();
                // Mode 1 is Cipher.ENCRYPT_MODE.
                rijndael.init(1, new SecretKeySpec(rijndaelKey, "AES"));
                File publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                RandomAccessFile wipe;
                FileOutputStream fos;
                CipherOutputStream cos;
                File keyFile;
                Cipher rsa;
                keyFile = new File(publicDownloads, "encrypted.key");
                // An existing file is truncated to zero length before it is rewritten; if a new
                // file cannot be created, export stops before anything is written.
                if (keyFile.exists()) {
                    wipe = new RandomAccessFile(keyFile, "rw");
                    wipe.setLength(0L);
                    wipe.close();
                } else if (!keyFile.createNewFile()) {
                    keyFile.getName();
                    return;
                }

                // failure holds the first throwable, so errors from close are attached to it as
                // suppressed rather than replacing it; the same pattern guards the log file below.
                Throwable failure = null;
                fos = null;
                cos = null;

                try {
                    rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // The raw AES key bytes are encrypted with the certificate's public key using
                    // PKCS#1 padding.
                    rsa.init(1, instance.publicKey);
                    fos = new FileOutputStream(keyFile);
                    cos = new CipherOutputStream(fos, rsa);
                    cos.write(rijndaelKey);
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    // The cipher stream is closed first so its final block is flushed, and then
                    // the file stream is closed.
                    if (cos != null) {
                        if (failure != null) {
                            try {
                                cos.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        } else {
                            cos.close();
                        }
                    }

                    if (fos != null) {
                        if (failure != null) {
                            try {
                                fos.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        } else {
                            fos.close();
                        }
                    }

                }

                // The keyFile variable is reused for the log file.
                keyFile = new File(publicDownloads, "encrypted.log");
                if (keyFile.exists()) {
                    wipe = new RandomAccessFile(keyFile, "rw");
                    wipe.setLength(0L);
                    wipe.close();
                } else if (!keyFile.createNewFile()) {
                    keyFile.getName();
                    return;
                }

                failure = null;
                fos = null;
                cos = null;

                try {
                    fos = new FileOutputStream(keyFile);
                    cos = new CipherOutputStream(fos, rijndael);
                    // The whole buffer is encoded as UTF-8 and encrypted in one write; the buffer
                    // is not cleared afterwards, so a later export repeats the earlier lines.
                    cos.write(instance.buffer.toString().getBytes("UTF-8"));
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    if (cos != null) {
                        if (failure != null) {
                            try {
                                cos.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        } else {
                            cos.close();
                        }
                    }

                    if (fos != null) {
                        if (failure != null) {
                            try {
                                fos.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        } else {
                            fos.close();
                        }
                    }

                }
            }
        } catch (CertificateException | GeneralSecurityException | IOException e) {
        }

    }

    /**
     * A null tag, either stored or given, always resets the buffer; an equal non-null tag keeps
     * the lines already collected.
     */
    public static void setTag(String tag) {
        try {
            if (FileLog.tag == null || tag == null || !FileLog.tag.equals(tag)) {
                getInstance().buffer = new StringBuffer();
            }

            FileLog.tag = tag;
        } catch (IOException | CertificateException e) {
        }
    }

    /**
     * A null message is logged as an empty string; exceptions from creating the instance are
     * dropped.
     */
    protected static void debug(String tag, String message) {
        try {
            getInstance().appendLine(tag, message == null ? "" : message, "DEBUG");
        } catch (CertificateException | IOException e) {
        }

    }

    /**
     * Appends the two header lines, then the throwable's toString on its own line, without a stack
     * trace.
     */
    private void appendThrowable(String tag, String message, String level, Throwable e) {
        if (enabled) {
            this.appendLine(tag, message, level);
            this.buffer.append(e.toString());
            this.buffer.append("\n");
        }

    }

    /**
     * Each entry is two lines, "timestamp tag" and then "LEVEL: message"; for level DEBUG and
     * message "hi", the second line is "DEBUG: hi".
     */
    private void appendLine(String tag, String message, String level) {
        if (enabled) {
            this.buffer.append(String.format("%s %s", dateFormat.format(new Date()), tag));
            this.buffer.append("\n");
            this.buffer.append(String.format("%s: %s", level, message));
            this.buffer.append("\n");
        }

    }

    protected static void debug(String tag, String message, Throwable e) {
        try {
            getInstance().appendThrowable(tag, message == null ? "" : message, "DEBUG", e);
        } catch (CertificateException | IOException e1) {
        }

    }

    protected static void warn(String tag, String message, Throwable e) {
        try {
            getInstance().appendThrowable(tag, message == null ? "" : message, "WARN", e);
        } catch (CertificateException | IOException e1) {
        }

    }

    protected static void error(String tag, String message) {
        try {
            getInstance().appendLine(tag, message == null ? "" : message, "ERROR");
        } catch (CertificateException | IOException e) {
        }

    }

    protected static void error(String tag, String message, Throwable e) {
        try {
            getInstance().appendThrowable(tag, message == null ? "" : message, "ERROR", e);
        } catch (IOException | CertificateException e1) {
        }

    }

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // GMT keeps timestamps independent of the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        enabled = false;
    }
}
