/*
 * Turns each UserRepository call into Resource updates on a LiveData per screen action: post
 * loading, subscribe, then post success or the ResponseHelper message on error. Only password
 * login also writes to the cache. All subscriptions sit in one CompositeDisposable that onCleared
 * clears, so callbacks stop once the view model goes away.
 */
package com.eldavel.net.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.eldavel.bean.UserBean;
import com.eldavel.bean.res.GraphicCodeRes;

import app.api.RepositoryProviders;
import app.api.Resource;
import app.net.ResponseHelper;
import io.reactivex.disposables.CompositeDisposable;
import repository.UserRepository;
import util.CacheManager;

/**
 * Login screens: password login, SMS-code login, graphic code, SMS code and password reset. Each
 * result is posted as loading (0), then success (1) or error (2, with the message to show).
 */
public class LoginVm extends AndroidViewModel {
    /**
     * Keys under which login stores the account and the password in CacheManager's store after a
     * successful password login.
     */
    public static final String KEY_PRE_ACCOUNT = "KEY_PRE_ACCOUNT";
    public static final String KEY_PRE_PWD = "KEY_PRE_PWD";

    /** Success data: the text to toast. */
    public final MutableLiveData<Resource<String>> loginResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<GraphicCodeRes>> graphicCodeResult = new MutableLiveData<>();
    /** Success data: the server's message (may be empty). */
    public final MutableLiveData<Resource<String>> sendCodeResult = new MutableLiveData<>();
    /** Success data: the user, now logged in with the new password. */
    public final MutableLiveData<Resource<UserBean>> resetPwdResult = new MutableLiveData<>();

    /**
     * Login and code calls come from UserRepository; ResponseHelper turns users and errors into
     * the text that is posted.
     */
    private final UserRepository repository;
    private final ResponseHelper responseHelper;
    /**
     * Collects every subscription so onCleared can stop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginVm(@NonNull Application application) {
        super(application);
        repository = RepositoryProviders.provideUserRepository(application);
        responseHelper = ResponseHelper.getInstance(application);
    }

    /**
     * Password login; on success the account and the password are kept for the next start (the
     * repository keeps the user).
     */
    public void login(String account, String pwd) {
        // Loading is posted before subscribing, so the screen can show progress; because postValue
        // hands values to the main thread, a very fast answer may replace loading before any
        // observer sees it.
        loginResult.postValue(Resource.<String>loading(null));
        disposables.add(repository.login(account, pwd).subscribe(user -> {
            // The account and password are cached before success is posted, so an observer
            // reacting to success already finds them stored.
            CacheManager.Store cache = CacheManager.getInstance().getCache();
            cache.putString(KEY_PRE_ACCOUNT, account);
            cache.putString(KEY_PRE_PWD, pwd);
            loginResult.postValue(Resource.success(responseHelper.getSuccessMessage(user)));
        }, e -> loginResult.postValue(Resource.<String>error(responseHelper.getErrorMessage(e)))));
    }

    /** Login with a phone number and the SMS code sent to it; the repository keeps the user. */
    public void mobileLogin(String phone, String smsCode) {
        // Unlike login, nothing is cached here, so KEY_PRE_ACCOUNT and KEY_PRE_PWD keep the values
        // of the last password login.
        loginResult.postValue(Resource.<String>loading(null));
        disposables.add(repository.mobileLogin(phone, smsCode).subscribe(
                user -> loginResult.postValue(Resource.success(responseHelper.getSuccessMessage(user))),
                e -> loginResult.postValue(Resource.<String>error(responseHelper.getErrorMessage(e)))));
    }

    /** A new graphic code (its key and text). */
    public void getGraphicCode() {
        // Each call replaces the value of graphicCodeResult, so an observer sees only the newest
        // code.
        graphicCodeResult.postValue(Resource.<GraphicCodeRes>loading(null));
        disposables.add(repository.getGraphicCode().subscribe(
                code -> graphicCodeResult.postValue(Resource.success(code)),
                e -> graphicCodeResult.postValue(Resource.<GraphicCodeRes>error(responseHelper.getErrorMessage(e)))));
    }

    /** Asks the server to send an SMS code of {@code smsType} to the phone; needs the graphic code shown. */
    public void sendVerifyCode(String phone, String smsType, String graphicKey, String graphicCode) {
        sendCodeResult.postValue(Resource.<String>loading(null));
        // Success posts the server's message unchanged; errors go through the same ResponseHelper
        // mapping as login.
        disposables.add(repository.sendSms(phone, smsType, graphicKey, graphicCode).subscribe(
                msg -> sendCodeResult.postValue(Resource.success(msg)),
                e -> sendCodeResult.postValue(Resource.<String>error(responseHelper.getErrorMessage(e)))));
    }

    /** Sets a new password with the SMS code; the server answers with the user. */
    public void resetPwd(String mobile, String newPwd, String confirmPwd, String verifyCode) {
        resetPwdResult.postValue(Resource.<UserBean>loading(null));
        // Unlike login, the success data is the UserBean itself rather than a message, and nothing
        // is written to the cache here.
        disposables.add(repository.updatePassword(mobile, newPwd, confirmPwd, verifyCode).subscribe(
                user -> resetPwdResult.postValue(Resource.success(user)),
                e -> resetPwdResult.postValue(Resource.<UserBean>error(responseHelper.getErrorMessage(e)))));
    }

    @Override
    protected void onCleared() {
        // clear disposes pending requests so no result is posted after the view model is gone, and
        // it leaves the container usable.
        disposables.clear();
    }
}
