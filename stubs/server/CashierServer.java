// Replaces the cashier server (not available): part of the server replacement. HTTP front, routing and the methods tests use.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cashier server the app talks to (the CashierApi and UserApi endpoints that the app calls), in memory, on
 * 127.0.0.1. Every POST answers {"code":1,"msg":"...","data":...}; a failure answers code 0 with a
 * Chinese message. Requests are logged briefly to stderr.
 *
 * <p>Test-facing methods:
 * <ul>
 * <li>{@link #start(int)} (0 = a free port), {@link #baseUrl()}, {@link #port()}, {@link #stop()},
 * {@link #main(String[])} (standalone, port argument, default 8080)</li>
 * <li>{@link #reset()}: back to the seed data of data.json (also clears the 401 switch)</li>
 * <li>{@link #state()}: the in-memory {@link ServerState}; its lookups {@code order(id)},
 * {@code openOrder(tableId)}, {@code table(id)}, {@code record(id)}, {@code cart(tableId)},
 * {@code payment(outTradeNo)}, {@code coupon(id)}, {@code thirdPartyCode(code)},
 * {@code lastPrint(kind)}, and its lists ({@code prints}, {@code payments}, {@code queue}, ...);
 * the version answered to the app is {@code state().version}</li>
 * <li>{@link #lastGraphicCode()}: the captcha text the app shows as
 * an image; {@link #smsCode(String)}: the SMS code "sent" to a phone</li>
 * <li>{@link #markPaid(String)}, {@link #lastPayment()}: the payer confirms a pending scan
 * payment (no payment network exists)</li>
 * <li>{@link #setUnauthorized(boolean)}: every request answers HTTP 401 while on</li>
 * </ul>
 */
public final class CashierServer {

    /** One endpoint: computes the answer's data from the request and the state. */
    interface Endpoint {
        Object call(Req req, ServerState s);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Endpoint> ROUTES = new HashMap<>();

    static {
        UserEndpoints.register(ROUTES);
        QueueEndpoints.register(ROUTES);
        VersionEndpoints.register(ROUTES);
        OrderEndpoints.register(ROUTES);
        CartEndpoints.register(ROUTES);
        SettleEndpoints.register(ROUTES);
        CouponEndpoints.register(ROUTES);
        DeviceEndpoints.register(ROUTES);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private ServerState state;
    private volatile boolean unauthorized;

    private CashierServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.state = ServerState.load(GSON);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port) with the seed data. */
    public static CashierServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cashier-server");
                t.setDaemon(true);
                return t;
            });
            CashierServer server = new CashierServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so a
            // test JVM can end while the server still runs.
            Thread starter = new Thread(http::start, "cashier-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            log("listening at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CashierServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cashier server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized ServerState state() {
        return state;
    }

    public synchronized void reset() {
        state = ServerState.load(GSON);
        unauthorized = false;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While on, every request answers HTTP 401 (the login has expired). */
    public void setUnauthorized(boolean on) {
        unauthorized = on;
    }

    /** The text of the last graphic code handed out, or null. */
    public synchronized String lastGraphicCode() {
        return state.last_graphic_key == null ? null : state.graphic_codes.get(state.last_graphic_key);
    }

    /** The last SMS code made for the phone, or null. */
    public synchronized String smsCode(String phone) {
        return state.sms_codes.get(phone);
    }

    /** The payer confirms the pending scan payment; false when there is none with that number. */
    public synchronized boolean markPaid(String outTradeNo) {
        ServerState.Payment p = state.payment(outTradeNo);
        if (p == null) {
            return false;
        }
        p.status = "1";
        log("payment " + outTradeNo + " marked paid");
        return true;
    }

    /** The newest scan payment, or null. */
    public synchronized ServerState.Payment lastPayment() {
        return state.payments.isEmpty() ? null : state.payments.get(state.payments.size() - 1);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        Map<String, Object> answer;
        Endpoint endpoint = ROUTES.get(path);
        if (unauthorized) {
            status = 401;
            answer = Req.obj("code", 0, "msg", "登录已失效，请重新登录");
        } else if (endpoint == null) {
            status = 404;
            answer = Req.obj("code", 0, "msg", "接口不存在：" + path);
        } else {
            answer = call(endpoint, path, raw);
        }
        log(ex.getRequestMethod() + " /" + path + " " + brief(raw) + " -> " + status + " " + answer.get("code") + " " + answer.get("msg"));
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Map<String, Object> call(Endpoint endpoint, String path, String raw) {
        try {
            Req req = new Req(path, raw);
            Object data = endpoint.call(req, state);
            return Req.obj("code", 1, "msg", req.msg, "data", data == null ? Req.obj() : data);
        } catch (Req.Fail f) {
            return Req.obj("code", 0, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Req.obj("code", 0, "msg", "服务器错误：" + e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String brief(String raw) {
        String s = raw.replaceAll("\\s+", " ");
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    static void log(String line) {
        System.err.println("[cashier-server] " + line);
    }
}
