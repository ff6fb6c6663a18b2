/*
 * Turns the queue board's view tree into the sixteen references FragHomeBinding exposes. The
 * public constructor asks mapBindings for a 17-slot array. The private one casts each slot into
 * the base class, keeps the LinearLayout root from slot 0, attaches this binding to it and calls
 * invalidateAll. The dirty flag then runs its usual cycle: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.eldavel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.queue.pad.R;

/**
 * Binds the queue board layout. No variables or observed fields are bound.
 */
public class FragHomeBindingImpl extends FragHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 follow this table, one per id, with 0 kept for the root, which is why the
        // constructor passes 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.v_account, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.v_flash, 5);
        sViewsWithIds.put(R.id.tv_flash, 6);
        sViewsWithIds.put(R.id.tv_history, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.srv_area, 9);
        sViewsWithIds.put(R.id.srv_seat, 10);
        sViewsWithIds.put(R.id.srv_queue, 11);
        sViewsWithIds.put(R.id.v_queue_closed, 12);
        sViewsWithIds.put(R.id.tv_start_queue, 13);
        sViewsWithIds.put(R.id.tv_end_queue, 14);
        sViewsWithIds.put(R.id.tv_sdqh, 15);
        sViewsWithIds.put(R.id.tv_operate, 16);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Has nothing to push to views. It only clears the flag under the lock shared with
     * invalidateAll and hasPendingBindings, so a pending check returns false afterwards.
     */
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

    /**
     * Any variable id is answered true, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        return variableSet;
    }

    public FragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragHomeBinding's field order; for example the second argument, srvArea,
        // reads slot 9 because R.id.srv_area was put at 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.eldavel.widget.recycler.SRecyclerView) bindings[9]
            , (com.eldavel.widget.recycler.SRecyclerView) bindings[11]
            , (com.eldavel.widget.recycler.SRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
