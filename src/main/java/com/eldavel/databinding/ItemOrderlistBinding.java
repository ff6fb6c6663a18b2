/*
 * Holds two LinearLayouts and five TextViews of one layout as public final fields, so code holding
 * the binding can fill and style them directly. A subclass maps the views and passes them through
 * the protected constructor.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderlistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvPayStatus;

  @NonNull
  public final android.widget.TextView tvTable;

  /**
   * Arguments come in alphabetical field order. The five TextViews share a type, so a swapped pair
   * still compiles and shows its text in the wrong view.
   */
  protected ItemOrderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLayout,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView tvAmount,
      android.widget.TextView tvCreateTime,
      android.widget.TextView tvOrderNo,
      android.widget.TextView tvPayStatus,
      android.widget.TextView tvTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.tvAmount = tvAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPayStatus = tvPayStatus;
    this.tvTable = tvTable;
  }
}
