/*
 * Holds the four views of an order-detail list layout, a RecyclerView and three TextViews, as
 * final fields. FragOrderdetailListBindingImpl fills them once through the protected constructor,
 * whose positional parameters must match the order it passes.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragOrderdetailListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvPrint;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragOrderdetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvEmpty,
      android.widget.TextView tvPrint,
      android.widget.TextView tvTitle) {
    // The subclass passes 0 local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }
}
