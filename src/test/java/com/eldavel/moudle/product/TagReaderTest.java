/*
 * Unit test that gives TagReader a stream of reply frames and checks the single inventory command
 * it writes, which frames yield EPCs, and the ids it reports. frame() builds each frame: 0xBB,
 * type, command, a 16-bit payload length, the payload, an 8-bit checksum, then 0x7E. The stream
 * mixes stray bytes, a frame with a wrong checksum and an error reply among two good tag notices.
 */
package com.eldavel.moudle.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import reader.HexUtil;
import reader.TagReader;

/** The UHF reader's frames as the plate scan reads them: one inventory command, then tag notices. */
public class TagReaderTest {

    private static void frame(ByteArrayOutputStream out, int type, int command, int... payload) {
        // The checksum adds type, command, both length bytes and every payload byte, and write()
        // keeps only the low 8 bits; for the inventory command with no payload, 0x00 + 0x22 + 0 +
        // 0 = 0x22.
        int sum = type + command + (payload.length >> 8) + (payload.length & 0xFF);
        out.write(0xBB);
        out.write(type);
        out.write(command);
        out.write(payload.length >> 8);
        out.write(payload.length);
        for (int b : payload) {
            out.write(b);
            sum += b;
        }
        out.write(sum);
        out.write(0x7E);
    }

    /** A tag notice: RSSI, PC, the 12-byte EPC and two CRC bytes. */
    private static int[] notice(int last) {
        // The EPC bytes run from E2 to last, so last = 1 gives E2000A010000000000000001.
        int[] p = {0xC9, 0x30, 0x00, 0xE2, 0x00, 0x0A, 0x01, 0, 0, 0, 0, 0, 0, 0, last, 0x12, 0x34};
        return p;
    }

    @Test
    public void readsTagNoticesAndDropsNoiseBrokenFramesAndErrors() {
        ByteArrayOutputStream replies = new ByteArrayOutputStream();
        // Noise: a stray byte and an end marker with no frame before it.
        replies.write(0x00);
        replies.write(0x7E);
        frame(replies, 0x02, 0x22, notice(1));
        ByteArrayOutputStream broken = new ByteArrayOutputStream();
        frame(broken, 0x02, 0x22, notice(2));
        byte[] bad = broken.toByteArray();
        // Adding 1 to the checksum byte, second from the end, breaks the frame, so notice 2 must
        // be dropped.
        bad[bad.length - 2]++;
        replies.write(bad, 0, bad.length);
        // Type 0x01 with command 0xFF and one payload byte: an error reply, which yields no tag.
        frame(replies, 0x01, 0xFF, 0x15);
        frame(replies, 0x02, 0x22, notice(3));
        ByteArrayOutputStream commands = new ByteArrayOutputStream();

        TagReader reader = new TagReader(new ByteArrayInputStream(replies.toByteArray()), commands);
        // A single call writes the command once and reads the whole reply stream.
        List<byte[]> epcs = reader.getTagData();

        // Type 0x00, command 0x22, no payload and the checksum 0x22 worked out above.
        assertArrayEquals(new byte[]{(byte) 0xBB, 0x00, 0x22, 0x00, 0x00, 0x22, 0x7E}, commands.toByteArray());
        assertEquals(2, epcs.size());
        assertEquals("E2000A010000000000000001", HexUtil.toHexString(epcs.get(0), epcs.get(0).length));
        assertEquals("E2000A010000000000000003", HexUtil.toHexString(epcs.get(1), epcs.get(1).length));
        assertEquals(Arrays.asList(1, 1), reader.getTagIds());

        reader.close();
        // After close the reader gives an empty list rather than throwing.
        assertEquals(0, reader.getTagData().size());
    }
}
