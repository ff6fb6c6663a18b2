/*
 * Exposes the cart layout's views as final public fields that a screen reads after inflating. The
 * abstract class only holds the references. FragHallcartlistBindingImpl fills them from the slots
 * the data binding library maps, so callers use these fields instead of looking views up by id.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of frag_hallcartlist (the cart): lines, totals, remark, no-print toggle, clear and submit.
 */
public abstract class FragHallcartlistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.TextView rbNocd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCart;

  @NonNull
  public final android.widget.TextView tvClear;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvSubmint;

  @NonNull
  public final android.widget.TextView tvSumPrice;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come in field-name order, not layout order. The subclass must pass each view in the
   * matching position, because swapping two TextViews would still compile and would quietly wire
   * the wrong view.
   */
  protected FragHallcartlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRemark,
      android.widget.TextView rbNocd,
      androidx.recyclerview.widget.RecyclerView rvCart,
      android.widget.TextView tvClear,
      android.widget.TextView tvNum,
      android.widget.TextView tvSubmint,
      android.widget.TextView tvSumPrice,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.rbNocd = rbNocd;
    this.rvCart = rvCart;
    this.tvClear = tvClear;
    this.tvNum = tvNum;
    this.tvSubmint = tvSubmint;
    this.tvSumPrice = tvSumPrice;
    this.tvTitle = tvTitle;
  }
}
