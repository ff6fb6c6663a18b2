package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshableRvBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRefreshable;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlCommon;

  @NonNull
  public final android.view.View vLine;

  protected RefreshableRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgNoData,
      androidx.recyclerview.widget.RecyclerView rvRefreshable,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlCommon,
      android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoData = imgNoData;
    this.rvRefreshable = rvRefreshable;
    this.srlCommon = srlCommon;
    this.vLine = vLine;
  }
}
