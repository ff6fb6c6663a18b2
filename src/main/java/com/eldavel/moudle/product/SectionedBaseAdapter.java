/*
 * Lays sections out as one flat list of positions, where each section takes a header row followed
 * by its item rows. Each position is mapped back to a section index and an index within the
 * section for the subclass's per-section methods. The section count, per-section counts, total and
 * position lookups are cached. notifyDataSetChanged and notifyDataSetInvalidated clear the caches,
 * so a subclass must call one of them after its data changes. For example, sections of 2 and 3
 * items give 7 rows, with headers at 0 and 3 and items at 1–2 and 4–6.
 */
package com.eldavel.moudle.product;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter
        extends BaseAdapter
        implements PinnedHeaderListView.SectionedHeaderAdapter {

    /**
     * Filled lazily on lookup and valid only until the next notify call.
     */
    private SparseArray<Integer> sectionByPosition = new SparseArray<Integer>();
    private SparseArray<Integer> positionInSectionCache = new SparseArray<Integer>();
    private SparseArray<Integer> countCache = new SparseArray<Integer>();

    /**
     * -1 marks a value that has not been computed yet.
     */
    private int cachedCount = -1;
    private int cachedSectionCount = -1;

    /**
     * Both type offsets are 0, so with the default counts items get type 0 and headers get type 1.
     */
    private static int sectionViewTypeBase = 0;
    private static int itemViewTypeBase = 0;


    /**
     * Walks the sections, each spanning its item count plus one rows. A header row yields -1, and
     * a position past the last row returns 0 without being cached. For sections of 2 and 3 items,
     * position 5 falls in rows 3–6 and yields 5 - 3 - 1 = 1.
     */
    public int getPositionInSection(int position) {
        Integer cachedPositionInSection = positionInSectionCache.get(position);
        if (cachedPositionInSection != null) {
            return cachedPositionInSection.intValue();
        }
        int positionInSection = 0;
        int sectionStart = 0;
        for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
            int sectionEnd = sectionStart + getItemCountInSection(sectionIndex) + 1;
            if (position >= sectionStart && position < sectionEnd) {
                positionInSection = position - sectionStart - 1;
                positionInSectionCache.put(position, positionInSection);
                break;
            }
            sectionStart = sectionEnd;
        }
        return positionInSection;
    }

    /**
     * Asks the subclass once per section until the caches are cleared.
     */
    private int getItemCountInSection(int sectionIndex) {
        Integer cachedCount = countCache.get(sectionIndex);
        if (cachedCount != null)
            return cachedCount.intValue();

        int count = getCountForSection(sectionIndex);
        countCache.put(sectionIndex, count);

        return count;
    }


    /**
     * Uses the same walk as getPositionInSection; positions past the end fall back to section 0
     * and are not cached.
     */
    @Override
    public final int getSectionForPosition(int position) {
        Integer cachedSection = sectionByPosition.get(position);
        if (cachedSection != null)
            return cachedSection.intValue();

        int sectionStart = 0;
        for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
            int sectionSize = getItemCountInSection(sectionIndex) + 1;
            int sectionEnd = sectionStart + sectionSize;
            if (position >= sectionStart && position < sectionEnd) {
                sectionByPosition.put(position, sectionIndex);
                return sectionIndex;
            }
            sectionStart = sectionEnd;
        }
        return 0;
    }


    /**
     * Not cached; true only when position equals a section's first row, and the loop stops early
     * once a section starts past position.
     */
    @Override
    public final boolean isSectionHeaderPosition(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            if (position == sectionStart)
                return true;
            else if (position < sectionStart)
                return false;

            sectionStart += getItemCountInSection(i) + 1;
        }
        return false;
    }


    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getItemCountInSection(i) + 1;
        }
        cachedCount = count;
        return count;
    }


    @Override
    public final Object getItem(int position) {
        int sectionIndex = getSectionForPosition(position);
        return getItemInSection(sectionIndex, getPositionInSection(position));
    }


    @Override
    public final long getItemId(int position) {
        int sectionIndex = getSectionForPosition(position);
        return getItemIdInSection(sectionIndex, getPositionInSection(position));
    }


    private int getSectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        }
        return cachedSectionCount = getSectionCountInternal();
    }


    public abstract int getSectionCountInternal();


    public abstract int getCountForSection(int sectionPosition);


    public abstract Object getItemInSection(int sectionPosition, int itemPosition);


    public abstract long getItemIdInSection(int sectionPosition, int itemPosition);


    @Override
    public abstract View getSectionHeaderView(int sectionPosition, View convertView, ViewGroup parent);


    public abstract View getItemView(int sectionPosition, int itemPosition, View convertView, ViewGroup parent);

    @Override
    public final int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
    }

    // header view types are placed after the item view types
    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeaderPosition(position))
            return getItemViewTypeCount() + getSectionHeaderViewType(getSectionForPosition(position));
        else
            return getItemViewTypeInSection(getSectionForPosition(position), getPositionInSection(position));
    }


    /**
     * Overrides should return a value from 0 to getItemViewTypeCount() - 1, since header types are
     * shifted past that range.
     */
    public int getItemViewTypeInSection(int section, int position) {
        return itemViewTypeBase;
    }


    public int getItemViewTypeCount() {
        return 1;
    }


    @Override
    public int getSectionHeaderViewType(int section) {
        return sectionViewTypeBase;
    }


    public int getSectionHeaderViewTypeCount() {
        return 1;
    }


    /**
     * Header rows go to getSectionHeaderView with the section index; other rows go to getItemView
     * with the section and the index within it.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
        } else {
            return getItemView(getSectionForPosition(position), getPositionInSection(position), convertView, parent);
        }
    }


    @Override
    public void notifyDataSetChanged() {
        // The caches are reset before super is called, so the observers it notifies re-query fresh
        // counts.
        sectionByPosition.clear();
        positionInSectionCache.clear();
        countCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }


    @Override
    public void notifyDataSetInvalidated() {
        sectionByPosition.clear();
        positionInSectionCache.clear();
        countCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }


}
