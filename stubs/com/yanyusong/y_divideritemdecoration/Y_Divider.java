// Replaces the Y_DividerItemDecoration library's divider value (com.yanyusong.y_divideritemdecoration).
package com.yanyusong.y_divideritemdecoration;

/** The side lines of one item; built by {@link Y_DividerBuilder}. */
public class Y_Divider {
    /**
     * Only the bottom line exists here; the library's divider also has left, top and right side
     * lines.
     */
    private final SideLine bottomSideLine;

    Y_Divider(SideLine bottomSideLine) {
        this.bottomSideLine = bottomSideLine;
    }

    public SideLine getBottomSideLine() {
        return bottomSideLine;
    }

    /** One line: drawn or not, colour, width and start/end padding in dp. */
    public static class SideLine {
        private final boolean isHave;
        private final int color;
        private final float widthDp;
        private final float startPaddingDp;
        private final float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }

        public boolean isHave() {
            return isHave;
        }

        public int getColor() {
            return color;
        }

        public float getWidthDp() {
            return widthDp;
        }

        public float getStartPaddingDp() {
            return startPaddingDp;
        }

        public float getEndPaddingDp() {
            return endPaddingDp;
        }
    }
}
