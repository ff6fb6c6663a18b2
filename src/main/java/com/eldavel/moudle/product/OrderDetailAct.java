/*
 * Hosts the order detail screen by setting the container layout and router styling, then placing
 * an OrderDetailFrag built from orderCode and orderName into fl_container.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class OrderDetailAct extends BaseMyActivity {

    // filled from the "code" and "name" extras by the router's param injector
    String orderCode;
    String orderName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);

        // Skipped on a restore because the fragment manager brings the fragment back itself;
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(OrderDetailFrag.newInstance(orderCode, orderName), R.id.fl_container);
        }
    }

}
