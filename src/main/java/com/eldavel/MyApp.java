/*
 * Sets up process-wide services once at startup and counts activity starts and stops to tell when
 * the app comes back from the background. onCreate first stores static handles to the application
 * and its context. It then registers the album image loader, runs the SDK initializer, registers
 * the lifecycle callbacks and sets the location privacy flags, and finishes with StartupTasks.
 * When the app returns to the foreground while LoginManager reports a logged-in user, the stored
 * login preferences, session state and cached user are cleared.
 */
package com.eldavel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.liuwq.base.fragment.BaseTitleFragment;
import com.queue.pad.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import manager.AppManager;
import util.CacheManager;
import util.LoginManager;
import util.StartupTasks;

import sdk.SdkInitializer;

import prefs.PreferenceStore;

import session.SessionState;

import image.AlbumImageLoader;

import imageloader.AlbumLoaderRegistry;

public class MyApp extends MultiDexApplication {

    /**
     * This is public and static and is assigned in onCreate, so it is null before then.
     */
    public static SdkInitializer sdkInitializer;
    /**
     * Counts activities that are between onStart and onStop; 0 means none is started.
     */
    private int startedActivityCount = 0;
    /**
     * Starts as false, so the first activity start at launch is not treated as a return from the
     * background.
     */
    private boolean inBackground;

    private static Context applicationContext;//application的全局context
    private static MyApp instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can load during the rest of startup.
        MultiDex.install(this);//分包
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handles are set first so that code run by the initializers below can already
        // call getAppContext or getInstance.
        applicationContext = getApplicationContext();
        instance = this;
        AppManager.getInstance().init(this);
        // 设置默认返回按钮
        BaseTitleFragment.setDefaultNavIcon(R.drawable.icon_left_black);

        // 加载器。
        AlbumImageLoader imageLoader = new AlbumImageLoader();

        // The same loader instance serves both AlbumLoaderRegistry and the Album configuration
        // below.
        AlbumLoaderRegistry.getInstance().setLoader(imageLoader);

        sdkInitializer = new SdkInitializer(getApplicationContext());
        sdkInitializer.init();

        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(imageLoader)
                .build());

        registerLifecycleCallbacks();


        // These privacy flags are set before StartupTasks.run, so any location client that is
        // created there already sees them.
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);

        StartupTasks.run();
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    public static MyApp getInstance() {
        return instance;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // For example, starting A sets the count to 1. Stopping A sets it to 0 and
                // inBackground to true. Starting A again brings the count back to 1 while
                // inBackground is true, which enters this branch. Moving between two activities
                // does not, because the new activity starts before the old one stops.
                startedActivityCount++;
                //应用程序从后台回到前台
                if (startedActivityCount == 1 && inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                    inBackground = false;
                    if (LoginManager.getInstance().isLoggedIn()) {//回到前端
                        clearLoginState();//清空状态信息
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                //应用程序进入后台
                if (startedActivityCount <= 0 && !inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");
                    inBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Clears the "login" preference store, the session state and the cached logged-in user, in
     * that order. It is called only from onActivityStarted.
     */
    private void clearLoginState() {
        PreferenceStore.getInstance("login").clear(this);
        SessionState.clear();
        CacheManager.getInstance().getCache().remove("KEY_PARCELABLE_LOGGED_IN_USER");
    }

}
