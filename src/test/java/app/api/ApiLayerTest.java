package app.api;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.DialogActivity;
import com.queue.pad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.net.ResponseHelper;
import base.BaseApi;
import server.CashierServer;

/** The rules under every screen: server address, server failures, expired login, unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    private CashierServer server;
    private Application app;
    private PatrolVm vm;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        vm = PatrolVmFactory.getInstance(app).create(PatrolVm.class);
    }

    @After
    public void tearDown() {
        server.setUnauthorized(false);
    }

    /** A failure the server reports (code 0) reaches the screen as status 2 with the server's message. */
    @Test
    public void serverFailureReachesTheScreenWithItsMessage() {
        vm.takeNumber("0");
        idleUntil(() -> vm.takeNumberResult.getValue() != null && vm.takeNumberResult.getValue().status == 2);
        assertEquals("就餐人数不能小于1", vm.takeNumberResult.getValue().message);
    }

    /** cashier.server replaces the declared base URLs; without it they stay as written. */
    @Test
    public void cashierServerReplacesTheDeclaredBaseUrl() {
        String set = System.getProperty(BaseApi.SERVER_PROPERTY);
        try {
            assertEquals(server.baseUrl(), BaseApi.baseUrl("https://cash.example/"));
            System.setProperty(BaseApi.SERVER_PROPERTY, "http://127.0.0.1:8080");
            assertEquals("http://127.0.0.1:8080/", BaseApi.baseUrl("https://cash.example/"));
            System.clearProperty(BaseApi.SERVER_PROPERTY);
            assertEquals("https://cash.example/", BaseApi.baseUrl("https://cash.example/"));
        } finally {
            System.setProperty(BaseApi.SERVER_PROPERTY, set);
        }
    }

    /** HTTP 401 (login expired) sends the current screen to the dialog screen. */
    @Test
    public void expiredLoginOpensTheDialogScreen() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        server.setUnauthorized(true);
        vm.updateTableStatus("T1");
        idleUntil(() -> vm.tableStatusResult.getValue() != null && vm.tableStatusResult.getValue().status == 2);
        Intent next = shadowOf(current).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A timeout or a refused connection reads as "cannot reach the server". */
    @Test
    public void unreachableServerReadsAsCantConnect() {
        ResponseHelper helper = ResponseHelper.getInstance(app);
        String text = app.getString(R.string.cant_connect_server);
        assertEquals(text, helper.getErrorMessage(new SocketTimeoutException("timeout")));
        assertEquals(text, helper.getErrorMessage(new ConnectException("refused")));
    }
}
