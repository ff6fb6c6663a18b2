/*
 * Drives a fragment's first data load and its EventBus registration from the lifecycle.
 * onViewCreated runs loadData and registers, while onResume, setUserVisibleHint and
 * onHiddenChanged all lead to tryLazyLoad, which fires lazyLoad once per view. onDestroyView
 * unregisters and resets the flag, so a view created again loads again.
 */
package com.liuwq.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. The subclass inflates its view in inflateContentView; loadData runs
 * once the view exists (it observes the view model built there), lazyLoad the first time the
 * fragment is resumed while visible, and useEventBus registers the fragment with EventBus for the
 * lifetime of its view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * True once lazyLoad has run for the current view.
     */
    private boolean lazyLoaded;

    protected abstract View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState);

    /**
     * Registers observers; called right after the view is created.
     */
    protected void loadData() {
    }

    /**
     * First load of the data, called once per view when the fragment becomes visible.
     */
    protected void lazyLoad() {
    }

    protected boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        // The isRegistered check keeps a repeated onViewCreated from registering twice, which
        // EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed does nothing here; onResume tries
        // again later.
        if (isVisibleToUser && isResumed()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments switched with show and hide, where onResume is not called again.
        if (!hidden && isResumed()) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        // The view check stops a trigger that arrives before onCreateView from loading into a
        // missing view.
        if (!lazyLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            // Set before lazyLoad runs, so a trigger fired from inside lazyLoad does not start it
            // a second time.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Checked against EventBus itself rather than useEventBus, so unregister is only called on
        // a registered fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reset so that a view created again for the same fragment, as after a back-stack return,
        // gets its first load again.
        lazyLoaded = false;
        super.onDestroyView();
    }

    protected void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names the activity window, so the
        // keyboard can be hidden anyway.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    protected AlertDialog showAlertDialog(boolean cancelable, @StringRes int message,
                                          @StringRes int positive, @Nullable DialogInterface.OnClickListener positiveListener,
                                          @StringRes int negative, @Nullable DialogInterface.OnClickListener negativeListener,
                                          @Nullable DialogInterface.OnDismissListener dismissListener) {
        // requireContext throws when the fragment is not attached; the dialog is shown at once and
        // also returned so the caller can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setOnDismissListener(dismissListener)
                .create();
        dialog.show();
        return dialog;
    }
}
