/*
 * Hosts ResetPwdFrag in a plain container layout and lets that fragment reach the activity-scoped
 * LoginVm.
 */
package com.eldavel.moudle.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;
import com.queue.pad.R;

public class ResetPwdAct extends BaseMyActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            ResetPwdFrag resetPwdFragment = ResetPwdFrag.newInstance();
            addFragment(resetPwdFragment, R.id.fl_container);
        }
    }

    /**
     * Returns the LoginVm scoped to the given activity, so all fragments of that activity share
     * one instance; a null activity makes checkNotNull throw NullPointerException.
     */
    public static LoginVm obtainViewModel(FragmentActivity activity) {
        Preconditions.checkNotNull(activity);
        return ViewModelProviders.of(activity, MainVmFactory.getInstance(activity.getApplication())).get(LoginVm.class);
    }

}
