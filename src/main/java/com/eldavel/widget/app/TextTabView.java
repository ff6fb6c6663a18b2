/*
 * A pager bar with previous and next buttons, a count label and five numbered page buttons, all
 * inflated from one layout. A click on any of them updates the shared page field, clamping
 * previous and next to 1..total. setPos then relabels the five buttons as a window around that
 * page and highlights the current one. The clicked view is tagged with the new page and passed to
 * the registered listener, so setViewOnlickListener must be called before any click arrives.
 * setTotal sets the page count and hides buttons past it.
 */
package com.eldavel.widget.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.queue.pad.R;

import util.DrawableUtils;

public class TextTabView extends LinearLayout implements View.OnClickListener {
    private View view;

    private TextView tv_last;
    private TextView tv_next;
    private TextView tv_sum;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;


    /**
     * Page count; 1-based like page, and the upper bound for the next button.
     */
    private int total = 1;
    /**
     * Current 1-based page, shared by onClick, setPos and setTotal.
     */
    private int page = 1;

    private View.OnClickListener onClickListener;

    public TextTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.view_msg, this);

        tv_last = view.findViewById(R.id.tv_last);
        tv_sum = view.findViewById(R.id.tv_sum);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv_next = view.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv_last.setOnClickListener(this);

        tv_last.setBackground(DrawableUtils.strokeCorners(R.dimen.px8dp, R.dimen.px0dp, R.dimen.px8dp, R.dimen.px0dp, R.color.white, R.color.gray2, R.dimen.px2dp));
        tv_next.setBackground(DrawableUtils.strokeCorners(R.dimen.px0dp, R.dimen.px8dp, R.dimen.px0dp, R.dimen.px8dp, R.color.white, R.color.gray2, R.dimen.px2dp));
        // Matches the initial page of 1 by highlighting the first button before any setPos call.
        tv1.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv2.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv3.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv4.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv5.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
                try {
                    // The button labels are page numbers set by setPos, so parsing one gives the
                    // real page. If parsing throws, page keeps its old value.
                    page = Integer.parseInt(((TextView) v).getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_next:
                page++;
                // Clamps at the last page. For example, with total 5 and page 5, next leaves page
                // at 5.
                if (page > total) {
                    page = total;
                }
                break;
            case R.id.tv_last:
                page--;
                // Clamps at the first page, so previous on page 1 stays on 1.
                if (page < 1) {
                    page = 1;
                }
                break;
        }
        System.out.println("_______page " + page);
        setPos(page);
        // The listener can read the new page from the clicked view's tag, whichever button was
        // pressed.
        v.setTag(page);
        // Throws if no listener was registered through setViewOnlickListener.
        onClickListener.onClick(v);
    }

    public void setPos(int page) {
        this.page = page;
        System.out.println(page + "_______" + total);
        // Every button is reset to the normal look first, so exactly one of the branches below
        // applies the highlight.
        tv1.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv2.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv3.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv4.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        tv5.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));

        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A87D9));
        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A87D9));
        tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A87D9));
        tv4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A87D9));
        tv5.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4A87D9));

        // With fewer than five pages the labels always stay 1..5
        if (page < 4 || total < 5) {
            tv1.setText("1");
            tv2.setText("2");
            tv3.setText("3");
            tv4.setText("4");
            tv5.setText("5");
            if (page == 1) {
                tv1.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if (page == 2) {
                tv2.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if (page == 4) {
                tv4.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tv3.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        } else {
            // From here on page is at least 4 and total at least 5. At or past the last page the
            // window ends at page. For example, total 10 and page 10 gives labels 6..10 with the
            // fifth highlighted.
            if (page >= total) {
                tv1.setText("" + (page - 4));
                tv2.setText("" + (page - 3));
                tv3.setText("" + (page - 2));
                tv4.setText("" + (page - 1));
                tv5.setText("" + page);
                tv5.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if (page + 1 >= total) {
                tv1.setText("" + (page - 3));
                tv2.setText("" + (page - 2));
                tv3.setText("" + (page - 1));
                tv4.setText("" + page);
                tv5.setText("" + (page + 1));
                tv4.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else if (page < total) {
                tv1.setText("" + (page - 2));
                tv2.setText("" + (page - 1));
                tv3.setText("" + page);
                tv4.setText("" + (page + 1));
                tv5.setText("" + (page + 2));
                tv3.setBackground(DrawableUtils.primaryBackground(R.dimen.px0dp));
                tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    /**
     * total is the page count and sum the item count shown in the label. This method does not call
     * setPos, so labels and highlight change only on the next setPos or click.
     */
    public void setTotal(int total, int sum) {
        tv_sum.setText("共" + sum + "条");
        this.total = total;

        System.out.println(page + "_______" + total);

        // Shows only as many number buttons as there are pages. For example, total 3 keeps buttons
        // one to three and hides four and five.
        tv1.setVisibility(total > 0 ? VISIBLE : GONE);
        tv2.setVisibility(total > 1 ? VISIBLE : GONE);
        tv3.setVisibility(total > 2 ? VISIBLE : GONE);
        tv4.setVisibility(total > 3 ? VISIBLE : GONE);
        tv5.setVisibility(total > 4 ? VISIBLE : GONE);
    }


    /**
     * Stores the single listener that onClick forwards every click to after the page has been
     * updated.
     */
    public void setViewOnlickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
