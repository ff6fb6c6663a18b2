/*
 * Holds ten views of one layout as public final fields so code holding the binding can read and
 * wire them directly: two Buttons, three EditTexts, two ImageViews, a plain View and two
 * TextViews. A subclass locates the views and supplies them through the protected constructor, and
 * nothing here reads or changes them.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragTextLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.Button btnSendCode;

  @NonNull
  public final android.widget.EditText etGraphicCode;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etSmsCode;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView imgCode;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tvOption;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order. The three
   * EditTexts and the two Buttons share types, so a swapped argument still compiles.
   */
  protected FragTextLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      android.widget.Button btnSendCode,
      android.widget.EditText etGraphicCode,
      android.widget.EditText etPhone,
      android.widget.EditText etSmsCode,
      android.widget.ImageView imgClose,
      android.widget.ImageView imgCode,
      android.view.View statusBarView,
      android.widget.TextView tv1,
      android.widget.TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.etGraphicCode = etGraphicCode;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgClose = imgClose;
    this.imgCode = imgCode;
    this.statusBarView = statusBarView;
    this.tv1 = tv1;
    this.tvOption = tvOption;
  }
}
