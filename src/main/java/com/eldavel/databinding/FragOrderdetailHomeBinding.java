/*
 * Declares the views of an order-detail home layout as public final fields that calling code reads
 * directly: three LinearLayouts, three RecyclerViews and sixteen TextViews. The protected
 * constructor fills them once, and FragOrderdetailHomeBindingImpl calls it with views cast from
 * its id-mapped array. The class has no variables and no setters, so the references never change
 * after construction.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragOrderdetailHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final android.widget.LinearLayout clMember;

  @NonNull
  public final android.widget.LinearLayout llExpand;

  /**
   * No adapter is set on the three RecyclerViews here, so the code that holds the binding must
   * attach one before any list shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvListDiscount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvListSettle;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tvExpand;

  @NonNull
  public final android.widget.TextView tvExpandSs;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPrint;

  @NonNull
  public final android.widget.TextView tvReceivable;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvTable;

  @NonNull
  public final android.widget.TextView tvTableMeal;

  @NonNull
  public final android.widget.TextView tvTel;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The view parameters are positional and many share a type, so swapping two TextView arguments
   * still compiles but binds the wrong views. The order here must match the order the subclass
   * passes.
   */
  protected FragOrderdetailHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clContent,
      android.widget.LinearLayout clMember,
      android.widget.LinearLayout llExpand,
      androidx.recyclerview.widget.RecyclerView rvList,
      androidx.recyclerview.widget.RecyclerView rvListDiscount,
      androidx.recyclerview.widget.RecyclerView rvListSettle,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4,
      android.widget.TextView tvExpand,
      android.widget.TextView tvExpandSs,
      android.widget.TextView tvInfo,
      android.widget.TextView tvName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPrint,
      android.widget.TextView tvReceivable,
      android.widget.TextView tvRemark,
      android.widget.TextView tvTable,
      android.widget.TextView tvTableMeal,
      android.widget.TextView tvTel,
      android.widget.TextView tvTitle) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clMember = clMember;
    this.llExpand = llExpand;
    this.rvList = rvList;
    this.rvListDiscount = rvListDiscount;
    this.rvListSettle = rvListSettle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvExpand = tvExpand;
    this.tvExpandSs = tvExpandSs;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPrint = tvPrint;
    this.tvReceivable = tvReceivable;
    this.tvRemark = tvRemark;
    this.tvTable = tvTable;
    this.tvTableMeal = tvTableMeal;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }
}
