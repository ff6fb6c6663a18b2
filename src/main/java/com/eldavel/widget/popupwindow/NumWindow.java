/*
 * Shows a centered popup for picking the number of diners: a four-column grid of buttons for 1 to
 * 10, plus a text field for other counts that an extra button reveals. The constructor parses a
 * title and the current count from the content string, then builds the grid with that count
 * preselected or typed into the field. On confirm, a selected grid item takes priority over the
 * field; a count below 1 shows a toast and keeps the popup open, and any other count goes to the
 * listener. show dims the activity to half alpha, and dismiss restores it and hides the soft
 * keyboard.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.NumItem;
import com.eldavel.databinding.PopupNumBinding;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.queue.pad.R;

import util.WindowAlpha;
import util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class NumWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View mContentView; // 视图
    private OnSiteClickListener mListener;
    private OrderAdapte adapter;
    private PopupNumBinding mBinding;
    /**
     * Count parsed from content; it is 0 when none is found or it fails to parse.
     */
    private int meal_num = 0;

    public NumWindow(final Activity activity, String content, OnSiteClickListener mListener) {
        this.activity = activity;
        this.mListener = mListener;

        mContentView = View.inflate(activity, R.layout.popup_num, null);
        mBinding = PopupNumBinding.bind(mContentView);
        // content must contain "(", because a -1 index makes substring throw. Example "A1(4/6)":
        // paren is 2, the title becomes "A1", and "/" at index 4 lies past paren + 1, so meal_num
        // is parsed from "4".
        int paren = content.indexOf("(");
        mBinding.tvTitle.setText(content.substring(0, paren));
        // The count is read only when at least one character sits between "(" and the first "/";
        // with no "/", indexOf gives -1 and the block is skipped.
        if (content.length() > paren && (paren + 1) < content.indexOf("/")) {
            try {
                meal_num = Integer.valueOf(content.substring(paren + 1, content.indexOf("/")));
            } catch (Exception e) {
                meal_num = 0;
                e.printStackTrace();
            }
        }
        init();
        setPopupWindow();
    }

    private void init() {
        mBinding.rvList.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new OrderAdapte(activity);
        mBinding.rvList.setAdapter(adapter);
        mBinding.rvList.addGridSpacingItemDecoration(4, MyApp.getInstance().getResources()
                .getDimensionPixelOffset(R.dimen.px10dp), false);

        List<NumItem> list = new ArrayList<>();
        list.add(new NumItem("1"));
        list.add(new NumItem("2"));
        list.add(new NumItem("3"));
        list.add(new NumItem("4"));
        list.add(new NumItem("5"));
        list.add(new NumItem("6"));
        list.add(new NumItem("7"));
        list.add(new NumItem("8"));
        list.add(new NumItem("9"));
        list.add(new NumItem("10"));
        // Item i holds the count i + 1, so meal_num 4 selects index 3; counts of 11 or more go
        // into the text field instead, and 0 selects nothing.
        if (meal_num > 0 && meal_num < 11)
            list.get(meal_num - 1).setSelected(true);
        else if (meal_num > 0) mBinding.etOther.setText(meal_num + "");
        adapter.setData(list);

        mBinding.etOther.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));
        mBinding.tvConfirm.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));
        mBinding.tvOther.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvOther.setBackground(DrawableUtils.secondaryBackground(R.dimen.px8dp));
    }

    private void setPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Six sevenths of the display width in integer pixels, e.g. 1960 * 6 / 7 = 1680.
        int width = dm.widthPixels * 6 / 7;
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(width);
        this.setContentView(mContentView);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        // Focus and INPUT_METHOD_NEEDED let the text field receive typing and bring up the soft
        // keyboard.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(View view) {
        if (isShowing()) return;
        WindowAlpha.setAlpha(activity, 0.5f);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowAlpha.setAlpha(activity, 1f);
        // The keyboard may have been raised for the text field, so it is hidden using the
        // activity's decor view token once the popup closes.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                int pos = adapter.getSelectedPos();
                // With no item selected, the field text decides; otherwise the index is turned
                // back into its count, e.g. index 2 gives "3".
                String num = (pos < 0) ? mBinding.etOther.getText().toString() : (pos + 1) + "";
                int count = 0;
                try {
                    // Empty or non-numeric text leaves count at 0, so it gets the same toast as a
                    // zero.
                    count = Integer.valueOf(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (count < 1) {
                    ToastUtils.showLong("请选择就餐人数");
                    return;
                }

                // The listener receives num as text, so a typed "07" arrives as "07" even though
                // count was 7.
                if (mListener != null) mListener.onAttrSubmit(num);
                dismiss();
                break;
            case R.id.tv_other:
                // Reveals the field and its divider and hides the tapped button; nothing in this
                // class shows that button again.
                mBinding.viewOther.setVisibility(View.VISIBLE);
                mBinding.etOther.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                break;
        }
    }

    public String getPrice() {
        return mBinding.etOther.getText().toString();
    }

    public interface OnSiteClickListener {
        void onAttrSubmit(String num);
    }

    /**
     * Grid adapter for the count items; the selection state is stored in the NumItem objects
     * themselves.
     */
    private class OrderAdapte extends SSelectedRecyclerAdapter<NumItem> {

        public OrderAdapte(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId(ViewGroup viewGroup, int viewType) {
            return R.layout.item_text_80;
        }

        @Override
        public void onBindData(SRecyclerViewHolder viewHolder, final int position, NumItem item) {
            TextView tv_content = viewHolder.get(R.id.tv_content);
            // Labels each item with its count followed by a fixed unit character.
            tv_content.setText(item.getData() + "人");
            // The selected item gets a white fill with an accent-colored stroke, and the rest get
            // the normal background.
            tv_content.setBackground(item.isSelected() ? DrawableUtils.strokeBackground(R.dimen.px8dp, R.color.white,
                    R.color.color_4A87D9, R.dimen.px4dp) : DrawableUtils.normalBackground(R.dimen.px8dp));
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position to the base adapter's selectItem.
                    selectItem(position);
                }
            });
        }

        public int getSelectedPos() {
            // Returns the index of the first selected item, or -1 when the list is null or nothing
            // is selected; confirm relies on -1 to fall back to the text field.
            if (getList() != null) for (int i = 0; i < getCount(); i++) {
                if (getItem(i).isSelected()) return i;
            }
            return -1;
        }
    }
}
