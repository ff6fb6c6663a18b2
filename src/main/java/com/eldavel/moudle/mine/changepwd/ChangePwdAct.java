/*
 * Drives a password reset through LoginVm: onCreate wires taps to onClick, observes three results
 * and requests a graphic code at once. The graphic code is shown as a QR image, and its key is
 * sent with the SMS-code request. A successful send locks the send button for 60 seconds, and a
 * successful reset caches the new password and closes the screen. Every handler treats status 1 as
 * success and status 2 as failure shown in a toast; any other status is ignored.
 */
package com.eldavel.moudle.mine.changepwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.res.GraphicCodeRes;
import com.eldavel.databinding.FragChangePwdBinding;
import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.vm.LoginVm;
import com.queue.pad.R;

import app.api.Resource;
import util.CacheManager;
import util.EmptyUtils;
import util.QrCodeUtils;

/**
 * 修改密码: phone, graphic code, SMS code and the new password twice, through LoginVm's
 * reset-password calls.
 */
public class ChangePwdAct extends BaseMyActivity implements View.OnClickListener {
    private FragChangePwdBinding binding;
    private LoginVm viewModel;
    private GraphicCodeRes graphicCode;
    /**
     * Resend timer; it is null until a send succeeds, and onDestroy cancels it so it stops
     * updating the button.
     */
    private CountDownTimer countDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.frag_change_pwd);
        viewModel = ViewModelProviders.of(this, MainVmFactory.getInstance(getApplication())).get(LoginVm.class);

        // Both password fields start with the hidden icon; togglePassword decides the state from
        // the field's transformation method, not from the icon.
        binding.imgNewPwd.setImageResource(R.drawable.icon_hidden_pwd);
        binding.imgConfirmPwd.setImageResource(R.drawable.icon_hidden_pwd);
        binding.imgCode.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.imgNewPwd.setOnClickListener(this);
        binding.imgConfirmPwd.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);

        viewModel.graphicCodeResult.observe(this, this::onGraphicCodeResult);
        viewModel.sendCodeResult.observe(this, this::onSendCodeResult);
        viewModel.resetPwdResult.observe(this, this::onResetPwdResult);
        viewModel.getGraphicCode();
    }

    private void onGraphicCodeResult(Resource res) {
        // A success without data keeps the previous graphicCode and image.
        if (res.status == 1 && EmptyUtils.isNotEmpty(res.data)) {
            graphicCode = (GraphicCodeRes) res.data;
            binding.imgCode.setImageBitmap(QrCodeUtils.createQrCode(graphicCode.getCode()));
        } else if (res.status == 2) {
            ToastUtils.showShort(res.message);
        }
    }

    private void onSendCodeResult(Resource res) {
        if (res.status == 1) {
            if (EmptyUtils.isNotEmpty(res.data)) {
                // Non-empty data is toasted as text, so it must be a CharSequence or the cast
                // throws.
                ToastUtils.showShort((CharSequence) res.data);
            }
            startCountDown();
        } else if (res.status == 2) {
            ToastUtils.showShort(res.message);
        }
    }

    private void onResetPwdResult(Resource res) {
        // The new password is read from the field when this result arrives, not when reset was
        // tapped, so an edit made in the meantime is what gets cached.
        if (res.status == 1) {
            // The saved password is the one the next automatic login sends.
            CacheManager.getInstance().getCache().putString("KEY_PRE_PWD", binding.editNewPwd.getText().toString());
            ToastUtils.showShort(R.string.change_pwd_success);
            finish();
        } else if (res.status == 2) {
            ToastUtils.showShort(res.message);
        }
    }

    private void startCountDown() {
        // The button stays disabled until onFinish, so no second timer can start while one runs.
        binding.btnSendCode.setEnabled(false);
        countDown = new CountDownTimer(60_000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59,995 ms left shows 重新获取59秒.
                binding.btnSendCode.setText("重新获取" + (millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                binding.btnSendCode.setText("重新获取");
                binding.btnSendCode.setEnabled(true);
            }
        }.start();
    }

    private void togglePassword(EditText editText, ImageView eye) {
        // A field counts as hidden only while a PasswordTransformationMethod is set; any other
        // method or none counts as shown, so the first tap on such a field hides it.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setImageResource(hidden ? R.drawable.icon_display_pwd : R.drawable.icon_hidden_pwd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_code:
                viewModel.getGraphicCode();
                break;
            case R.id.btn_send_code:
                // The scene is the fixed updatePwd; until a graphic code has loaded, an empty key
                // is sent.
                viewModel.sendVerifyCode(binding.editMobile.getText().toString(), "updatePwd",
                        graphicCode == null ? "" : graphicCode.getKey(), binding.editImgCode.getText().toString());
                break;
            case R.id.img_new_pwd:
                togglePassword(binding.editNewPwd, binding.imgNewPwd);
                break;
            case R.id.img_confirm_pwd:
                togglePassword(binding.editConfirmPwd, binding.imgConfirmPwd);
                break;
            case R.id.btn_reset:
                // Nothing is checked here: phone, both passwords and the SMS code go to
                // LoginVm.resetPwd exactly as typed.
                viewModel.resetPwd(binding.editMobile.getText().toString(), binding.editNewPwd.getText().toString(),
                        binding.editConfirmPwd.getText().toString(), binding.editPhoneCode.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
