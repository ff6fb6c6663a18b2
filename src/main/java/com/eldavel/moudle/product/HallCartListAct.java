/*
 * Hosts the cart screen: it takes its four launch values, which the router injector fills in, and
 * passes them into a HallCartListFrag that it places in the container layout.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class HallCartListAct extends BaseMyActivity{

    String code;
    String roleCode;
    String name;
    boolean typeCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);

        // The fragment is created only on a first launch, because after recreation the fragment
        // manager restores the existing one, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment targetFrag = HallCartListFrag.newInstance(code, roleCode,name ,typeCode);
            loadFragment(targetFrag, R.id.fl_container);
        }

    }
}
