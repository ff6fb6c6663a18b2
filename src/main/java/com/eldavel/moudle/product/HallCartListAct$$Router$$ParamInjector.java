/*
 * Copies the four launch extras from the activity's intent into HallCartListAct's fields, and
 * keeps each field's current value when its key is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class HallCartListAct$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        HallCartListAct t = (HallCartListAct) target;
        Bundle extras = t.getIntent().getExtras();
        t.code = extras.getString("code", t.code);
        t.roleCode = extras.getString("KEY_ROLE_CODE", t.roleCode);
        t.name = extras.getString("name", t.name);
        t.typeCode = extras.getBoolean("typeCode", t.typeCode);
    }
}
