/*
 * Runs a phone-and-SMS-code login screen that is gated by an image code. loadData asks the view
 * model for an image code and subscribes to three result streams. Each handler shows the tagged
 * loading dialog while status is 0, hides it on 1 or 2, and acts on success. The image code's key
 * is kept so that the send-code click can pass it back with the typed image text. A successful
 * send starts a Timer whose ticks are posted to messageHandler, which counts the send button down
 * and then re-enables it.
 */
package com.eldavel.moudle.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.res.GraphicCodeRes;
import com.eldavel.databinding.FragTextLoginBinding;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import display.DisplayUtils;

import util.QrCodeUtils;
import util.EmptyUtils;
import util.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

import router.ActivityStyler;
import manager.AppManager;

public class TextLoginFrag extends BaseFragment implements View.OnClickListener {
    private FragTextLoginBinding binding;
    private LoginVm loginVm;

    /**
     * Holds the latest image code from a successful response; its key goes with each send-code
     * request. It stays null until the first success, and a failed refresh keeps the previous
     * value.
     */
    private GraphicCodeRes graphicCode;

    //验证码定时器
    private CountdownTask countdownTask;
    /**
     * Replaced on every countdown start, since a cancelled Timer cannot schedule again. It is
     * cancelled when the count reaches zero and when the view is destroyed.
     */
    private Timer timer = new Timer();

    /**
     * 验证码定时器回调
     */
    private class CountdownTask extends TimerTask {
        /**
         * Decremented before each post, so a task made with 60 posts 59, 58, ... 0, and the very
         * first post already reads 59.
         */
        private int remainingSeconds;

        public CountdownTask(int seconds) {
            this.remainingSeconds = seconds;
        }

