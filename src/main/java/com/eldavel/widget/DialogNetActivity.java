/*
 * Dialog-styled activity that reports the network is off; confirm opens the system wireless
 * settings, and either button closes it.
 */
package com.eldavel.widget;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

/** Tells that the network is off and offers the system's network settings. */
public class DialogNetActivity extends BaseMyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; this must be set before the layout is attached.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dialog_net_title);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.dialog_net_message);
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setText(R.string.dialog_open_settings);
        confirm.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button skips this step and only closes the dialog.
        if (v.getId() == R.id.btn_confirm) {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
        // The dialog closes after launching settings, so coming back from them lands on the screen
        // below.
        finish();
    }
}
