// Replacement of the router library's runtime (not served by any registry): an interceptor that
// may stop a navigation. It returns true when it handled (stopped) the route.
package router;

import android.content.Context;
import android.os.Bundle;

public interface RouteInterceptor {
    boolean intercept(Context context, String path, Bundle extras);
}
