/*
 * Login screen: it prefills the account and password from the cache, sends the typed credentials
 * to LoginVm when the login button is tapped, and reacts to LoginVm.loginResult. onCreate creates
 * the view model first, then binds the views in setupViews and attaches the observer in
 * observeViewModel. The result handler drives one tagged loading dialog. On success it clears the
 * activity stack and routes to "main"; the two text links route to the reset-password and
 * text-login screens.
 */
package com.eldavel.moudle.login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.databinding.ActLoginBinding;
import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import display.DisplayUtils;

import util.CacheManager;
import util.EmptyUtils;
import util.LoginManager;
import util.StatusBarUtils;

import router.ActivityStyler;

import helper.ActivityHelper;

import manager.AppManager;

public class LoginActivity extends BaseMyActivity implements View.OnClickListener {

    private LoginVm viewModel;
    private ActLoginBinding binding;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Sends the raw field text with no local checks; the outcome comes back later
                // through onLoginResult, not from this call.
                viewModel.login(binding.etAccount.getText().toString(), binding.etPwd.getText()
                        .toString());
                break;
            case R.id.tv_forget_pwd:
                ActivityStyler.build("ResetPwdAct")
                        .navigate(this);
                break;

            case R.id.tv_text_login:
                ActivityStyler.build("TextLoginAct").navigate(this);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_login);
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setStatusBarTransparent(LoginActivity.this);
        // FLAG_SECURE keeps this window, which shows the password field, out of screenshots and
        // off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Scoped to this activity, so the same LoginVm survives configuration changes; it must
        // exist before observeViewModel reads loginResult.
        viewModel = ViewModelProviders.of(this, MainVmFactory.getInstance(getApplication())).get(LoginVm.class);
        ActivityHelper.init(this);
        setupViews();
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.loginResult.observe(this, this::onLoginResult);
    }


    /**
     * Handles a Resource by status: 0 shows the loading dialog, 1 completes the login and leaves
     * for the main screen, 2 hides the dialog and toasts the message; any other status does
     * nothing.
     */
    private void onLoginResult(Resource result) {
        Preconditions.checkNotNull(result);
        // Looks the dialog up by tag so that dismiss acts on the instance already on screen; a new
        // instance is made only when none is attached.
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) getSupportFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");

        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }

        switch (result.status) {
            // 成功
            case 1:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                // On success, data is cast to CharSequence and used as the toast text.
                ToastUtils.showShort((CharSequence) result.data);
                LoginManager.getInstance().onLoginSuccess();
                // Closes every tracked activity before opening main, so Back cannot return to the
                // login screen; finish() below still closes this one.
                AppManager.finishAllActivities();
                ActivityStyler.build("main").navigate(context);
                finish();
                break;
            // 加载中
            case 0:
                // The isAdded guard keeps repeated loading emissions from adding the dialog twice
                // under the same tag.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(getSupportFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            // 失败
            case 2:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                ToastUtils.showShort(result.message);
                break;
        }
    }

    private void setupViews() {

        // Sizes the placeholder view to the status bar height so the content sits below the
        // transparent status bar set in onCreate.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        lp.height = DisplayUtils.getStatusBarHeight(this);

        binding.btnLogin.setOnClickListener(this);
        binding.tvTextLogin.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);

        // Reads the same cache keys that SplashActivity uses for auto-login and that ResetPwdFrag
        // updates after a reset; empty values leave the fields untouched.
        String account = CacheManager.getInstance().getCache().getString("KEY_PRE_ACCOUNT");
        String pwd = CacheManager.getInstance().getCache().getString("KEY_PRE_PWD");
        if (EmptyUtils.isNotEmpty(account)) {
            binding.etAccount.setText(account);
        }
        if (EmptyUtils.isNotEmpty(pwd)) {
            binding.etPwd.setText(pwd);
        }
    }

}
