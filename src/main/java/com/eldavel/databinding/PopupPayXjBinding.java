/*
 * Abstract binding for popup_pay_xj holding one EditText, a close ImageView and five TextViews,
 * stored once by the constructor; bind(View) passes the default component to the deprecated
 * overload, which binds under popup_pay_xj and casts.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.queue.pad.R;

/**
 * Views of popup_pay_xj under the names PayZjWindow uses: etPrice is et_content, tvDes is
 * tv_title.
 */
public abstract class PopupPayXjBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceS;

  @NonNull
  public final TextView tvDes;

  /**
   * Five TextView arguments come in a row, so a reordered subclass call would put tvCancel,
   * tvConfirm or the price texts under the wrong names.
   */
  protected PopupPayXjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView imgClose, TextView tvCancel, TextView tvConfirm,
      TextView tvPrice, TextView tvPriceS, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvPriceS = tvPriceS;
    this.tvDes = tvDes;
  }

  public static PopupPayXjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayXjBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind, the only three-argument overload in reach.
    return (PopupPayXjBinding)bind(component, view, R.layout.popup_pay_xj);
  }
}
