// Binding for a layout that no screen binds: it holds only its root view.
package com.eldavel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Carries no view fields; the constructor passes its three arguments unchanged to ViewDataBinding,
 * so only the root is reachable.
 */
public abstract class FragCollectmydataFqBinding extends ViewDataBinding {
  protected FragCollectmydataFqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
