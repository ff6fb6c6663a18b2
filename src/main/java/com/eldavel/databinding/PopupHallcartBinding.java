/*
 * Abstract binding for popup_hallcart that holds twenty views, each stored once in a final field
 * by the constructor. Callers reach it through bind(View), which passes the default component to
 * the two-argument bind. That overload asks ViewDataBinding for the binding under the
 * popup_hallcart layout id and casts the result to this type. Each field gets whatever view the
 * subclass passes in that argument slot, so the slot, not the field name, decides which layout
 * view it is.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.queue.pad.R;

/**
 * Views of popup_hallcart under the names HallCartWindow uses; the constructor follows the Impl's
 * argument order (etNum is et_content, ivImage iv_product, ivReduce iv_sub, rvProductAttr
 * rv_refreshable, tvSku tv_gg, tvProductName tv_name, tvStartBuy tv_start_num).
 */
public abstract class PopupHallcartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView etNum;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.ImageView ivReduce;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDouble;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFeed;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductAttr;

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
  public final android.widget.TextView tvSku;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSellingPoint;

  @NonNull
  public final android.widget.TextView tvStartBuy;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Several arguments share a type, such as the eleven TextViews, so swapping two in a subclass
   * call would compile yet store each view under the other's name.
   */
  protected PopupHallcartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView etNum,
      android.widget.ImageView imgClose,
      android.widget.ImageView ivAdd,
      android.widget.ImageView ivImage,
      android.widget.ImageView ivReduce,
      androidx.recyclerview.widget.RecyclerView rvDouble,
      androidx.recyclerview.widget.RecyclerView rvFeed,
      androidx.recyclerview.widget.RecyclerView rvProductAttr,
      androidx.recyclerview.widget.RecyclerView rvSku,
      androidx.core.widget.NestedScrollView scroll,
      android.widget.TextView tvCancel,
      android.widget.TextView tvChoice,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvFeed,
      android.widget.TextView tvSku,
      android.widget.TextView tvProductName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSellingPoint,
      android.widget.TextView tvStartBuy,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.imgClose = imgClose;
    this.ivAdd = ivAdd;
    this.ivImage = ivImage;
    this.ivReduce = ivReduce;
    this.rvDouble = rvDouble;
    this.rvFeed = rvFeed;
    this.rvProductAttr = rvProductAttr;
    this.rvSku = rvSku;
    this.scroll = scroll;
    this.tvCancel = tvCancel;
    this.tvChoice = tvChoice;
    this.tvConfirm = tvConfirm;
    this.tvFeed = tvFeed;
    this.tvSku = tvSku;
    this.tvProductName = tvProductName;
    this.tvPrice = tvPrice;
    this.tvSellingPoint = tvSellingPoint;
    this.tvStartBuy = tvStartBuy;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses whatever component DataBindingUtil holds as default, which is null when the app never set
   * one.
   */
  public static PopupHallcartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHallcartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_hallcart, so the library returns this
    // layout's binding; this overload is the one place in the class that names the layout.
    return (PopupHallcartBinding)ViewDataBinding.bind(component, view, R.layout.popup_hallcart);
  }
}