        @Override
        public void run() {
            // Runs on the Timer's own background thread, so it only posts the number to
            // messageHandler instead of touching views.
            try {
                remainingSeconds--;
                Message message = new Message();
                message.what = 3;
                message.obj = remainingSeconds;
                messageHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * new Handler() binds to the looper of the thread that creates the fragment, so handleMessage
     * runs on that thread and may update the binding's views.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 倒计时刷新
                case 3:
                    // What 3 is the only code sent, and it comes from CountdownTask. With a
                    // 60-second task, ticks from 0 s through 58 s show 59 down to 1. The tick at
                    // about 59 s reaches 0, stops the timer and restores the enabled gray button.
                    int seconds = ((Integer) msg.obj).intValue();
                    if (seconds > 0) {
                        binding.btnSendCode.setText("重新获取" + seconds + "秒");
                    } else if (seconds == 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        binding.btnSendCode.setText("重新获取");
                        binding.btnSendCode.setEnabled(true);
                        binding.btnSendCode.setBackgroundResource(R.drawable.bg_white_gray_line);
                        binding.btnSendCode.setTextColor(getResources().getColor(R.color.gray4));
                    }
                    break;
            }
        }
    };


    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_text_login, container, false);
        // requireActivity() throws IllegalStateException if the fragment is not attached when the
        // view is inflated.
        loginVm = TextLoginAct.obtainViewModel(requireActivity());
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // 设置占位视图高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.statusBarView.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(requireContext());
        //按键点击事件
        binding.btnLogin.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.tv1.setOnClickListener(this);
        binding.imgCode.setOnClickListener(this);
        // tvOption gets this listener, but onClick has no case for it, so taps on it do nothing.
        binding.tvOption.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        loginVm.getGraphicCode();
        loginVm.graphicCodeResult.observe(this, this::handleGraphicCodeResult);
        loginVm.sendCodeResult.observe(this, this::handleSendCodeResult);
        loginVm.loginResult.observe(this, this::handleLoginResult);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Sends the phone and SMS code exactly as typed, with no trimming or checks here.
                loginVm.mobileLogin(binding.etPhone.getText().toString(), binding.etSmsCode.getText().toString());
                break;
            case R.id.btn_send_code:
                // The key sent is from the latest image shown; before a graphic-code response has
                // arrived an empty key is sent, which the server refuses with its message.
                loginVm.sendVerifyCode(binding.etPhone.getText().toString(),"login",graphicCode == null ? "" : graphicCode.getKey(),binding.etGraphicCode.getText().toString());
                break;
            case R.id.img_close:
            case R.id.tv_1:
                // Both the close icon and tv_1 leave through the activity's back handling instead
                // of finishing it directly.
                requireActivity().onBackPressed();
                break;
            case R.id.img_code:
                // Tapping the image asks for a fresh code; on success it replaces graphicCode, so
                // the next send uses the new key.
                loginVm.getGraphicCode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取图形验证码响应回调
     */
    private void handleGraphicCodeResult(Resource res) {
        Preconditions.checkNotNull(res);
        // Reuses a loading dialog already added under this tag. Otherwise a new, unadded instance
        // is made; its isVisible is false, so the dismiss calls are skipped and only the loading
        // case shows it.
        final CustomDialogFragCompat customDialogFragCompat = (CustomDialogFragCompat) requireFragmentManager()
                .findFragmentByTag("TAG_LOADING_DIALOG");
        CustomDialogFragCompat loadingDialog = customDialogFragCompat == null ? CustomDialogFragCompat.newInstance(null) : customDialogFragCompat;
        switch (res.status) {
            case 1: // 成功
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                if (EmptyUtils.isNotEmpty(res.data)) {
                    graphicCode = (GraphicCodeRes) res.data;
                    // The image is drawn locally as a QR bitmap built from the code string.
                    binding.imgCode.setImageBitmap(QrCodeUtils.createQrCode(graphicCode.getCode()));
                }
                break;

            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;

            case 2: // 失败
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort(res.message);
                break;

            default:
                break;
        }
    }

    private void handleSendCodeResult(Resource res) {
        Preconditions.checkNotNull(res);
        final CustomDialogFragCompat customDialogFragCompat = (CustomDialogFragCompat) requireFragmentManager()
                .findFragmentByTag("TAG_LOADING_DIALOG");
        CustomDialogFragCompat loadingDialog = customDialogFragCompat == null ? CustomDialogFragCompat.newInstance(null) : customDialogFragCompat;
        switch (res.status) {
            case 1: // 成功
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                if (EmptyUtils.isNotEmpty(res.data)) {
                    // Non-empty data is shown as message text before the countdown starts.
                    ToastUtils.showShort((CharSequence) res.data);
                }
                // The countdown only starts on success, so a failed send leaves the button enabled
                // for another try.
                startCountdown();//开启验证码倒计时
                break;

            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;

            case 2: // 失败
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort(res.message);
                break;

            default:
                break;
        }
    }

    private void handleLoginResult(Resource res) {
        Preconditions.checkNotNull(res);
        final CustomDialogFragCompat customDialogFragCompat = (CustomDialogFragCompat) requireFragmentManager()
                .findFragmentByTag("TAG_LOADING_DIALOG");
        CustomDialogFragCompat loadingDialog = customDialogFragCompat == null ? CustomDialogFragCompat.newInstance(null) : customDialogFragCompat;
        switch (res.status) {
            case 1: // 成功
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                // After the login is recorded, the main route is opened, then the existing
                // activities are closed, including this one.
                LoginManager.getInstance().onLoginSuccess();
                ToastUtils.showShort((CharSequence) res.data);
                ActivityStyler.build("main").navigate(requireActivity());
                AppManager.finishAllActivities();
                requireActivity().finish();
                break;

            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;

            case 2: // 失败
                if (loadingDialog.isVisible()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort(res.message);
                break;

            default:
                break;
        }
    }

    private void startCountdown() {
        // Disabled first so taps cannot send again during the count; the green style marks the
        // waiting state, and the zero tick restores gray.
        binding.btnSendCode.setEnabled(false);
        binding.btnSendCode.setBackgroundResource(R.drawable.bg_white_green_line);
        binding.btnSendCode.setTextColor(getResources().getColor(R.color.green5));
        // A fresh task is built each time, because a TimerTask can be scheduled only once.
        countdownTask = new CountdownTask(60);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // No initial delay and a one-second period, so the first tick lands at once and shows 59.
        timer.schedule(countdownTask, 0L, 1000L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the view is gone, since each tick reaches messageHandler, which
        // writes to binding.
        if (timer != null) {
            timer.cancel();
        }
    }
}
