/*
 * Holds a RecyclerView and four TextViews of one layout as public final fields, so code holding
 * the binding reads them directly instead of looking them up. A subclass finds the views and
 * passes them in through the protected constructor.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragScanplateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvScan;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass the four
   * TextViews in that order.
   */
  protected FragScanplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvScan,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvScan = tvScan;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }
}
