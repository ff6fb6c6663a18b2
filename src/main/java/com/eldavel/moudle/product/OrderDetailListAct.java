/*
 * Shows an order's detail list by placing OrderDetailListFrag, built from the orderInfo, code and
 * name fields, into fl_container.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class OrderDetailListAct extends BaseMyActivity {
    /**
     * Package-private so that OrderDetailListAct$$Router$$ParamInjector, in the same package, can
     * assign these fields from the intent extras.
     */
    OrderInfoReq orderInfo;
    String code;
    String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (null == savedInstanceState) {
            addFragment(OrderDetailListFrag.newInstance(orderInfo, code, name), R.id.fl_container);
        }
    }

}
