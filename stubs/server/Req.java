// Replaces the cashier server (not available): part of the server replacement. One request body, read tolerantly, and answer helpers.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request: its JSON (or form) body, plus the message the answer will carry. */
final class Req {
    /** Thrown by an endpoint to answer code 0 with this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    final String path;
    final JsonObject body;
    String msg = "操作成功";

    Req(String path, String raw) {
        this.path = path;
        this.body = parse(raw);
    }

    /** A JSON object body, or a form body (a=1&b=2) read as one; empty gives an empty object. */
    private static JsonObject parse(String raw) {
        String text = raw == null ? "" : raw.trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                o.addProperty(k, v);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    /** The field as trimmed text; "" when absent or null. */
    String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The field, or a failure with the message when it is empty. */
    String need(String key, String message) {
        String v = str(key);
        if (v.isEmpty()) {
            throw new Fail(message);
        }
        return v;
    }

    /** The field as a whole number, or a failure with the message. */
    int integer(String key, String message) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            throw new Fail(message);
        }
    }

    /** The field as an int, or the fallback when absent or not a number. */
    int integer(String key, int fallback) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The field as a long, or the fallback when absent or not a number. */
    long number(String key, long fallback) {
        try {
            return Long.parseLong(str(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The field (a JSON array of objects) as beans of the given type. */
    <T> List<T> list(String key, Class<T> type, Gson gson) {
        List<T> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(gson.fromJson(item, type));
                }
            }
        }
        return out;
    }

    static Fail fail(String message) {
        return new Fail(message);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Money as the server sends it: two decimals, e.g. "38.00". */
    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Parses money text; -1 when it is not a number. */
    static double parseMoney(String s) {
        try {
            return Double.parseDouble(s == null ? "" : s.trim().replace("¥", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
