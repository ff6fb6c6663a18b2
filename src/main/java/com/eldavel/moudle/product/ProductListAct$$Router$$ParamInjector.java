/*
 * Copies intent extras into ProductListAct: three strings and the boolean typeCode. When a key is
 * absent, each field keeps its current value, so typeCode stays false.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class ProductListAct$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        com.eldavel.moudle.product.ProductListAct t = (com.eldavel.moudle.product.ProductListAct) target;
        Bundle mBundle = t.getIntent().getExtras();
        t.code = mBundle.getString("code", t.code);
        t.roleCode = mBundle.getString("KEY_ROLE_CODE", t.roleCode);
        t.typeCode = mBundle.getBoolean("typeCode", t.typeCode);
        t.name = mBundle.getString("name", t.name);
    }
}
