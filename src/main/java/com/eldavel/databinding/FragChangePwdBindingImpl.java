/*
 * Binds the change password layout: mobile, image code, phone code, new password and confirm
 * password inputs, three image views, two buttons and five plain views, all inside a
 * ConstraintLayout root. The static table maps 15 view ids to slots, and mapBindings fills the
 * array. The private constructor casts the slots in the order that FragChangePwdBinding's
 * constructor takes them. No data is bound, so the dirty flag only records whether executeBindings
 * has run since the last invalidateAll.
 */
package com.eldavel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.queue.pad.R;

public class FragChangePwdBindingImpl extends FragChangePwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With 15 ids in slots 1 to 15 and the root at slot 0, mapBindings needs 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 1);
        sViewsWithIds.put(R.id.edit_mobile, 2);
        sViewsWithIds.put(R.id.v_2, 3);
        sViewsWithIds.put(R.id.edit_img_code, 4);
        sViewsWithIds.put(R.id.img_code, 5);
        sViewsWithIds.put(R.id.v_5, 6);
        sViewsWithIds.put(R.id.edit_phone_code, 7);
        sViewsWithIds.put(R.id.btn_send_code, 8);
        sViewsWithIds.put(R.id.v_3, 9);
        sViewsWithIds.put(R.id.edit_new_pwd, 10);
        sViewsWithIds.put(R.id.img_new_pwd, 11);
        sViewsWithIds.put(R.id.v_4, 12);
        sViewsWithIds.put(R.id.edit_confirm_pwd, 13);
        sViewsWithIds.put(R.id.img_confirm_pwd, 14);
        sViewsWithIds.put(R.id.btn_reset, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by type (buttons first, then edit texts, image views and plain
        // views), so the slot numbers jump around; for example, btn_reset from slot 15 comes
        // before btn_send_code from slot 8. A new view must be cast at its superclass parameter
        // position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the flag under the lock that invalidateAll and executeBindings also take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
