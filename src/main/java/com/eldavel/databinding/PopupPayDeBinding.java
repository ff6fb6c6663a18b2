package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPayDeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout tag;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceS;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected PopupPayDeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.EditText etRemark,
      android.widget.ImageView imgClose,
      com.zhy.view.flowlayout.TagFlowLayout tag,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceS,
      android.widget.TextView tvRemark,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etRemark = etRemark;
    this.imgClose = imgClose;
    this.tag = tag;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvPriceS = tvPriceS;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }
}
