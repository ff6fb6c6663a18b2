/*
 * Startup screen with no layout. If both an account and a password are cached, it logs in through
 * LoginVm and waits for loginResult; otherwise it routes straight to "login". Success opens "main"
 * and failure falls back to "login"; in every case the splash finishes itself.
 */
package com.eldavel.moudle.login;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;

import app.api.Resource;

import util.CacheManager;
import util.EmptyUtils;
import util.LoginManager;

import router.ActivityStyler;

public class SplashActivity extends BaseMyActivity implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {

    private LoginVm viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, MainVmFactory.getInstance(getApplication())).get(LoginVm.class);
        observeViewModel();

        String account = CacheManager.getInstance().getCache().getString("KEY_PRE_ACCOUNT");
        String pwd = CacheManager.getInstance().getCache().getString("KEY_PRE_PWD");
        // Both values must be non-empty; if either one is missing, auto-login is skipped.
        if (EmptyUtils.isNotEmpty(account) && EmptyUtils.isNotEmpty(pwd)) {
            viewModel.login(account, pwd);
        } else {
            ActivityStyler.build("login").navigate(this);
            finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    private void observeViewModel() {
        viewModel.loginResult.observe(this, this::onLoginResult);
    }

    /**
     * Status 0 is not handled, so nothing is shown while the request runs. 1 records the login and
     * opens main. 2 sends the user to the login screen, which prefills the cached values.
     */
    private void onLoginResult(Resource result) {
        Preconditions.checkNotNull(result);

        switch (result.status) {
            // 成功
            case 1:
                ToastUtils.showShort((CharSequence) result.data);
                LoginManager.getInstance().onLoginSuccess();
                ActivityStyler.build("main").navigate(context);
                finish();
                break;
            // 失败
            case 2:

                ActivityStyler.build("login").navigate(this);
                finish();
                break;
        }
    }
}
