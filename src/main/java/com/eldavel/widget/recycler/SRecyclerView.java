/*
 * Adds a grid spacing decoration to a plain RecyclerView, working out each cell's offsets from its
 * column so that all columns end up the same width.
 */
package com.eldavel.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used by the app's lists.
 */
public class SRecyclerView extends RecyclerView {
    public SRecyclerView(Context context) {
        super(context);
    }

    public SRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Spaces the cells of a grid with spanCount columns by spacing px; with includeEdge the outer
     * edges get the spacing too.
     */
    public void addGridSpacingItemDecoration(final int spanCount, final int spacing, final boolean includeEdge) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                // A view without an adapter position, such as one being removed, gets no offsets.
                if (position < 0) {
                    return;
                }
                // The column is taken as position % spanCount, which matches a grid where every
                // item spans one column.
                int column = position % spanCount;
                if (includeEdge) {
                    // Left and right of every cell add up to the same total, so widths match: with
                    // spanCount 3 and spacing 30 the columns get 30/10, 20/20 and 10/30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                    if (position < spanCount) {
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing;
                } else {
                    // Here the outer sides get nothing: with spanCount 3 and spacing 30 the pairs
                    // are 0/20, 10/10 and 20/0, so each gap between columns is 20+10=30.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    if (position >= spanCount) {
                        outRect.top = spacing;
                    }
                }
            }
        });
    }
}
