/*
 * Parses a fixed little-endian binary header from a byte array: ints at offsets 0 and 4, a 32-byte
 * UTF-8 package name at bytes 8 to 39, then five ints at offsets 40 to 56. The array must hold at
 * least 60 bytes, or the absolute getInt calls throw IndexOutOfBoundsException.
 */
package com.daltador.alive.common.installation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class Header {
    public final int magic;
    public final int version;
    public final String packageName;
    public final int dataOffset;
    public final int dataSize;

    public final int indexOffset;
    public final int indexSize;
    public final int checksum;

    public Header(byte[] headerBuffer) {

        ByteBuffer buffer = ByteBuffer.wrap(headerBuffer);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        magic = buffer.getInt(0);
        version = buffer.getInt(4);

        byte[] packageNameBuffer = new byte[32];
        int index = 8;
        for (int i = 0; i < 32; ++i, ++index)
            packageNameBuffer[i] = buffer.get(index);

        // All 32 bytes are decoded, so any zero bytes after the name stay in the string as
        // characters.
        packageName = Charset.forName("utf-8")
                .decode(ByteBuffer.wrap(packageNameBuffer)).toString();

        dataOffset = buffer.getInt(40);
        dataSize = buffer.getInt(44);

        indexOffset = buffer.getInt(48);
        indexSize = buffer.getInt(52);
        checksum = buffer.getInt(56);
    }

    /**
     * Version 1, version 0 and negative versions all count as legacy.
     */
    public boolean isLegacy() {
        return version <= 1;
    }
}
