/*
 * Exposes six views as final public fields: a search EditText with its ImageView, a statusBar
 * View, a TabLayout, a tvUserName label and a ViewPager. FragOrderBindingImpl passes them in
 * through the protected constructor.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Arguments are in field-name order, so the subclass casts slot 3 for etSearch first and slot 6
   * for viewPager last.
   */
  protected FragOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivSearch,
      android.view.View statusBar,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvUserName,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }
}
