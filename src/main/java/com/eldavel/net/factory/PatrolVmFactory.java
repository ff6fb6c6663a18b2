/*
 * Supplies PatrolVm to ViewModelProvider: one process-wide factory keeps the Application given on
 * first use, and create passes that Application to each new PatrolVm.
 */
package com.eldavel.net.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldavel.net.vm.PatrolVm;
import com.google.common.base.Preconditions;

/**
 * Creates PatrolVm with the application it reaches the cashier repository through.
 */
public class PatrolVmFactory implements ViewModelProvider.Factory {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built factory
     * written by another thread.
     */
    private static volatile PatrolVmFactory instance;
    private final Application application;

    private PatrolVmFactory(Application application) {
        this.application = Preconditions.checkNotNull(application);
    }

    /**
     * Double-checked locking: only the first call builds the factory, so an Application passed on
     * any later call is ignored.
     */
    public static PatrolVmFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (PatrolVmFactory.class) {
                if (instance == null) {
                    instance = new PatrolVmFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts PatrolVm and its supertypes such as ViewModel; any other class,
        // a subclass of PatrolVm included, throws.
        if (modelClass.isAssignableFrom(PatrolVm.class)) {
            return (T) new PatrolVm(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
