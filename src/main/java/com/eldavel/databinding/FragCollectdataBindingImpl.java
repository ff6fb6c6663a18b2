// Binding for a layout that no screen binds: it holds only its root view.
package com.eldavel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragCollectdataBindingImpl extends FragCollectdataBinding {
  public FragCollectdataBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Observed-field count 0: the layout binds nothing, so there is nothing to track.
    super(bindingComponent, root, 0);
    // Nulling the tag before setRootTag ensures the root ends up carrying this binding.
    root.setTag(null);
    setRootTag(root);
  }
}
