/*
 * Adds nothing to SRecyclerAdapter; the subclass still gives getLayoutId and onBindData.
 */
package com.eldavel.widget.recycler;

import android.app.Activity;

/**
 * Plain list adapter: one layout, one bind per item.
 */
public abstract class SSimpleRecyclerAdapter<T> extends SRecyclerAdapter<T> {
    public SSimpleRecyclerAdapter(Activity activity) {
        super(activity);
    }
}
