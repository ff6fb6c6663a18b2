package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupNumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final com.eldavel.widget.recycler.SRecyclerView srvContent;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvInputNum;

  @NonNull
  public final android.widget.TextView tvNo;

  @NonNull
  public final android.widget.TextView tvOther;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected PopupNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      com.eldavel.widget.recycler.SRecyclerView srvContent,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvInputNum,
      android.widget.TextView tvNo,
      android.widget.TextView tvOther,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.srvContent = srvContent;
    this.tvConfirm = tvConfirm;
    this.tvInputNum = tvInputNum;
    this.tvNo = tvNo;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }
}
