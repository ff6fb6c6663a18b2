/*
 * Declares the eleven views of the order settlement layout, two RecyclerViews and nine TextViews,
 * as public final fields assigned once by the protected constructor. The parameters are not in
 * name order, since rvPayStyle comes before rvCoupon. FragOrdersettleBindingImpl must therefore
 * pass its slots in exactly this sequence, with rvPayStyle first and tvTitle last.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragOrdersettleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPayStyle;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvProdunceList;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are positional and share types, so swapping two TextViews here or in the caller
   * still compiles but binds the wrong view.
   */
  protected FragOrdersettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPayStyle,
      RecyclerView rvCoupon,
      TextView tvDiscount,
      TextView tvCoupon,
      TextView tvTotalPrice,
      TextView tvPrint,
      TextView tvProdunceList,
      TextView tvRemark,
      TextView tvSettlement,
      TextView tvRealMoney,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPayStyle = rvPayStyle;
    this.rvCoupon = rvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvCoupon = tvCoupon;
    this.tvTotalPrice = tvTotalPrice;
    this.tvPrint = tvPrint;
    this.tvProdunceList = tvProdunceList;
    this.tvRemark = tvRemark;
    this.tvSettlement = tvSettlement;
    this.tvRealMoney = tvRealMoney;
    this.tvTitle = tvTitle;
  }
}
