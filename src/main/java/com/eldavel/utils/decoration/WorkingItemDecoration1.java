/*
 * Sets gaps around items in a RecyclerView that must use a GridLayoutManager, otherwise
 * getItemOffsets throws. Offsets come from each item's span index, span size and adapter position:
 * full spacing on edges at the grid's sides, half between columns, and a third above and below
 * single-span items with half for wider ones. Unlike WorkingItemDecoration, the first column
 * always gets the full left gap, even at position 0.
 */
package com.eldavel.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

public class WorkingItemDecoration1 extends RecyclerView.ItemDecoration {
    // 中间的间隔
    private int spacing;

    public WorkingItemDecoration1(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 获取GridLayoutManager
     */
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Throws IllegalArgumentException via Guava when the manager is anything else, including
        // null.
        Preconditions.checkArgument(manager instanceof GridLayoutManager, manager + " unsupported.");
        return (GridLayoutManager) manager;
    }

    /**
     * 获取列数
     */
    private int getSpanCount(@NonNull RecyclerView parent) {
        return getGridLayoutManager(parent).getSpanCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 列数
        int spanCount = getSpanCount(parent);
        // 每个item的间距
        int spacing = this.spacing;

        // 通过 GridLayoutManager.LayoutParams 获取每个Item所占列数 和 所在位置的信息
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // item所占的列数
        int spanSize = params.getSpanSize();
        // item所在的位置
        int spanIndex = params.getSpanIndex();
        // 获取条目在适配器中的位置
        int adapterPosition = parent.getChildAdapterPosition(view);

        // Both branches assign spacing, so position 0 differs from other items only on its right
        // and top sides.
        if (spanIndex == 0) {
            // 第一列左间距为全部
            if (adapterPosition == 0) {
                outRect.left = spacing;
            } else {
                outRect.left = spacing;
            }
        } else {
            // 左间距为一半
            outRect.left = spacing / 2;
        }

        // A full-width header at position 0 with spacing 12 in three columns ends with left 12,
        // right 0, top 0, bottom 6.
        if (spanIndex + spanSize == spanCount) {
            // 最右侧的右间距为全部
            if (adapterPosition == 0) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
        } else {
            // 右间距为一半
            outRect.right = spacing / 2;
        }

        // Zero top applies only to position 0, not to the rest of the first row.
        if (adapterPosition == 0) {
            // 第一行顶部为0
            outRect.top = 0;
        } else if (spanSize == 1) {
            // 一列的 上间距占三分之一
            outRect.top = spacing / 3;
        } else {
            // 除了第一行以外，其他拿一半
            outRect.top = spacing / 2;
        }


        if (spanSize == 1) {
            outRect.bottom = spacing / 3;
        } else {
            outRect.bottom = spacing / 2;
        }
        boolean isRtl = isRtl(parent);
        if (isRtl) {
            // Mirrors left and right for right-to-left layouts, where span index 0 is on the
            // right; the header above becomes left 0, right 12.
            final int start = outRect.left;
            outRect.left = outRect.right;
            outRect.right = start;
        }
    }

    private static boolean isRtl(RecyclerView parent) {
        return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
