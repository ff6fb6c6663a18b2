/*
 * Copies the intent extras into OrderSettleAct's five string fields. If a key is missing, the
 * field's current value is kept as the default. KEY_ROLE_CODE is stored in roleCode.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class OrderSettleAct$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        com.eldavel.moudle.product.OrderSettleAct t = (com.eldavel.moudle.product.OrderSettleAct) target;
        // Assumes the intent has extras; getExtras returns null when none were set.
        Bundle mBundle = t.getIntent().getExtras();
        t.code = mBundle.getString("code", t.code);
        t.roleCode = mBundle.getString("KEY_ROLE_CODE", t.roleCode);
        t.name = mBundle.getString("name", t.name);
        t.id = mBundle.getString("id", t.id);
        t.villageCode = mBundle.getString("villageCode", t.villageCode);
    }
}
