/*
 * Reset-password form: the user enters a mobile number, a graphic code shown as an image, a
 * verification code and the new password twice. Each button calls the activity-scoped LoginVm.
 * Three LiveData results (graphic code, send code, reset) come back through observers registered
 * in loadData. A successful send starts a 60-second countdown that runs on a java.util.Timer
 * thread and reaches the UI through messageHandler; the timer is shared state that is replaced on
 * every send and cancelled when the view is destroyed. A successful reset caches the new password
 * and the returned user, then leaves for the main screen.
 */
package com.eldavel.moudle.login;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.res.GraphicCodeRes;
import com.eldavel.databinding.FragResetPwdBinding;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseTitleFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import util.CacheManager;
import util.EmptyUtils;
import util.QrCodeUtils;

import java.util.Timer;
import java.util.TimerTask;

import router.ActivityStyler;

import manager.AppManager;

public class ResetPwdFrag extends BaseTitleFragment implements View.OnClickListener, TextWatcher {
    private LoginVm viewModel;
    private FragResetPwdBinding binding;
    /**
     * Task of the countdown now running; replaced on every successful send.
     */
    private CountdownTask countdownTask;
    /**
     * Cancelled when the count hits zero, before each new countdown and in onDestroyView; a
     * cancelled Timer cannot schedule again, so startCountdown builds a new one.
     */
    private Timer timer = new Timer();
    /**
     * Last graphic code received; its key goes with the send-code request, and the field stays
     * null until the first success.
     */
    private GraphicCodeRes graphicCode;

    public static ResetPwdFrag newInstance() {

        Bundle args = new Bundle();

        ResetPwdFrag fragment = new ResetPwdFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_reset_pwd, container, false);
        // Shares the LoginVm scoped to the host activity rather than owning one tied to this
        // fragment.
        viewModel = ResetPwdAct.obtainViewModel(requireActivity());
        setupListeners();

