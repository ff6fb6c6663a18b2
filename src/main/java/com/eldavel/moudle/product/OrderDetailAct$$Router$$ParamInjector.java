/*
 * Copies the "code" and "name" intent extras into an OrderDetailAct's orderCode and orderName,
 * keeping each field's current value when its extra is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class OrderDetailAct$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object instance) {
        OrderDetailAct target = (OrderDetailAct) instance;
        Bundle bundle = target.getIntent().getExtras();

        target.orderCode = bundle.getString("code", target.orderCode);
        target.orderName = bundle.getString("name", target.orderName);
    }
}
