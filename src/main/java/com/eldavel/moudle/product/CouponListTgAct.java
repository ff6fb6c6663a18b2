/*
 * Hosts the coupon fragment in a container layout and passes it the orderInfo field, which this
 * class only reads; the injector in this package is what assigns it.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class CouponListTgAct extends BaseMyActivity {

    OrderInfoReq orderInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) addFragment(CouponListTgFrag.newInstance(orderInfo), R.id.fl_container);
    }
}
