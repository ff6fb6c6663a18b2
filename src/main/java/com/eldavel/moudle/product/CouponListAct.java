/*
 * Hosts the coupon list screen by filling its container with a CouponListFrag built from the
 * injected order and mode flag.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class CouponListAct extends BaseMyActivity {

    OrderInfoReq orderInfo;
    boolean group;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if(savedInstanceState == null){
            addFragment(CouponListFrag.newInstance(orderInfo,group), R.id.fl_container);
        }
    }
}
