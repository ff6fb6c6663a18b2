/*
 * Wraps the account calls of UserApi (password and SMS login, graphic code, SMS sending, password
 * change) as Observables delivered on the Android main thread. Every response passes through the
 * shared ResponseHelper transformer, and calls that return a UserBean also store it in a
 * memory-over-disk cache in the "obj" directory. CacheManager.getUser reads that same store and
 * key, so the user saved here is the one the rest of the app sees.
 */
package repository;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.eldavel.bean.UserBean;
import com.eldavel.bean.req.ApiLoginReq;
import com.eldavel.bean.req.MobileLoginReq;
import com.eldavel.bean.req.SendSmsReq;
import com.eldavel.bean.req.UpdateUserPwdReq;
import com.eldavel.bean.res.GraphicCodeRes;
import com.google.common.base.Preconditions;

import app.api.UserApi;
import app.net.ResponseHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.CacheDirUtils;

/**
 * Wraps UserApi like EldaVelRepository wraps CashierApi: payload or error, delivered on the main
 * thread. A user returned by a login is stored under KEY_PARCELABLE_LOGGED_IN_USER in the "obj"
 * cache, where the cashier calls read it.
 */
public class UserRepository {
    /**
     * Must stay equal to CacheManager.KEY_PARCELABLE_LOGGED_IN_USER, or CacheManager.getUser will
     * not find the saved user.
     */
    private static final String KEY_USER = "KEY_PARCELABLE_LOGGED_IN_USER";

    private UserApi api;
    private CacheDoubleUtils userCache;
    private ResponseHelper responseHelper;
    private static UserRepository instance;

    private UserRepository(UserApi api, Application application) {
        this.api = Preconditions.checkNotNull(api);
        // The application context is used for the helper and the cache directory, so no
        // shorter-lived context is held.
        Context context = Preconditions.checkNotNull(application).getApplicationContext();
        this.responseHelper = ResponseHelper.getInstance(context);
        CacheDiskUtils aCache = CacheDiskUtils.getInstance(CacheDirUtils.getCacheDir(context, "obj"));
        // Uses the default memory cache and the "obj" directory, the same pair
        // CacheManager.getCache builds, so both see one store.
        this.userCache = CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance(), aCache);
    }

    public static UserRepository getInstance(UserApi api, Application application) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(api, application);
                }
            }
        }
        return instance;
    }

    public Observable<UserBean> login(String account, String password) {
        // The device's Android ID is sent as the third field of the request. doOnNext runs before
        // observeOn hands the user on, so the cache already holds it when the subscriber reacts;
        // an error skips the save.
        return api.login(new ApiLoginReq(account, password, DeviceUtils.getAndroidID()))
                .compose(responseHelper.asTransformer())
                .doOnNext(this::saveUser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserBean> mobileLogin(String phone, String smsCode) {
        return api.mobileLogin(new MobileLoginReq(phone, smsCode))
                .compose(responseHelper.asTransformer())
                .doOnNext(this::saveUser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Neither this call nor sendSms touches the cache.
     */
    public Observable<GraphicCodeRes> getGraphicCode() {
        return api.getGraphicCode()
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> sendSms(String phone, String smsType, String graphicKey, String graphicCode) {
        return api.sendSms(new SendSmsReq(phone, smsType, graphicKey, graphicCode))
                .compose(responseHelper.asTransformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserBean> updatePassword(String mobile, String newPwd, String confirmPwd, String verifyCode) {
        // The user returned by a password change replaces the cached one, just as a login does.
        return api.updatePassword(new UpdateUserPwdReq(mobile, newPwd, confirmPwd, verifyCode))
                .compose(responseHelper.asTransformer())
                .doOnNext(this::saveUser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveUser(UserBean user) {
        userCache.put(KEY_USER, user);
    }
}
