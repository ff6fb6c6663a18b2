/*
 * Gives each item the same offset on all four sides, whatever its position or the span count.
 */
package com.liuwq.base.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (in px) between the items of a list or grid: half of it on every side of
 * each item.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Two neighbours together make one full space, while the outer rim gets half; an odd space
        // loses a pixel, so 9 gives 4 per side and gaps of 8.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
