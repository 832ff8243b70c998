package com.daltador.alive.common.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The 60-byte header of a downloaded content package. */
public class HeaderTest {

    private static byte[] header(int version) {
        ByteBuffer buffer = ByteBuffer.allocate(60).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(0, 0x4B415041);
        buffer.putInt(4, version);
        byte[] name = "pack.one".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < name.length; i++) buffer.put(8 + i, name[i]);
        buffer.putInt(40, 60);
        buffer.putInt(44, 1000);
        buffer.putInt(48, 1060);
        buffer.putInt(52, 24);
        buffer.putInt(56, -5);
        return buffer.array();
    }

    @Test
    public void fieldsAreReadLittleEndianAtTheirOffsets() {
        Header header = new Header(header(2));
        assertEquals(0x4B415041, header.magic);
        assertEquals("pack.one", header.packageName.replace("\0", ""));
        assertEquals(32, header.packageName.length());
        assertEquals(60, header.dataOffset);
        assertEquals(1000, header.dataSize);
        assertEquals(1060, header.indexOffset);
        assertEquals(24, header.indexSize);
        assertEquals(-5, header.checksum);
        assertFalse(header.isLegacy());
        assertTrue(new Header(header(1)).isLegacy());
    }

    @Test
    public void shortHeaderIsRefused() {
        assertThrows(IndexOutOfBoundsException.class, () -> new Header(new byte[40]));
    }
}
