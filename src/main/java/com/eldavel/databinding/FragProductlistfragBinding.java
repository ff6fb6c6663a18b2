/*
 * Exposes seven views of the product list layout as public final fields. The protected constructor
 * sets them once from arguments that FragProductlistfragBindingImpl casts from its id-mapped
 * array. cartLayout is typed as plain View, so callers get only View methods on it. lvProduct is
 * typed com.eldavel.moudle.product.PinnedHeaderListView, so the layout must use that class for the
 * lv_product id.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of frag_productlistfrag (the menu): title, search, category column, dish list and cart badge.
 */
public abstract class FragProductlistfragBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cartLayout;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ListView lvCategory;

  @NonNull
  public final com.eldavel.moudle.product.PinnedHeaderListView lvProduct;

  @NonNull
  public final android.widget.TextView tvCartNum;

  @NonNull
  public final android.widget.TextView tvProduceNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameters run in name order, so the subclass passes slot 5 first for cartLayout and slot
   * 1 last for tvTitle.
   */
  protected FragProductlistfragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cartLayout,
      android.widget.EditText etSearch,
      android.widget.ListView lvCategory,
      com.eldavel.moudle.product.PinnedHeaderListView lvProduct,
      android.widget.TextView tvCartNum,
      android.widget.TextView tvProduceNum,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLayout = cartLayout;
    this.etSearch = etSearch;
    this.lvCategory = lvCategory;
    this.lvProduct = lvProduct;
    this.tvCartNum = tvCartNum;
    this.tvProduceNum = tvProduceNum;
    this.tvTitle = tvTitle;
  }
}
