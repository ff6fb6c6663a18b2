/*
 * Hosts the fragment the router creates under "TextLoginFrag", with a transparent status bar, and
 * lets that fragment reach the activity-scoped LoginVm.
 */
package com.eldavel.moudle.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.eldavel.moudle.BaseMyActivity;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.vm.LoginVm;
import com.google.common.base.Preconditions;
import com.queue.pad.R;

import util.StatusBarUtils;

import router.ActivityStyler;

public class TextLoginAct extends BaseMyActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setStatusBarTransparent(this);

        // Adds the fragment only on first creation, because a recreated activity gets it back from
        // the fragment manager; the cast requires the router to return a Fragment for this name.
        if (savedInstanceState == null) {
            Fragment textLoginFragment = (Fragment) ActivityStyler.build("TextLoginFrag")
                    .createFragment(this);
            addFragment(textLoginFragment, R.id.fl_container);
        }
    }

    /**
     * Same lookup as ResetPwdAct.obtainViewModel: one LoginVm per activity, shared by that
     * activity's fragments.
     */
    public static LoginVm obtainViewModel(FragmentActivity activity) {
        Preconditions.checkNotNull(activity);
        return ViewModelProviders.of(activity, MainVmFactory.getInstance(activity.getApplication())).get(LoginVm.class);
    }

}
