/*
 * Abstract binding for a coupon list: a phone edit text, title, search, cancel and submit text
 * views, a recycler view and an empty view. The constructor stores each view once in a final
 * public field, so code can read them directly.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_couponlist as CouponListFrag uses them.
 */
public abstract class FragCouponlistBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubmint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four TextView parameters in a row are filled by position. Their order here must match the
   * casts the subclass makes, or views land in the wrong fields.
   */
  protected FragCouponlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView,
      EditText etPhone,
      RecyclerView recyclerView,
      TextView tvCancel,
      TextView tvSearch,
      TextView tvSubmint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvSubmint = tvSubmint;
    this.tvTitle = tvTitle;
  }
}
