/*
 * Copies the "page" and "meeting" intent extras into a MainActivity, and each field keeps its
 * current value when its extra is missing.
 */
package com.eldavel.moudle;

import android.os.Bundle;

import router.ParamInjector;

public class MainActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        MainActivity t = (MainActivity)target;
        Bundle extras = t.getIntent().getExtras();
        t.page = extras.getInt("page", t.page);
        t.meeting = extras.getBoolean("meeting", t.meeting);
    }
}
