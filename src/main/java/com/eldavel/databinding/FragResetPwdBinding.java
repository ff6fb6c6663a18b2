/*
 * Declares the ten views of the password reset layout, two Buttons, five EditTexts and three
 * ImageViews, as public final fields assigned once in the protected constructor. The binding
 * stores no text, listeners or variables, so any behaviour must be attached to these fields by the
 * code that holds the binding.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnReset;

  @NonNull
  public final android.widget.Button btnSendCode;

  @NonNull
  public final android.widget.EditText etConfirmPwd;

  @NonNull
  public final android.widget.EditText etGraphicCode;

  @NonNull
  public final android.widget.EditText etMobile;

  @NonNull
  public final android.widget.EditText etNewPwd;

  @NonNull
  public final android.widget.EditText etVerifyCode;

  @NonNull
  public final android.widget.ImageView imgCode;

  @NonNull
  public final android.widget.ImageView imgConfirmPwd;

  @NonNull
  public final android.widget.ImageView imgNewPwd;

  /**
   * The parameters are in name order and positional, so FragResetPwdBindingImpl must pass
   * btnReset's slot first and imgNewPwd's slot last.
   */
  protected FragResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnReset,
      android.widget.Button btnSendCode,
      android.widget.EditText etConfirmPwd,
      android.widget.EditText etGraphicCode,
      android.widget.EditText etMobile,
      android.widget.EditText etNewPwd,
      android.widget.EditText etVerifyCode,
      android.widget.ImageView imgCode,
      android.widget.ImageView imgConfirmPwd,
      android.widget.ImageView imgNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.btnSendCode = btnSendCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etGraphicCode = etGraphicCode;
    this.etMobile = etMobile;
    this.etNewPwd = etNewPwd;
    this.etVerifyCode = etVerifyCode;
    this.imgCode = imgCode;
    this.imgConfirmPwd = imgConfirmPwd;
    this.imgNewPwd = imgNewPwd;
  }
}
