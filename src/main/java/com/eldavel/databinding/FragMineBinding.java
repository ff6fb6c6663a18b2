/*
 * Holds nine views of its layout as final public fields: the Button btnLogOut, the plain Views
 * statusBarView and viewHeaderBg, and six TextViews. FragMineBindingImpl supplies all of them
 * through the protected constructor, the only place they are assigned.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogOut;

  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.TextView tvAbout;

  @NonNull
  public final android.widget.TextView tvChangePwd;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvOption;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.view.View viewHeaderBg;

  /**
   * Arguments are sorted by field name, so btnLogOut comes first even though its slot is 9. The
   * subclass must pass a Button there and plain Views for statusBarView and viewHeaderBg.
   */
  protected FragMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogOut,
      android.view.View statusBarView,
      android.widget.TextView tvAbout,
      android.widget.TextView tvChangePwd,
      android.widget.TextView tvNickName,
      android.widget.TextView tvOption,
      android.widget.TextView tvPhone,
      android.widget.TextView tvVersion,
      android.view.View viewHeaderBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.statusBarView = statusBarView;
    this.tvAbout = tvAbout;
    this.tvChangePwd = tvChangePwd;
    this.tvNickName = tvNickName;
    this.tvOption = tvOption;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
    this.viewHeaderBg = viewHeaderBg;
  }
}
