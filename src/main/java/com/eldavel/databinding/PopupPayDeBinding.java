/*
 * Abstract binding for popup_pay_de holding two EditTexts, a close ImageView, a TagFlowLayout and
 * five TextViews, each kept in a final field set by the constructor. The one-argument bind adds
 * the default component, and the two-argument one binds under the popup_pay_de layout id and casts
 * the result to this type.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views of popup_pay_de under the names PayDeWindow uses: etPrice is et_content, flowTags is tag,
 * tvDes is tv_title.
 */
public abstract class PopupPayDeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TagFlowLayout flowTags;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceS;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvDes;

  /**
   * etPrice and etRemark share a type, as do the five TextViews, so only the subclass's argument
   * order keeps each name on the right view.
   */
  protected PopupPayDeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, EditText etRemark, ImageView imgClose, TagFlowLayout flowTags,
      TextView tvConfirm, TextView tvPrice, TextView tvPriceS, TextView tvRemark, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.imgClose = imgClose;
    this.flowTags = flowTags;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvPriceS = tvPriceS;
    this.tvRemark = tvRemark;
    this.tvDes = tvDes;
  }

  public static PopupPayDeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayDeBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind here is ViewDataBinding's three-argument static method.
    return (PopupPayDeBinding)bind(component, view, R.layout.popup_pay_de);
  }
}
