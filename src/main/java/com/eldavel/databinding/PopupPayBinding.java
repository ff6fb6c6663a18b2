/*
 * Abstract binding for popup_pay with two EditTexts, a close ImageView and four TextViews, all
 * stored once by the constructor; bind(View) supplies the default component and ends in the
 * inherited layout-id bind with popup_pay.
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
 * Views of popup_pay under the names PayWindow uses: etAuthCode is et_content, etPrice is
 * tv_pay_num.
 */
public abstract class PopupPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceS;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTitle;

  /**
   * etAuthCode and etPrice are both EditTexts, so their order in the subclass call decides which
   * field gets which view.
   */
  protected PopupPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, ImageView imgClose, EditText etPrice, TextView tvPrice,
      TextView tvPriceS, TextView tvStatue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.imgClose = imgClose;
    this.etPrice = etPrice;
    this.tvPrice = tvPrice;
    this.tvPriceS = tvPriceS;
    this.tvStatue = tvStatue;
    this.tvTitle = tvTitle;
  }

  public static PopupPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind resolves to ViewDataBinding's static (Object, View, int) method, not
    // this class's overloads, since only it takes three arguments.
    return (PopupPayBinding)bind(component, view, R.layout.popup_pay);
  }
}
