// Replaces the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration): per-item side lines for a RecyclerView.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks {@link #getDivider(int)} for each item's divider, reserves its bottom line below the item
 * and draws it with the line's colour and start/end padding (all sizes in dp).
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    /**
     * Draws bottom lines only; the library also draws the other three sides.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Y_Divider divider = getDivider(position);
            if (divider == null || divider.getBottomSideLine() == null || !divider.getBottomSideLine().isHave()) continue;
            Y_Divider.SideLine line = divider.getBottomSideLine();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + dp2px(parent, line.getWidthDp());
            int left = child.getLeft() - lp.leftMargin + dp2px(parent, line.getStartPaddingDp());
            int right = child.getRight() + lp.rightMargin - dp2px(parent, line.getEndPaddingDp());
            paint.setColor(line.getColor());
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Only a bottom gap is reserved, where the library also reserves room for left, top and right
     * lines.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider != null && divider.getBottomSideLine() != null && divider.getBottomSideLine().isHave()) {
            outRect.set(0, 0, 0, dp2px(parent, divider.getBottomSideLine().getWidthDp()));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Uses the constructor's context, or the list's own when none was given. */
    private int dp2px(View parent, float dp) {
        Context ctx = context != null ? context : parent.getContext();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics()) + 0.5f);
    }
}
