/*
 * Holds one LiveData for the user role code result and starts no request of its own.
 */
package com.eldavel.net.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.eldavel.bean.res.UpdateUserRoleCodeRes;

import app.api.Resource;

/**
 * Home page data of the "mine" screen. No call of the app fills userRoleCodeResult yet; the
 * screen only observes it.
 */
public class HomePageVm extends AndroidViewModel {
    /**
     * Created without a value, so observers get no callback until something sets one.
     */
    public final MutableLiveData<Resource<UpdateUserRoleCodeRes>> userRoleCodeResult = new MutableLiveData<>();

    public HomePageVm(@NonNull Application application) {
        super(application);
    }
}
