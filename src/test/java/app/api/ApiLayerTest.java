/*
 * Robolectric test that ResponseHelper maps both a socket timeout and a refused connection to the
 * cant_connect_server string.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.queue.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.net.ResponseHelper;

/** The rule under every screen that the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    /**
     * Robolectric supplies a real Application, so resources and ResponseHelper.getInstance work
     * off the device.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A timeout or a refused connection reads as "cannot reach the server". */
    @Test
    public void unreachableServerReadsAsCantConnect() {
        ResponseHelper helper = ResponseHelper.getInstance(app);
        // The expected text is read from resources, so the test follows edits to the wording.
        String text = app.getString(R.string.cant_connect_server);
        assertEquals(text, helper.getErrorMessage(new SocketTimeoutException("timeout")));
        assertEquals(text, helper.getErrorMessage(new ConnectException("refused")));
    }
}
