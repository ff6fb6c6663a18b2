/*
 * Caches child views by id so that each id goes through findViewById only once per holder; get
 * casts the view to whatever type the caller asks for.
 */
package com.eldavel.widget.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that looks up the item's child views by id and keeps them.
 */
public class SRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, so the next call searches for it again.
            views.put(id, view);
        }
        return (V) view;
    }
}
