/*
 * Hosts OrderDetailHomeFrag in fl_container and builds it from request, code and name, which the
 * matching injector fills from intent extras; ActivityStyler.apply runs before those fields are
 * read.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class OrderDetailHomeAct extends BaseMyActivity   {

    OrderInfoReq request;
    String code;
    String name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            addFragment(OrderDetailHomeFrag.newInstance(request,code,name),R.id.fl_container);
        }
    }



}
