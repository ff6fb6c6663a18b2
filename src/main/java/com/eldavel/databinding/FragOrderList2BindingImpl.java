// Binding for a layout that no screen binds: it holds only its root view.
package com.eldavel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragOrderList2BindingImpl extends FragOrderList2Binding {
  public FragOrderList2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The root's tag is cleared before setRootTag stores this binding on the root; no views are
    // mapped and no flags are kept.
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }
}
