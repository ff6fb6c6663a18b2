/*
 * Concrete binding that gathers the 13 views of frag_couponlist_tg into FragCouponlistTgBinding.
 * sViewsWithIds gives each id a slot from 1 to 13. mapBindings fills a 14-entry array whose slot 0
 * is the LinearLayout root, and the private constructor casts every slot to its field. Since
 * nothing is bound, executeBindings does no view work and only resets the dirty flag.
 */
package com.eldavel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.queue.pad.R;

/**
 * Binds frag_couponlist_tg with 13 mapped views. There are no variables and no observed fields, so only
 * the dirty state changes.
 */
public class FragCouponlistTgBindingImpl extends FragCouponlistTgBinding {

    /**
     * Null means mapBindings has no included layouts to expand.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number here is an index read by the private constructor. Renumbering needs the
        // matching cast changed too, or a ClassCastException or a misplaced view follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_mt, 2);
        sViewsWithIds.put(R.id.tv_dy, 3);
        sViewsWithIds.put(R.id.tv_sc, 4);
        sViewsWithIds.put(R.id.tv_zs, 5);
        sViewsWithIds.put(R.id.code_label, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_heyan, 8);
        sViewsWithIds.put(R.id.code_line, 9);
        sViewsWithIds.put(R.id.rv_tg, 10);
        sViewsWithIds.put(R.id.rv_dy, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.tv_submint, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Holds the same monitor as hasPendingBindings and invalidateAll, so a flag set while
        // clearing is not half seen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true because the flag begins at all ones; it stays true until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // One bit is enough to make work pending; requestRebind then asks for a binding pass that
        // only clears it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          // Every variable id is accepted and its value dropped; the result is always true.
          boolean variableSet = true;
        return variableSet;
    }

    public FragCouponlistTgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the table, not the parameter order: bindings[11] (rv_dy) goes to rvDy,
     * bindings[10] (rv_tg) to rvTg, and bindings[13] (tv_submint) to tvSubmint.
     */
    private FragCouponlistTgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping, then setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty at once, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
