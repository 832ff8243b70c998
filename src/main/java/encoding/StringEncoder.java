package encoding;

import java.nio.charset.StandardCharsets;

/**
 * Turns text into UTF-8 bytes for digests and request bodies.
 */
public final class StringEncoder {

    private StringEncoder() {
    }

    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(String text) {
        return getBytes(text);
    }

    /** Like {@link #getBytes}, but null gives no bytes. */
    public static byte[] getSafeBytes(String text) {
        return text == null ? new byte[0] : getBytes(text);
    }
}
