/*
 * Gives the queue board's sixteen views typed, public, final handles. They are three
 * SRecyclerViews (srvArea, srvSeat, srvQueue), an ImageView close control, views for account,
 * flash and the closed-queue state, and TextViews for name, version, history, start and end of
 * queue, tvSdqh and tvOperate. FragHomeBindingImpl builds the instance and passes every view to
 * the protected constructor.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldavel.widget.recycler.SRecyclerView;

/**
 * Views of the queue board (frag_home) that HomeFrag reads or wires. Each is set once in the
 * constructor.
 */
public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SRecyclerView srvArea;

  @NonNull
  public final SRecyclerView srvQueue;

  @NonNull
  public final SRecyclerView srvSeat;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEndQueue;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvSdqh;

  @NonNull
  public final TextView tvStartQueue;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vAccount;

  @NonNull
  public final View vFlash;

  @NonNull
  public final View vQueueClosed;

  /**
   * Arguments run in field-name order, not in the slot order FragHomeBindingImpl maps, so srvQueue
   * (slot 11) comes before srvSeat (slot 10). Keeping the two orders matched is what puts each
   * view in the right field.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SRecyclerView srvArea, SRecyclerView srvQueue, SRecyclerView srvSeat,
      TextView tvAccount, TextView tvEndQueue, TextView tvFlash, TextView tvHistory, TextView tvName,
      TextView tvOperate, TextView tvSdqh, TextView tvStartQueue, TextView tvVersion, View vAccount,
      View vFlash, View vQueueClosed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.srvArea = srvArea;
    this.srvQueue = srvQueue;
    this.srvSeat = srvSeat;
    this.tvAccount = tvAccount;
    this.tvEndQueue = tvEndQueue;
    this.tvFlash = tvFlash;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvSdqh = tvSdqh;
    this.tvStartQueue = tvStartQueue;
    this.tvVersion = tvVersion;
    this.vAccount = vAccount;
    this.vFlash = vFlash;
    this.vQueueClosed = vQueueClosed;
  }
}
