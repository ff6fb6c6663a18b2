/*
 * Draws a section header over the top of the list itself instead of as a child view. The list is
 * its own scroll listener: each onScroll finds the section of the first visible row, then fetches
 * and measures that section's header. It also sets an upward offset when the next header row
 * reaches the pinned one. dispatchDraw then paints the header at that offset after the rows.
 */
package com.eldavel.moudle.product;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a {@link SectionedHeaderAdapter} that keeps the header of the section at the top
 * pinned while its rows scroll, and pushes it up when the next section's header arrives.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener mOnScrollListener;
    private SectionedHeaderAdapter mAdapter;
    /**
     * Null whenever no header should be drawn: no adapter, an empty adapter, or a list header or
     * footer view at the top.
     */
    private View mCurrentHeader;
    /**
     * A change of type between sections makes onScroll pass null rather than the old view as
     * convertView.
     */
    private int mCurrentHeaderViewType = 0;
    /**
     * Either 0 or negative: how far above the top the pinned header is drawn while the next header
     * pushes it.
     */
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mCurrentHeader = null;
        // Any adapter other than a SectionedHeaderAdapter throws ClassCastException here.
        mAdapter = (SectionedHeaderAdapter) adapter;
        super.setAdapter(adapter);
    }

    /** The list keeps listening itself and forwards every call to the given listener. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Converts to an adapter position, e.g. firstVisibleItem 3 with one list header view is
        // adapter row 2.
        int first = firstVisibleItem - getHeaderViewsCount();
        if (mAdapter == null || mAdapter.getCount() == 0 || first < 0 || first >= mAdapter.getCount()) {
            mCurrentHeader = null;
            mHeaderOffset = 0;
            invalidate();
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        int viewType = mAdapter.getSectionHeaderViewType(section);
        // Reuses the old view only when the header type is unchanged, so the adapter never
        // receives a convertView of another type.
        mCurrentHeader = mAdapter.getSectionHeaderView(section,
                mCurrentHeaderViewType != viewType ? null : mCurrentHeader, this);
        mCurrentHeaderViewType = viewType;
        measureHeader(mCurrentHeader);

        // The next section's header pushes the pinned one up once it reaches it.
        mHeaderOffset = 0;
        // Only the nearest following header counts; child i is adapter row first + i. E.g. a 48 px
        // pinned header with the next header's top at 30 gives 30 - 48 = -18, and a top at or
        // below 48 leaves 0.
        for (int i = 1; i < visibleItemCount && first + i < mAdapter.getCount(); i++) {
            if (mAdapter.isSectionHeaderPosition(first + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < mCurrentHeader.getMeasuredHeight()) {
                    mHeaderOffset = next.getTop() - mCurrentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void measureHeader(View header) {
        // Measures again only on a layout request or when the list width has changed, because the
        // header is drawn at exactly the list's width.
        if (header.isLayoutRequested() || header.getMeasuredWidth() != getWidth()) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A positive fixed height is used exactly; match_parent, wrap_content or no params let
            // the header choose its height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // Laid out at 0,0 by hand, because the header is never added to the list and gets no
            // layout pass of its own.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(0, mHeaderOffset);
        // The clip runs in the shifted coordinates, so nothing the header draws spills below its
        // own height onto the rows.
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public interface SectionedHeaderAdapter {
        boolean isSectionHeaderPosition(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    /**
     * Splits a click into a section header click or an item click with its section and the
     * position inside that section.
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            int position = rawPosition;
            // ListView wraps the adapter in a HeaderViewListAdapter when header or footer views
            // exist; e.g. raw position 4 with one header becomes 3.
            if (adapter instanceof HeaderViewListAdapter) {
                position -= ((HeaderViewListAdapter) adapter).getHeadersCount();
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            // The unwrapped adapter must be a SectionedBaseAdapter; an in-section position of -1
            // is handled as a click on the section header.
            SectionedBaseAdapter sectioned = (SectionedBaseAdapter) adapter;
            int section = sectioned.getSectionForPosition(position);
            int inSection = sectioned.getPositionInSection(position);
            if (inSection == -1) {
                onSectionClick(parent, view, section, id);
            } else {
                onItemClick(parent, view, section, inSection, id);
            }
        }

        public abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }
}
