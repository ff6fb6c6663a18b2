/*
 * Returns true to take over a route after starting the login route, and false to let the route go
 * on when someone is logged in.
 */
package interceptor;

import android.content.Context;
import android.os.Bundle;

import router.ActivityStyler;
import router.RouteInterceptor;
import util.LoginManager;

/**
 * Sends a route that needs a login to the login screen while nobody is logged in.
 */
public class LoginInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, String path, Bundle extras) {
        if (LoginManager.getInstance().isLoggedIn()) {
            return false;
        }
        ActivityStyler.build("login").navigate(context);
        return true;
    }
}
