/*
 * Holds final references to an item layout's SRecyclerView and TextView. A subclass that has
 * located the views fills them once through the protected constructor, and callers read them
 * directly afterwards.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldavel.widget.recycler.SRecyclerView;

public abstract class ItemTypeBinding extends ViewDataBinding {
  @NonNull
  public final SRecyclerView srvTable;

  @NonNull
  public final TextView tvContent;

  protected ItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SRecyclerView srvTable, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srvTable = srvTable;
    this.tvContent = tvContent;
  }
}
