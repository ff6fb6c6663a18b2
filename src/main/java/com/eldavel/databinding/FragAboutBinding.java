/*
 * Abstract binding for an about layout: one image and three text views. The constructor stores
 * each in a final public field, so code can set them directly.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPicture;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * The three TextView parameters differ only by name, so callers must pass them in the declared
   * order.
   */
  protected FragAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgPicture,
      android.widget.TextView tvContent,
      android.widget.TextView tvName,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPicture = imgPicture;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }
}
