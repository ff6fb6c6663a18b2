// Replacement of the barcode-scanner binding (scan.EventBinder), which no registry serves. The
// scanner is a keyboard device: it types the code as key events and ends it with Enter. Between
// register and unregister, the key events that reach the registering activity's window are
// collected here instead of reaching its views, and each Enter hands the collected code plus "\n"
// to the listener on the main thread.
package scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class EventBinder {
    private final BarcodeListener listener;
    private final StringBuilder buffer = new StringBuilder();
    private boolean enterUpPending;
    private Window window;
    private Window.Callback original;
    private Window.Callback installed;

    public EventBinder(BarcodeListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || installed != null) {
            return;
        }
        window = activity.getWindow();
        original = window.getCallback();
        installed = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchKeyEvent".equals(method.getName()) && installed != null
                                && onKey((KeyEvent) args[0])) {
                            return true;
                        }
                        try {
                            return method.invoke(original, args);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
        window.setCallback(installed);
    }

    public void unregister(Context context) {
        if (installed == null) {
            return;
        }
        // Someone who wrapped the callback after us keeps our proxy, which then only passes
        // events on.
        if (window.getCallback() == installed) {
            window.setCallback(original);
        }
        installed = null;
        buffer.setLength(0);
    }

    /** True when the event belongs to a scan and is used up here. */
    private boolean onKey(KeyEvent event) {
        int code = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (down && buffer.length() > 0) {
                String barcode = buffer.append('\n').toString();
                buffer.setLength(0);
                enterUpPending = true;
                listener.onBarcodeScanned(barcode);
                return true;
            }
            if (!down && enterUpPending) {
                enterUpPending = false;
                return true;
            }
            return false;
        }
        int ch = event.getUnicodeChar();
        if (ch <= 0 || Character.isISOControl(ch)) {
            return false;
        }
        if (down) {
            buffer.append((char) ch);
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
