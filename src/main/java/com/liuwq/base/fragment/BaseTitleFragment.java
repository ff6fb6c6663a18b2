/*
 * Wraps the subclass's content in a vertical layout under a Toolbar created in code, so every such
 * fragment gets a title bar without one in its layout file; the other methods act on that Toolbar.
 */
package com.liuwq.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Fragment with a title bar above the content that inflateContentView returns.
 */
public abstract class BaseTitleFragment extends BaseFragment {
    /**
     * Static, so one call sets the icon for every title fragment; it is read when
     * applyDefaultNavigation runs, and 0 leaves the toolbar's icon as it is.
     */
    private static int defaultNavIcon;
    private Toolbar toolbar;

    public static void setDefaultNavIcon(@DrawableRes int navIcon) {
        defaultNavIcon = navIcon;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(inflater.getContext());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // root is passed so the content's layout params resolve, but the subclass must not attach
        // the view itself, because it is added below.
        View content = inflateContentView(inflater, root, savedInstanceState);
        if (content != null) {
            // Height 0 with weight 1 gives the content all the height left under the toolbar.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return root;
    }

    /**
     * Shows the default navigation icon; a tap on it goes back.
     */
    protected void applyDefaultNavigation() {
        // toolbar exists only after onCreateView, so this method and setTitle must be called from
        // onViewCreated or later.
        if (defaultNavIcon != 0) {
            toolbar.setNavigationIcon(defaultNavIcon);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
    }

    protected void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }
}
