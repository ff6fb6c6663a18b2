/*
 * Abstract binding for the login layout. The constructor takes each view, already found by a
 * subclass, and stores it once in a final public field, so screens use the views directly with no
 * lookup. The binding component, root and observed-field count pass straight on to
 * ViewDataBinding.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etPwd;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tvForgetPwd;

  @NonNull
  public final android.widget.TextView tvTextLogin;

  @NonNull
  public final android.view.View viewStatusBar;

  /**
   * Parameters are positional: etAccount and etPwd are both EditText, and tv1, tvForgetPwd and
   * tvTextLogin are all TextView. Swapping two of them still compiles, but puts views in the wrong
   * fields.
   */
  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      android.widget.EditText etAccount,
      android.widget.EditText etPwd,
      android.widget.TextView tv1,
      android.widget.TextView tvForgetPwd,
      android.widget.TextView tvTextLogin,
      android.view.View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.tv1 = tv1;
    this.tvForgetPwd = tvForgetPwd;
    this.tvTextLogin = tvTextLogin;
    this.viewStatusBar = viewStatusBar;
  }
}
