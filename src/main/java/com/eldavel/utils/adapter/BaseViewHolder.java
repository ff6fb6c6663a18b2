/*
 * Wraps one RecyclerView row and caches its child views by ID, so repeated binds of a recycled row
 * look each view up only once.
 */
package com.eldavel.utils.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    //缓存View
    private final SparseArray<View> viewCache;
    public View rootView;

    private final HashSet<Integer> pendingIds;

    private final HashSet<Integer> visibleIds;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<>();
        pendingIds = new HashSet<>();
        visibleIds = new HashSet<>();
    }


    /**
     * 优化 findViewById 的缓存
     */
    public <T extends View> T findCachedView(int viewId) {
        View view = viewCache.get(viewId);
        // A null entry means not yet looked up; if findViewById returns null, null is cached and
        // the search repeats on the next call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails at the caller's assignment.
        return (T) view;
    }
}
