package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupHallcartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView etContent;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final android.widget.ImageView ivSub;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDouble;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFeed;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRefreshable;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSku;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvChoice;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvFeed;

  @NonNull
  public final android.widget.TextView tvGg;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSellingPoint;

  @NonNull
  public final android.widget.TextView tvStartNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected PopupHallcartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView etContent,
      android.widget.ImageView imgClose,
      android.widget.ImageView ivAdd,
      android.widget.ImageView ivProduct,
      android.widget.ImageView ivSub,
      androidx.recyclerview.widget.RecyclerView rvDouble,
      androidx.recyclerview.widget.RecyclerView rvFeed,
      androidx.recyclerview.widget.RecyclerView rvRefreshable,
      androidx.recyclerview.widget.RecyclerView rvSku,
      androidx.core.widget.NestedScrollView scroll,
      android.widget.TextView tvCancel,
      android.widget.TextView tvChoice,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvFeed,
      android.widget.TextView tvGg,
      android.widget.TextView tvName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSellingPoint,
      android.widget.TextView tvStartNum,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imgClose = imgClose;
    this.ivAdd = ivAdd;
    this.ivProduct = ivProduct;
    this.ivSub = ivSub;
    this.rvDouble = rvDouble;
    this.rvFeed = rvFeed;
    this.rvRefreshable = rvRefreshable;
    this.rvSku = rvSku;
    this.scroll = scroll;
    this.tvCancel = tvCancel;
    this.tvChoice = tvChoice;
    this.tvConfirm = tvConfirm;
    this.tvFeed = tvFeed;
    this.tvGg = tvGg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSellingPoint = tvSellingPoint;
    this.tvStartNum = tvStartNum;
    this.tvTitle = tvTitle;
  }
}
