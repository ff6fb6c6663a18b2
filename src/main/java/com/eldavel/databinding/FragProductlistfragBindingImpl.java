/*
 * Builds the product list binding. mapBindings walks the root into an 8-slot array using the id
 * table. The private constructor casts slots 1 to 7 into FragProductlistfragBinding's fields,
 * keeps slot 0 as the LinearLayout root, tags the root and schedules a first pass. mDirtyFlags is
 * the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.eldavel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.queue.pad.R;

/**
 * Binds frag_productlistfrag: seven mapped views, no variables.
 */
public class FragProductlistfragBindingImpl extends FragProductlistfragBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.lv_category, 3);
        sViewsWithIds.put(R.id.lv_product, 4);
        sViewsWithIds.put(R.id.cart_layout, 5);
        sViewsWithIds.put(R.id.tv_produce_num, 6);
        sViewsWithIds.put(R.id.tv_cart_num, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is accepted and its value discarded.
        return variableSet;
    }

    public FragProductlistfragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids, one more than the highest slot number, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragProductlistfragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (lv_product) is cast to PinnedHeaderListView, so a layout that uses another class
        // for that id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (com.eldavel.moudle.product.PinnedHeaderListView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until executeBindings runs, even though nothing is written.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
