/*
 * Hosts OrderSettleFrag in a plain container layout and hands it the five string fields, which its
 * ParamInjector fills from the intent extras. The class also provides the PatrolVm scoped to an
 * activity, which OrderFrag uses.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.google.common.base.Preconditions;
import com.queue.pad.R;

import router.ActivityStyler;

public class OrderSettleAct extends BaseMyActivity {
    String id, roleCode, name, villageCode;
    String code;

    public static PatrolVm getPatrolVm(FragmentActivity activity) {
        // A null activity fails here with a NullPointerException; for the same activity, every
        // caller gets the same view model instance.
        Preconditions.checkNotNull(activity);
        return ViewModelProviders.of(activity, PatrolVmFactory.getInstance(activity.getApplication()))
                .get(PatrolVm.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // On recreation the FragmentManager restores the existing fragment, so a second one is not
        // added.
        if (null == savedInstanceState) {
            addFragment(OrderSettleFrag.newInstance(code, roleCode, name, id, villageCode), R.id.fl_container);
        }
    }

}
