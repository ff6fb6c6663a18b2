/*
 * Abstract binding holding an ImageView emptyView, a RecyclerView, a SmartRefreshLayout and a
 * plain View vLine, each set once by the constructor and final afterwards.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshableRvBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View vLine;

  /**
   * vLine takes any View, so only the subclass's argument order keeps another view from landing
   * there.
   */
  protected RefreshableRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vLine = vLine;
  }
}
