/*
 * Reads the cached login user into a Resource and tears the login down on logout, signalling
 * through logoutResult. All work is synchronous and uses setValue, so both methods must run on the
 * main thread.
 */
package com.eldavel.net.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldavel.bean.UserBean;
import com.eldavel.bean.res.SoftWareNewestVersionApiRes;

import app.api.Resource;
import prefs.PreferenceStore;
import session.SessionState;
import util.CacheManager;

/**
 * The "mine" screen: the logged-in user from the cache, and logout.
 */
public class MineVm extends AndroidViewModel {
    /** Emits once the login state is cleared. */
    public final MutableLiveData<Void> logoutResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> updateResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<SoftWareNewestVersionApiRes>> versionResult = new MutableLiveData<>();
    /**
     * Private so screens reach it only through getUserInfo, which refreshes it first.
     */
    private final MutableLiveData<Resource<UserBean>> userInfo = new MutableLiveData<>();

    public MineVm(@NonNull Application application) {
        super(application);
    }

    /** The user cached by the last login, read again on every call. */
    public LiveData<Resource<UserBean>> getUserInfo() {
        UserBean user = CacheManager.getInstance().getUser();
        // A missing user becomes an error Resource carrying the not-logged-in text, never a
        // success holding null.
        userInfo.setValue(user == null ? Resource.<UserBean>error("未登录") : Resource.success(user));
        return userInfo;
    }

    /** Clears the login the way MyApp does on return from the background. */
    public void logout() {
        // The login preferences, the session state and the cached user are all cleared before
        // observers are told, so a screen reacting to logoutResult finds no login left.
        PreferenceStore.getInstance("login").clear(getApplication());
        SessionState.clear();
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        // null is the only Void value; setValue still notifies active observers.
        logoutResult.setValue(null);
    }
}
