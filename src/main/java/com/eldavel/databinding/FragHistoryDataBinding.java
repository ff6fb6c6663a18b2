/*
 * Holds the history screen's views as final public fields: a keyword box, start and end time
 * fields, search and reset actions, a filter box, a close view, a list, a TextTabView, and
 * tvStatue and vTableType. FragHistoryDataBindingImpl supplies every reference through the
 * protected constructor, which is the only place these final fields are assigned.
 */
package com.eldavel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragHistoryDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final com.eldavel.widget.app.TextTabView pageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEndtime;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvStatue;

  @NonNull
  public final android.view.View vClose;

  @NonNull
  public final android.view.View vFilterBox;

  @NonNull
  public final android.widget.TextView vTableType;

  /**
   * Views arrive sorted by field name rather than by position on screen. The subclass must cast
   * each slot to the type expected at the same position, for example a TextTabView for pageView.
   */
  protected FragHistoryDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyword,
      com.eldavel.widget.app.TextTabView pageView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvEndtime,
      android.widget.TextView tvReset,
      android.widget.TextView tvSearch,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvStatue,
      android.view.View vClose,
      android.view.View vFilterBox,
      android.widget.TextView vTableType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.pageView = pageView;
    this.recyclerView = recyclerView;
    this.tvEndtime = tvEndtime;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvStatue = tvStatue;
    this.vClose = vClose;
    this.vFilterBox = vFilterBox;
    this.vTableType = vTableType;
  }
}
