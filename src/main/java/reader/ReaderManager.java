/*
 * Keeps one serial connection, its streams, a TagReader and the singleton in static fields, built
 * lazily by getInstance and dropped by release. getInstance opens a ReaderPort on portName at
 * 115200 baud, wraps its input and output streams in a TagReader, and returns the shared instance;
 * the tag query methods forward to that reader. Because the port is opened only while port is
 * null, setPortName affects only the first open or the next one after release.
 */
package reader;

import com.magicrf.uhfreaderlib.reader.ReaderPort;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ReaderManager {
    private static String portName = "/dev/ttyS1";
    private static int baudRate = 115200;
    private static ReaderPort port;
    private static InputStream inputStream;
    private static OutputStream outputStream;
    private static TagReader reader;
    private static ReaderManager instance;

    public static ReaderManager getInstance() {
        if (port == null) {
            try {
                port = new ReaderPort(portName, baudRate, 0);
            } catch (Exception e) {
                // An exception while opening the port makes getInstance return null, so callers
                // must check the result.
                return null;
            }
            inputStream = port.getInputStream();
            outputStream = port.getOutputStream();
        }
        if (reader == null) {
            reader = new TagReader(inputStream, outputStream);
        }
        if (instance == null) {
            instance = new ReaderManager();
        }
        return instance;
    }

    /**
     * Closes the reader before the port it reads from; after this, getInstance opens a new port
     * and reader.
     */
    public void release() {
        if (reader != null) {
            reader.close();
            reader = null;
        }
        if (port != null) {
            port.close();
            port = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    public static void setPortName(String name) {
        portName = name;
    }

    public List<Integer> getTagIds() {
        return reader.getTagIds();
    }

    public List<byte[]> getTagData() {
        return reader.getTagData();
    }


}
