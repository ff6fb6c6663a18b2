package com.eldavel.moudle.product;

import android.os.Bundle;

public class OrderDetailAct$$Router$$ParamInjector implements s0.a_2 {

    @Override
    public void a(Object instance) {
        OrderDetailAct target = (OrderDetailAct) instance;
        Bundle bundle = target.getIntent().getExtras();

        // A missing extra leaves the field with its current value.
        target.orderCode = bundle.getString("code", target.orderCode);
        target.orderName = bundle.getString("name", target.orderName);
    }
}
