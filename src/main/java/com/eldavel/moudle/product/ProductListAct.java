/*
 * Hosts ProductListFrag in a container layout and forwards code, roleCode, typeCode and name to
 * it. The fragment is added only on first creation and not after a restore.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class ProductListAct extends BaseMyActivity {
    String code, roleCode, name;
    boolean typeCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        if (null == savedInstanceState) {
            addFragment(ProductListFrag.newInstance(code, roleCode, typeCode, name), R.id.fl_container);
        }
    }
}