        applyDefaultNavigation();
        setTitle(getString(R.string.reset_pwd));
        return binding.getRoot();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; the Timer thread posts here because views may only be changed from
     * the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 倒计时更新消息
            if (msg.what == 3) {
                // msg.obj carries the seconds left, boxed as an Integer by CountdownTask.run.
                int surplus_count = (int) msg.obj;
                // Example: 59 shows "重新获取59秒". At 0 the timer stops and the button is re-enabled
                // in its idle style. Values below 0 are ignored.
                if (surplus_count > 0) {
                    binding.btnSendCode.setText("重新获取" + surplus_count + "秒");
                } else if (surplus_count == 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    binding.btnSendCode.setText("重新获取");
                    binding.btnSendCode.setEnabled(true);
                    binding.btnSendCode.setBackgroundResource(R.drawable.bg_white_gray_line);
                    binding.btnSendCode.setTextColor(getResources().getColor(R.color.gray4));
                }
            }
        }
    };

    private void setupListeners() {

        // Reset starts disabled; afterTextChanged enables it once all four watched fields have
        // text.
        binding.btnReset.setEnabled(false);

        binding.btnSendCode.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.imgNewPwd.setOnClickListener(this);
        binding.imgConfirmPwd.setOnClickListener(this);
        // The fragment itself watches four fields; the graphic code field is not watched, so it
        // never affects the reset button.
        binding.etMobile.addTextChangedListener(this);
        binding.etVerifyCode.addTextChangedListener(this);
        binding.etNewPwd.addTextChangedListener(this);
        binding.etConfirmPwd.addTextChangedListener(this);
        binding.imgCode.setOnClickListener(this);
    }

    /**
     * Requests a graphic code first, then registers the three observers with the fragment as
     * lifecycle owner; a LiveData observer receives the latest value when it becomes active.
     */
    @Override
    protected void loadData() {
        viewModel.getGraphicCode();
        viewModel.graphicCodeResult.observe(this, this::onGraphicCodeResult);
        viewModel.sendCodeResult.observe(this, this::onSendCodeResult);
        viewModel.resetPwdResult.observe(this, this::onPwdSavedLoginResult);
    }

    /**
     * Shows the loading dialog while status is 0. On 1 it stores the GraphicCodeRes and shows the
     * bitmap QrCodeUtils.createQrCode builds from its code text. On 2 it toasts the message.
     */
    private void onGraphicCodeResult(Resource result) {
        Preconditions.checkNotNull(result);

        // Uses the same tag as the other two handlers, so all three requests share one loading
        // dialog.
        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag(
                "TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }

        switch (result.status) {
            // 成功
            case 1:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                // An empty payload on success keeps the previous graphicCode and image.
                if (EmptyUtils.isNotEmpty(result.data)) {
                    graphicCode = (GraphicCodeRes) result.data;
                    binding.imgCode.setImageBitmap(QrCodeUtils.createQrCode(graphicCode.getCode()));
                }
                break;
            // 加载中
            case 0:
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            // 失败
            case 2:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                ToastUtils.showShort(result.message);
                break;
        }
    }

    /**
     * On success it toasts any text payload and starts the resend countdown; the countdown starts
     * even when data is empty.
     */
    private void onSendCodeResult(Resource result) {
        Preconditions.checkNotNull(result);

        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag(
                "TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }

        switch (result.status) {
            // 成功
            case 1:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                if (EmptyUtils.isNotEmpty(result.data)) {
                    ToastUtils.showShort((CharSequence) result.data);
                }
                startCountdown();
                break;
            // 加载中
            case 0:
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            // 失败
            case 2:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                ToastUtils.showShort(result.message);
                break;
        }
    }

    /**
     * On success it opens main and clears all activities, stores the new password under
     * KEY_PRE_PWD and the returned data as the logged-in user, and finishes the host activity
     * last.
     */
    private void onPwdSavedLoginResult(Resource result) {
        Preconditions.checkNotNull(result);

        CustomDialogFragCompat loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag(
                "TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }

        switch (result.status) {
            // 成功
            case 1:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();

                ActivityStyler.build("main")
                        .navigate(requireActivity());
                AppManager.finishAllActivities();

                // LoginActivity and SplashActivity read this password back, so a later launch uses
                // the new one.
                CacheManager.getInstance().getCache().putString("KEY_PRE_PWD", binding.etNewPwd.getText().toString());
                // result.data must be a Parcelable here, or the cast throws ClassCastException.
                CacheManager.getInstance().getCache().putParcelable("KEY_PARCELABLE_LOGGED_IN_USER",
                        (Parcelable) result.data);

                requireActivity().finish();
                break;
            // 加载中
            case 0:
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            // 失败
            case 2:
                if (loadingDialog.isVisible()) loadingDialog.dismiss();
                ToastUtils.showShort(result.message);
                break;
        }
    }

    /**
     * Counts down one second per run and posts the remaining count to messageHandler as message 3;
     * it never touches views itself.
     */
    private class CountdownTask extends TimerTask {
        private int second = 0;

        public CountdownTask(int second) {
            this.second = second;
        }

        @Override
        public void run() {
            try {
                // The decrement comes before the post, so starting from 60 the first message
                // carries 59 and the sixtieth carries 0.
                this.second--;
                //发送消息,通知主线程UI更新
                Message msg = new Message();
                msg.what = 3;
                msg.obj = this.second;
                messageHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Locks the send button in its waiting style, then starts a new timer that runs
     * CountdownTask(60) at once and every 1000 ms after that.
     */
    private void startCountdown() {

        binding.btnSendCode.setEnabled(false);
        binding.btnSendCode.setBackgroundResource(R.drawable.bg_white_green_line);
        binding.btnSendCode.setTextColor(getResources().getColor(R.color.green5));

        countdownTask = new CountdownTask(60);
        // Cancels any running countdown first, so a second send does not leave two tasks posting
        // to the same button.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A delay of 0 makes the first tick (59) appear right away; 60 ticks later the handler
        // sees 0 and cancels this timer.
        timer.schedule(countdownTask, 0, 1000);//每次间隔一秒发送一次消息
    }

    /**
     * The view model calls here return nothing; their results arrive through the observers
     * registered in loadData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                viewModel.resetPwd(binding.etMobile.getText().toString(), binding.etNewPwd.getText().toString(),
                        binding.etConfirmPwd.getText().toString(), binding.etVerifyCode.getText().toString()
                );
                break;

            case R.id.btn_send_code:
                // Sends an empty key when no graphic code has arrived yet; "updatePwd" is passed
                // unchanged.
                viewModel.sendVerifyCode(binding.etMobile.getText().toString(), "updatePwd", graphicCode == null ? "" : graphicCode.getKey(),
                        binding.etGraphicCode.getText().toString());
                break;
            case R.id.img_new_pwd:
                // Reads the visibility state from the icon. Drawables loaded from the same
                // resource share a ConstantState, so a match with icon_hidden_pwd means the text
                // is masked and is now shown; any other icon re-masks it.
                Drawable.ConstantState newPwdResConstantState = binding.imgNewPwd.getDrawable().getCurrent()
                        .getConstantState();
                if (newPwdResConstantState.equals(getResources().getDrawable(R.drawable.icon_hidden_pwd)
                        .getConstantState())) {
                    binding.etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.imgNewPwd.setImageResource(R.drawable.icon_display_pwd);
                } else {
                    binding.etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.imgNewPwd.setImageResource(R.drawable.icon_hidden_pwd);
                }
                break;
            case R.id.img_confirm_pwd:
                // Same toggle as above, for the confirm field and its icon.
                Drawable.ConstantState confirmPwdResConstantState = binding.imgConfirmPwd.getDrawable().getCurrent()
                        .getConstantState();
                if (confirmPwdResConstantState.equals(getResources().getDrawable(R.drawable.icon_hidden_pwd)
                        .getConstantState())) {
                    binding.etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.imgConfirmPwd.setImageResource(R.drawable.icon_display_pwd);
                } else {
                    binding.etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.imgConfirmPwd.setImageResource(R.drawable.icon_hidden_pwd);
                }
                break;

            // Fetches a new graphic code, which replaces graphicCode and the image on success.
            case R.id.img_code:
                viewModel.getGraphicCode();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    //监听输入框文本变化, 用于动态启用和停用重置按钮
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit in any of the four watched fields and checks all of them, not just s.
     * Example: mobile, code and new password filled but confirm empty keeps reset disabled and
     * gray.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(binding.etMobile.getText()) || TextUtils.isEmpty(binding.etVerifyCode.getText())
                || TextUtils.isEmpty(binding.etNewPwd.getText()) || TextUtils.isEmpty(binding.etConfirmPwd.getText())) {
            binding.btnReset.setEnabled(false);
            binding.btnReset.setBackgroundResource(R.drawable.bg_btn_gray);
        } else {
            binding.btnReset.setEnabled(true);
            binding.btnReset.setBackgroundResource(R.drawable.bg_btn_green_shade);
        }
    }

}
