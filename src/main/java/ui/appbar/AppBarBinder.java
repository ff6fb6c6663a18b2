/*
 * When the wrapped view is a CoordinatorLayout, turns off the refresh layout's own pull-to-refresh
 * and reports each AppBarLayout child's scroll offset to the callback as two flags.
 */
package ui.appbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class AppBarBinder {
    public static void bindAppBarCallback(View view, RefreshKernel wrapper, final CoordinatorLayoutListener callback) {
        try {
            if (view instanceof CoordinatorLayout) {
                // Refresh is disabled as soon as the view is a CoordinatorLayout, even if no
                // AppBarLayout child turns up below.
                wrapper.getRefreshLayout().setEnableRefresh(false);
                ViewGroup coordinatorLayout = (ViewGroup) view;
                // Every AppBarLayout child gets its own listener, and each call adds more, so
                // binding twice doubles the callbacks.
                for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // The offset is 0 when fully expanded and negative while
                                // collapsing; with range 200, 0 gives (true, false) and -200 gives
                                // (false, true).
                                final boolean firstVisible = verticalOffset >= 0;
                                final boolean lastVisible = (verticalOffset + appBarLayout.getTotalScrollRange()) <= 0;
                                callback.onCoordinatorUpdate(firstVisible, lastVisible);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable during binding is printed and swallowed, so a failed bind leaves no
            // listener and no error for the caller.
            throwable.printStackTrace();
        }
    }
}
