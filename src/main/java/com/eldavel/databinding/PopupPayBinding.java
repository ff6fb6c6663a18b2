package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.EditText tvPayNum;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceS;

  @NonNull
  public final android.widget.TextView tvStatue;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected PopupPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.ImageView imgClose,
      android.widget.EditText tvPayNum,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceS,
      android.widget.TextView tvStatue,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imgClose = imgClose;
    this.tvPayNum = tvPayNum;
    this.tvPrice = tvPrice;
    this.tvPriceS = tvPriceS;
    this.tvStatue = tvStatue;
    this.tvTitle = tvTitle;
  }
}
