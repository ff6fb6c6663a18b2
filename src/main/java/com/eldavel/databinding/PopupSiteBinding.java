/*
 * Abstract data-binding base for the popup_site layout, holding its close and top images, recycler
 * view, confirm and title text views as final fields that a subclass constructor sets once. Both
 * bind methods attach to a view that is already inflated, and the one-argument form passes
 * DataBindingUtil's default component to the two-argument form.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.queue.pad.R;

public abstract class PopupSiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView rvRefreshable;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected PopupSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgTop, RecyclerView rvRefreshable, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.rvRefreshable = rvRefreshable;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public static PopupSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.popup_site, because the library picks
    // which binding class to build from that layout id.
    return (PopupSiteBinding)ViewDataBinding.bind(component, view, R.layout.popup_site);
  }
}
