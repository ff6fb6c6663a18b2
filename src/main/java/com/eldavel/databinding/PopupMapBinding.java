/*
 * Declares the five view references of the popup_map layout and offers static bind methods that
 * attach a binding to a view already inflated from it. The one-argument bind supplies
 * DataBindingUtil's default component and defers to the two-argument form.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.queue.pad.R;

public abstract class PopupMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBd;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  protected PopupMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBd, TextView tvGd, TextView tvTx, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBd = tvBd;
    this.tvGd = tvGd;
    this.tvTx = tvTx;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  public static PopupMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.popup_map and casts it, so the view has to come from that
    // layout.
    return (PopupMapBinding)bind(component, view, R.layout.popup_map);
  }
}
