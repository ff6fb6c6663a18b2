/*
 * Holds ten views of its layout as final public fields: a RecyclerView list and nine TextViews,
 * namely tvAddMenu, tvCheckAcount, tvEditMealNum, tvGive, tvPayPrice, tvProductNum, tvSmartScan,
 * tvSwitchTask and tvTitle. A subclass supplies them through the protected constructor, the only
 * place they are assigned.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragOrderdetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAddMenu;

  @NonNull
  public final android.widget.TextView tvCheckAcount;

  @NonNull
  public final android.widget.TextView tvEditMealNum;

  @NonNull
  public final android.widget.TextView tvGive;

  @NonNull
  public final android.widget.TextView tvPayPrice;

  @NonNull
  public final android.widget.TextView tvProductNum;

  @NonNull
  public final android.widget.TextView tvSmartScan;

  @NonNull
  public final android.widget.TextView tvSwitchTask;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments come in field-name order, from recyclerView to tvTitle. A subclass must pass each
   * view in that position, since swapping two TextViews would still compile and would wire the
   * wrong view.
   */
  protected FragOrderdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAddMenu,
      android.widget.TextView tvCheckAcount,
      android.widget.TextView tvEditMealNum,
      android.widget.TextView tvGive,
      android.widget.TextView tvPayPrice,
      android.widget.TextView tvProductNum,
      android.widget.TextView tvSmartScan,
      android.widget.TextView tvSwitchTask,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAddMenu = tvAddMenu;
    this.tvCheckAcount = tvCheckAcount;
    this.tvEditMealNum = tvEditMealNum;
    this.tvGive = tvGive;
    this.tvPayPrice = tvPayPrice;
    this.tvProductNum = tvProductNum;
    this.tvSmartScan = tvSmartScan;
    this.tvSwitchTask = tvSwitchTask;
    this.tvTitle = tvTitle;
  }
}
