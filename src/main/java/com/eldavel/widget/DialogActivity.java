/*
 * Dialog-styled activity for an expired login. It cannot be closed by touching outside or pressing
 * back, so its only exit is the button, which logs out, closes every activity and opens the login
 * screen.
 */
package com.eldavel.widget;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import manager.AppManager;
import router.ActivityStyler;
import util.LoginManager;

/** Shown when the server answers 401: the login has expired; the button leads to the login screen. */
public class DialogActivity extends BaseMyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dialog_login_expired_title);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.dialog_login_expired);
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setText(R.string.dialog_login_again);
        confirm.setOnClickListener(this);
        // The cancel button is hidden, leaving no way to stay on with the expired session.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Order matters: the login is cleared and the activity stack emptied before the login
        // screen starts, so back from login leads to none of the old screens; finish then closes
        // this dialog too.
        LoginManager.getInstance().logout();
        AppManager.finishAllActivities();
        ActivityStyler.build("login").navigate(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The expired login must be renewed: back does not close this dialog.
    }
}
