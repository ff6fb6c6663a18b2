// Replacement of the flow-layout library's TagAdapter (com.zhy.view.flowlayout), which no registry
// serves: the data of a TagFlowLayout and the view of each tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Has no change notice or preselected tags, unlike the library's adapter.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;

    /** A null list is allowed and gives no tags. */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
