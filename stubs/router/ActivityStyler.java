// Replacement of the router library's runtime (not served by any registry). Route keys come from
// app.route.ActivityRegistry and interceptors from app.route.InterceptorRegistry, both loaded by
// initialize(), which the app's start calls. Extras are injected into the started activity's
// fields through its generated X$$Router$$ParamInjector class.
package router;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.route.ActivityRegistry;
import app.route.InterceptorRegistry;

public final class ActivityStyler {
    private static final String TAG = "Router";
    static final Map<String, Class<?>> ROUTES = new HashMap<>();
    static final Map<String, Class<? extends RouteInterceptor>> INTERCEPTORS = new HashMap<>();

    private ActivityStyler() {
    }

    /** Loads the route and interceptor tables. */
    public static synchronized void initialize() {
        new ActivityRegistry().registerActivities(ROUTES);
        new InterceptorRegistry().registerInterceptors(INTERCEPTORS);
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    /** Copies the intent extras into the fields of the target through its generated injector. */
    public static void apply(Object target) {
        if (target instanceof Activity && ((Activity) target).getIntent().getExtras() == null) {
            return;
        }
        Class<?> injectorClass;
        try {
            injectorClass = Class.forName(target.getClass().getName() + "$$Router$$ParamInjector");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ParamInjector) injectorClass.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot inject " + target.getClass().getName(), e);
        }
    }

    static Class<?> find(String path) {
        return path == null ? null : ROUTES.get(path);
    }

}
