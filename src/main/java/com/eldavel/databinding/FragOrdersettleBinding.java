package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_ordersettle under the one-letter names OrderSettleFrag uses.
 */
public abstract class FragOrdersettleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  protected FragOrdersettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView b,
      RecyclerView c,
      TextView d,
      TextView e,
      TextView f,
      TextView h,
      TextView i,
      TextView k,
      TextView m,
      TextView n,
      TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.k = k;
    this.m = m;
    this.n = n;
    this.o = o;
  }
}
