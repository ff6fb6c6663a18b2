/*
 * Keeps one shared factory per Application and builds LoginVm, MineVm or HomePageVm with it.
 * getInstance double-checks a volatile field and replaces the factory when a different Application
 * is passed.
 */
package com.eldavel.net.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldavel.net.vm.HomePageVm;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.net.vm.MineVm;

/** Creates the login, mine and home-page view models with the application. */
public class MainVmFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile MainVmFactory instance;
    private final Application application;

    private MainVmFactory(Application application) {
        this.application = application;
    }

    public static MainVmFactory getInstance(Application application) {
        if (instance == null || instance.application != application) {
            synchronized (MainVmFactory.class) {
                if (instance == null || instance.application != application) {
                    instance = new MainVmFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel.class itself returns a
        // LoginVm.
        if (modelClass.isAssignableFrom(LoginVm.class)) {
            return (T) new LoginVm(application);
        } else if (modelClass.isAssignableFrom(MineVm.class)) {
            return (T) new MineVm(application);
        } else if (modelClass.isAssignableFrom(HomePageVm.class)) {
            return (T) new HomePageVm(application);
        }
        // Any other class, a subclass of the three included, ends here instead of in
        // NewInstanceFactory's reflective creation.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
