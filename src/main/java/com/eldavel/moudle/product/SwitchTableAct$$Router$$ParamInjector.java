/*
 * Copies the "code", "name" and "KEY_ROLE_CODE" intent extras into SwitchTableAct's fields,
 * keeping each field's current value when a key is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class SwitchTableAct$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        SwitchTableAct t = (SwitchTableAct) target;
        Bundle extras = t.getIntent().getExtras();
        t.code = extras.getString("code", t.code);
        t.name = extras.getString("name", t.name);
        t.roleCode = extras.getString("KEY_ROLE_CODE", t.roleCode);
    }

}
