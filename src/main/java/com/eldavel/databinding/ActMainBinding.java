/*
 * Abstract binding for the main screen. It holds a tab layout with two tab items, a view pager and
 * a divider, each stored once by the constructor in a final public field.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider18;

  @NonNull
  public final com.google.android.material.tabs.TabItem tiHomePage;

  @NonNull
  public final com.google.android.material.tabs.TabItem tiMsg;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * tiHomePage and tiMsg share a type, so the argument order alone decides which field each one
   * lands in.
   */
  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider18,
      com.google.android.material.tabs.TabItem tiHomePage,
      com.google.android.material.tabs.TabItem tiMsg,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider18 = divider18;
    this.tiHomePage = tiHomePage;
    this.tiMsg = tiMsg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
