/*
 * Keeps the items in a private list that RecyclerView reads count and items from; the subclass
 * supplies a layout per view type and binds each item into an SRecyclerViewHolder. setData copies
 * the given references, so later changes to the caller's list are not seen until setData runs
 * again.
 */
package com.eldavel.widget.recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items: the subclass names the item layout and binds one item.
 */
public abstract class SRecyclerAdapter<T> extends RecyclerView.Adapter<SRecyclerViewHolder> {
    protected final Activity mActivity;
    private final List<T> list = new ArrayList<>();

    public SRecyclerAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @LayoutRes
    public abstract int getLayoutId(ViewGroup parent, int viewType);

    public abstract void onBindData(SRecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public SRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving
        // the adding of the view to RecyclerView.
        return new SRecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(parent, viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SRecyclerViewHolder holder, int position) {
        onBindData(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the live list: changes made through it reach the screen only after a notify call.
     */
    public List<T> getList() {
        return list;
    }

    public void setData(List<T> data) {
        list.clear();
        // A null list simply leaves the adapter empty.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }
}
