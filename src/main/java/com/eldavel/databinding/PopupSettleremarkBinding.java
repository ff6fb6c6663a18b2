/*
 * Declares the six views of the popup_settleremark layout as public final fields and offers static
 * bind methods for a view already inflated from that layout. Subclasses fill the fields once
 * through the protected constructor. The one-argument bind passes DataBindingUtil's default
 * component to the two-argument form, which looks the binding up by layout id and casts it.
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

public abstract class PopupSettleremarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in name order, not layout order, so a subclass must pass each view in this
   * exact position.
   */
  protected PopupSettleremarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemark, ImageView imgClose, TagFlowLayout tagFlow, TextView tvConfirm,
      TextView tvRemark, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.imgClose = imgClose;
    this.tagFlow = tagFlow;
    this.tvConfirm = tvConfirm;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  public static PopupSettleremarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSettleremarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSettleremarkBinding)bind(component, view, R.layout.popup_settleremark);
  }
}
