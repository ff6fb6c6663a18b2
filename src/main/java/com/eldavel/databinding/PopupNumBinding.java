/*
 * Abstract binding for popup_num holding seven views, among them an EditText and an SRecyclerView
 * list, each set once by the constructor. bind(View) goes through the deprecated overload with the
 * default component, which fetches the binding under the popup_num layout id and casts it to this
 * type.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.queue.pad.R;

/**
 * Views of popup_num under the names NumWindow uses; the constructor follows the Impl's argument
 * order (etOther is et_content, rvList srv_content, viewOther tv_input_num).
 */
public abstract class PopupNumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etOther;

  @NonNull
  public final com.eldavel.widget.recycler.SRecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView viewOther;

  @NonNull
  public final android.widget.TextView tvNo;

  @NonNull
  public final android.widget.TextView tvOther;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Argument order must match the subclass call; viewOther, tvNo, tvOther and tvTitle are all
   * TextViews, so a swap would compile unnoticed.
   */
  protected PopupNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etOther,
      com.eldavel.widget.recycler.SRecyclerView rvList,
      android.widget.TextView tvConfirm,
      android.widget.TextView viewOther,
      android.widget.TextView tvNo,
      android.widget.TextView tvOther,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOther = etOther;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.viewOther = viewOther;
    this.tvNo = tvNo;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  public static PopupNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from popup_num, whose generated binding extends this
    // class.
    return (PopupNumBinding)ViewDataBinding.bind(component, view, R.layout.popup_num);
  }
}
