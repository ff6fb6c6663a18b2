/*
 * Adds the single interceptor mapping, keyed by its class's simple name, into the caller's map.
 */
package app.route;

import java.util.Map;

import router.RouteInterceptor;
import interceptor.LoginInterceptor;

public class InterceptorRegistry {
    public void registerInterceptors(Map<String, Class<? extends RouteInterceptor>> map) {
        map.put("LoginInterceptor", LoginInterceptor.class);
    }
}
