/*
 * Owns a private copy of the items and tells the RecyclerView of each change; the subclass creates
 * and binds the view holders and reads items through getData.
 */
package com.liuwq.base.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list; the subclass creates and binds the view holders.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> dataList = new ArrayList<>();

    public T getData(int position) {
        return dataList.get(position);
    }

    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = dataList.size();
            dataList.addAll(data);
            // Only the new rows are announced, starting at the old size: adding 3 items to a list
            // of 5 inserts positions 5 to 7, and the existing rows are not rebound.
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
