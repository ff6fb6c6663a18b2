/*
 * Activity that sets a container layout, applies ActivityStyler and the status bar mode, and holds
 * code, name and role code taken from its intent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import util.StatusBarUtils;

import router.ActivityStyler;

public class SwitchTableAct extends BaseMyActivity {


    /**
     * Package-private so the generated param injector in this package can assign these fields from
     * the intent extras.
     */
    String code;
    String name;
    String roleCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        StatusBarUtils.setLightMode(this, false);


    }

}
