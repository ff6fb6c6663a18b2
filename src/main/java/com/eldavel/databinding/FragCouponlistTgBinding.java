/*
 * Abstract binding for frag_couponlist_tg: two recycler views, one code edit text, eight text
 * views and two bare views. The constructor stores each one in a final public field, so code can
 * use them without lookups.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_couponlist_tg as CouponListTgFrag uses them.
 */
public abstract class FragCouponlistTgBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final View codeLine;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final RecyclerView rvDy;

  @NonNull
  public final RecyclerView rvTg;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvHeyan;

  @NonNull
  public final TextView tvMt;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvSubmint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZs;

  /**
   * rvDy and rvTg share a type, as do the eight TextViews, so only the argument order keeps each
   * view in its own field. The subclass passes slot 11 as rvDy, ahead of slot 10 as rvTg.
   */
  protected FragCouponlistTgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeLabel,
      View codeLine,
      View emptyView,
      EditText etCode,
      RecyclerView rvDy,
      RecyclerView rvTg,
      TextView tvDy,
      TextView tvHeyan,
      TextView tvMt,
      TextView tvSc,
      TextView tvSubmint,
      TextView tvTitle,
      TextView tvZs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLabel = codeLabel;
    this.codeLine = codeLine;
    this.emptyView = emptyView;
    this.etCode = etCode;
    this.rvDy = rvDy;
    this.rvTg = rvTg;
    this.tvDy = tvDy;
    this.tvHeyan = tvHeyan;
    this.tvMt = tvMt;
    this.tvSc = tvSc;
    this.tvSubmint = tvSubmint;
    this.tvTitle = tvTitle;
    this.tvZs = tvZs;
  }
}
