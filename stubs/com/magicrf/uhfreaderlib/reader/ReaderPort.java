// Replaces the UHF reader library's serial port (vendor jar + native serial-port code), a device: a plain
// stand-in for the UHF module behind the port. It answers the module's single-inventory command with one
// tag-notice frame per tag in its field and "no tag" otherwise. The tags in the field come from putTags of a
// test; failOpen(true) makes opening the port fail.
package com.magicrf.uhfreaderlib.reader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderPort {
    private static final List<String> FIELD = new CopyOnWriteArrayList<>();
    private static volatile boolean failOpen;

    private final Input input = new Input();
    private final Output output = new Output();
    private volatile boolean closed;

    /**
     * Opens no device: path, baud rate and flags are ignored, where the library's port opens the
     * serial device at that rate; only failOpen(true) makes it throw.
     */
    public ReaderPort(String path, int baudRate, int flags) throws SecurityException, IOException {
        if (failOpen) {
            throw new IOException("cannot open " + path);
        }
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    /**
     * Only marks the port closed and releases no device; afterwards writes throw, and reads give
     * -1 once the queued answers are used up.
     */
    public void close() {
        closed = true;
    }

    /** Puts tags (EPCs in hex) in the reader's field, where every inventory round sees them. */
    public static void putTags(String... epcs) {
        for (String epc : epcs) {
            FIELD.add(epc);
        }
    }

    public static void clearTags() {
        FIELD.clear();
    }

    public static void failOpen(boolean fail) {
        failOpen = fail;
    }

    private static byte[] frame(int type, int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = (byte) 0xBB;
        frame[1] = (byte) type;
        frame[2] = (byte) command;
        frame[3] = (byte) (payload.length >> 8);
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 2] = (byte) sum;
        frame[frame.length - 1] = (byte) 0x7E;
        return frame;
    }

    /** A tag notice: RSSI, PC (EPC length in words), EPC and the EPC's CRC-16. */
    private static byte[] notice(String epcHex) {
        int n = epcHex.length() / 2;
        byte[] payload = new byte[n + 5];
        payload[0] = (byte) 0xC9;
        int pc = (n / 2) << 11;
        payload[1] = (byte) (pc >> 8);
        payload[2] = (byte) pc;
        for (int i = 0; i < n; i++) {
            payload[3 + i] = (byte) Integer.parseInt(epcHex.substring(2 * i, 2 * i + 2), 16);
        }
        int crc = 0xFFFF;
        for (int i = 1; i < 3 + n; i++) {
            crc ^= (payload[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        crc = ~crc & 0xFFFF;
        payload[3 + n] = (byte) (crc >> 8);
        payload[4 + n] = (byte) crc;
        return frame(0x02, 0x22, payload);
    }

    /** Handles one command frame from the host. */
    private void answer(int command) {
        if (command == 0x22) {
            List<String> tags = new ArrayList<>(FIELD);
            if (tags.isEmpty()) {
                input.add(frame(0x01, 0xFF, new byte[]{0x15}));
            }
            for (String tag : tags) {
                input.add(notice(tag));
            }
        } else {
            input.add(frame(0x01, command, new byte[]{0x00}));
        }
    }

    /**
     * Bytes go to no device: only whole frames that start with 0xBB and end with 0x7E are kept,
     * and each one gets its reply queued on the input stream at once.
     */
    private class Output extends OutputStream {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) throws IOException {
            if (closed) {
                throw new IOException("port closed");
            }
            if (pending.size() == 0 && (b & 0xFF) != 0xBB) {
                return;
            }
            pending.write(b);
            byte[] bytes = pending.toByteArray();
            if (bytes.length >= 7) {
                int length = (((bytes[3] & 0xFF) << 8) | (bytes[4] & 0xFF)) + 7;
                if (bytes.length == length) {
                    pending.reset();
                    if ((bytes[length - 1] & 0xFF) == 0x7E) {
                        answer(bytes[2] & 0xFF);
                    }
                }
            }
        }
    }

    private class Input extends InputStream {
        private final ByteArrayOutputStream data = new ByteArrayOutputStream();
        private int readPos;

        synchronized void add(byte[] bytes) {
            data.write(bytes, 0, bytes.length);
            notifyAll();
        }

        @Override
        public synchronized int available() {
            return data.size() - readPos;
        }

        @Override
        public synchronized int read() throws IOException {
            while (available() == 0) {
                if (closed) {
                    return -1;
                }
                try {
                    wait(50);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            byte[] bytes = data.toByteArray();
            int b = bytes[readPos++] & 0xFF;
            if (readPos == bytes.length) {
                data.reset();
                readPos = 0;
            }
            return b;
        }
    }
}
