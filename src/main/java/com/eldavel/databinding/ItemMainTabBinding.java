/*
 * Holds the ImageView and TextView of one layout as public final fields. A subclass looks both up
 * and passes them to the protected constructor, which stores them once ViewDataBinding's setup is
 * done.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgIcon,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }
}
