/*
 * Abstract binding for the password-reset form: five edit texts, two buttons, three image views
 * and five bare views, v1 to v5. The constructor stores each view once in a final public field.
 * There are no variables, so code reads and writes these views directly rather than through bound
 * expressions.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnReset;

  @NonNull
  public final android.widget.Button btnSendCode;

  @NonNull
  public final android.widget.EditText editConfirmPwd;

  @NonNull
  public final android.widget.EditText editImgCode;

  @NonNull
  public final android.widget.EditText editMobile;

  @NonNull
  public final android.widget.EditText editNewPwd;

  @NonNull
  public final android.widget.EditText editPhoneCode;

  @NonNull
  public final android.widget.ImageView imgCode;

  @NonNull
  public final android.widget.ImageView imgConfirmPwd;

  @NonNull
  public final android.widget.ImageView imgNewPwd;

  /**
   * v1 to v5 are typed only as View, so their role is set by the layout, not by anything here.
   */
  @NonNull
  public final android.view.View v1;

  @NonNull
  public final android.view.View v2;

  @NonNull
  public final android.view.View v3;

  @NonNull
  public final android.view.View v4;

  @NonNull
  public final android.view.View v5;

  /**
   * Fifteen positional parameters, many sharing a type: five EditText, three ImageView and five
   * View. A swapped argument compiles and quietly binds the wrong view, so the order must match
   * the one the subclass passes.
   */
  protected FragChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnReset,
      android.widget.Button btnSendCode,
      android.widget.EditText editConfirmPwd,
      android.widget.EditText editImgCode,
      android.widget.EditText editMobile,
      android.widget.EditText editNewPwd,
      android.widget.EditText editPhoneCode,
      android.widget.ImageView imgCode,
      android.widget.ImageView imgConfirmPwd,
      android.widget.ImageView imgNewPwd,
      android.view.View v1,
      android.view.View v2,
      android.view.View v3,
      android.view.View v4,
      android.view.View v5) {
    // The super call must come first, so ViewDataBinding gets the component, root and field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.btnSendCode = btnSendCode;
    this.editConfirmPwd = editConfirmPwd;
    this.editImgCode = editImgCode;
    this.editMobile = editMobile;
    this.editNewPwd = editNewPwd;
    this.editPhoneCode = editPhoneCode;
    this.imgCode = imgCode;
    this.imgConfirmPwd = imgConfirmPwd;
    this.imgNewPwd = imgNewPwd;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
  }
}
