// Replaces the Y_DividerItemDecoration library's divider builder (com.yanyusong.y_divideritemdecoration).
package com.yanyusong.y_divideritemdecoration;

import androidx.annotation.ColorInt;

public class Y_DividerBuilder {
    private Y_Divider.SideLine bottomSideLine;

    /**
     * Only the bottom side here; the library sets all four.
     */
    public Y_DividerBuilder setBottomSideLine(boolean isHave, @ColorInt int color, float widthDp,
                                              float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(bottomSideLine);
    }
}
