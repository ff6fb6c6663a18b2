/*
 * Abstract binding holding one TextView, tvContent, which a subclass hands to the constructor and
 * which stays fixed for the binding's life.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemType2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  protected ItemType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
