/*
 * getTagData writes one inventory frame and then polls the input stream every 2 ms, appending
 * bytes to a fixed 1024-byte buffer that decodeFrames empties of whole frames. The loop ends on
 * silence, on the round limit, or when another thread calls close through the volatile flag. Both
 * public reads are synchronized, so getTagIds waits for a running round to finish.
 */
package reader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks the UHF module's serial frame protocol over the port's streams. A frame is
 * header 0xBB, type, command, payload length (2 bytes, big endian), payload, checksum (low byte
 * of the sum from type to the last payload byte) and end 0x7E. One getTagData call sends a
 * single inventory command and collects the tag notices of that round; getTagIds then gives
 * the antenna of each of those tags, in the same order.
 */
public class TagReader {
    private static final int HEADER = 0xBB;
    private static final int END = 0x7E;
    private static final int TYPE_COMMAND = 0x00;
    private static final int TYPE_NOTICE = 0x02;
    private static final int CMD_INVENTORY = 0x22;
    /** The module has one antenna port, so every tag is read on antenna 1. */
    private static final int ANTENNA = 1;
    /** A round ends when the port stays quiet this long, or at the latest after ROUND_MS. */
    private static final long QUIET_MS = 30;
    private static final long ROUND_MS = 300;

    private final InputStream in;
    private final OutputStream out;
    /**
     * Filled beside the EPC list, one entry per EPC, and cleared at the start of each round.
     */
    private final List<Integer> tagIds = new ArrayList<>();
    private final byte[] buffer = new byte[1024];
    private int length;
    private volatile boolean closed;

    public TagReader(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    /** Runs one inventory round and returns the EPC of every tag noticed in it (empty if none). */
    public synchronized List<byte[]> getTagData() {
        List<byte[]> epcs = new ArrayList<>();
        tagIds.clear();
        // After close, no command is sent and the round returns empty.
        if (closed) {
            return epcs;
        }
        // Bytes left over from an earlier round are stale.
        length = 0;
        try {
            out.write(command(CMD_INVENTORY, new byte[0]));
            out.flush();
            long start = System.currentTimeMillis();
            long lastData = start;
            while (!closed) {
                long now = System.currentTimeMillis();
                // available lets the loop keep checking its time limits instead of blocking in
                // read.
                int available = in.available();
                if (available > 0) {
                    int n = in.read(buffer, length, Math.min(available, buffer.length - length));
                    if (n > 0) {
                        length += n;
                        lastData = now;
                        decodeFrames(epcs);
                        // Data has just arrived, so the loop reads again at once without sleeping
                        // or checking the limits.
                        continue;
                    }
                }
                // If tags answer every 10 ms, the quiet limit is never reached and the round stops
                // at 300 ms; with no answer at all it stops after 30 ms.
                if (now - lastData >= QUIET_MS || now - start >= ROUND_MS) {
                    break;
                }
                Thread.sleep(2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller and returns what was read so far.
            Thread.currentThread().interrupt();
        }
        return epcs;
    }

    /** The antenna of each tag of the last round, parallel to what getTagData returned. */
    public synchronized List<Integer> getTagIds() {
        return new ArrayList<>(tagIds);
    }

    public void close() {
        closed = true;
    }

    static byte[] command(int command, byte[] params) {
        // Seven bytes of framing: header, type, command, two length bytes, checksum and end.
        byte[] frame = new byte[params.length + 7];
        frame[0] = (byte) HEADER;
        frame[1] = (byte) TYPE_COMMAND;
        frame[2] = (byte) command;
        frame[3] = (byte) (params.length >> 8);
        frame[4] = (byte) params.length;
        System.arraycopy(params, 0, frame, 5, params.length);
        // The sum runs from the type byte up to, but not including, the checksum slot: for the
        // empty inventory command it is 0x00+0x22+0x00+0x00 = 0x22.
        frame[frame.length - 2] = checksum(frame, 1, frame.length - 2);
        frame[frame.length - 1] = (byte) END;
        return frame;
    }

    static byte checksum(byte[] data, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += data[i] & 0xFF;
        }
        // Only the low byte is kept, so a sum of 0x1FF gives 0xFF.
        return (byte) sum;
    }

    /**
     * Takes every complete frame off the front of the buffer. Bytes before a header and frames
     * with a wrong checksum or end byte are dropped; an incomplete frame waits for more bytes.
     */
    private void decodeFrames(List<byte[]> epcs) {
        int pos = 0;
        while (pos < length) {
            if ((buffer[pos] & 0xFF) != HEADER) {
                pos++;
                continue;
            }
            // Seven bytes form the smallest frame, and they are needed before the length can be
            // read.
            if (length - pos < 7) {
                break;
            }
            int payload = ((buffer[pos + 3] & 0xFF) << 8) | (buffer[pos + 4] & 0xFF);
            int frameLength = payload + 7;
            // A frame larger than the buffer could never be complete, so this header is taken as
            // noise.
            if (frameLength > buffer.length) {
                pos++;
                continue;
            }
            if (length - pos < frameLength) {
                break;
            }
            int end = pos + frameLength;
            if ((buffer[end - 1] & 0xFF) != END || buffer[end - 2] != checksum(buffer, pos + 1, end - 2)) {
                // On a bad frame only the header byte is skipped, since a real header may start
                // inside it.
                pos++;
                continue;
            }
            int type = buffer[pos + 1] & 0xFF;
            int command = buffer[pos + 2] & 0xFF;
            // A tag notice carries RSSI (1 byte), PC (2), the EPC and its CRC (2).
            if (type == TYPE_NOTICE && command == CMD_INVENTORY && payload > 5) {
                byte[] epc = new byte[payload - 5];
                // The EPC starts 8 bytes in: header, type, command, two length bytes, RSSI and two
                // PC bytes; a payload of 17 gives a 12-byte EPC.
                System.arraycopy(buffer, pos + 8, epc, 0, epc.length);
                epcs.add(epc);
                tagIds.add(ANTENNA);
            }
            pos = end;
        }
        // Moves the unread bytes, a partial frame or nothing, to the front so that the next read
        // appends after them.
        System.arraycopy(buffer, pos, buffer, 0, length - pos);
        length -= pos;
    }
}
