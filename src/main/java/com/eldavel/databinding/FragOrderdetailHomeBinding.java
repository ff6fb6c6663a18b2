package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragOrderdetailHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout a;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView d;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.TextView r;

  @NonNull
  public final android.widget.TextView s;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.TextView v;

  protected FragOrderdetailHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout a,
      android.widget.LinearLayout b,
      android.widget.LinearLayout c,
      androidx.recyclerview.widget.RecyclerView d,
      androidx.recyclerview.widget.RecyclerView e,
      androidx.recyclerview.widget.RecyclerView f,
      android.widget.TextView g,
      android.widget.TextView h,
      android.widget.TextView i,
      android.widget.TextView j,
      android.widget.TextView k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p,
      android.widget.TextView q,
      android.widget.TextView r,
      android.widget.TextView s,
      android.widget.TextView t,
      android.widget.TextView u,
      android.widget.TextView v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
  }
}
