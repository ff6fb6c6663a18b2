/*
 * Popup for an order-wide remark: an EditText plus a flow of chips built from remarks saved
 * earlier in CacheManager. Tapping a chip copies its text into the field. Confirm hands the
 * trimmed text to the listener, saves it as a new chip if it is non-empty and new, and closes the
 * popup. show dims the activity and dismiss restores it and hides the keyboard, so those two must
 * stay paired.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldavel.databinding.PopupSettleremarkBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.queue.pad.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import util.CacheManager;
import util.DrawableUtils;
import util.EmptyUtils;
import util.WindowAlpha;

import java.util.ArrayList;
import java.util.List;

//整单备注
public class SettleRemarkWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View mContentView;
    private PopupSettleremarkBinding mBinding;
    private OnSiteClickListener mListener;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty and is replaced by the saved list when one exists; the adapter and the save in
     * onClick both use this same list.
     */
    private List<String> tagList = new ArrayList<>();

    /**
     * Earlier remarks are offered as chips; confirm hands the typed remark to the listener.
     */
    public SettleRemarkWindow(Activity activity, OnSiteClickListener listener) {
        this.activity = activity;
        this.mListener = listener;
        // The view and binding must exist before init wires them and setPopupWindow installs the
        // view.
        mContentView = View.inflate(activity, R.layout.popup_settleremark, null);
        mBinding = PopupSettleremarkBinding.bind(mContentView);
        init();
        setPopupWindow();
    }

    public interface OnSiteClickListener {
        void onAttrSubmit(String attr);
    }

    private void init() {
        layoutInflater = LayoutInflater.from(activity);
        mBinding.imgClose.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvConfirm.setBackground(DrawableUtils.primaryBackground(R.dimen.px4dp));
        mBinding.etRemark.setBackground(DrawableUtils.colorBackground(R.dimen.px4dp, R.color.color_black_6));

        // Remarks entered before are kept as a JSON array of strings under KEY_REMARK_LIST.
        String json = CacheManager.getInstance().getCache().getString("KEY_REMARK_LIST");
        // When nothing is stored, Gson gives null and the empty list is kept.
        List<String> saved = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (saved != null) {
            tagList = saved;
        }
        mBinding.tagFlow.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // attachToRoot is false, because the returned view is added by the flow layout.
                LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.item_table, mBinding.tagFlow, false);
                TextView textView = layout.findViewById(R.id.tv_content);
                textView.setTextColor(activity.getResources().getColor(R.color.button_text_color));
                textView.setBackground(DrawableUtils.normalBackground(R.dimen.px20dp));
                textView.setText(tag);
                return layout;
            }
        });
        mBinding.tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The chip's text replaces whatever was typed instead of being appended to it.
                mBinding.etRemark.setText(tagList.get(position));
                return false;
            }
        });
    }

    private void setPopupWindow() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is six sevenths of the screen, multiplied first so integer division loses less: a
        // 1280 px wide display gives 7680 / 7 = 1097 px.
        this.setWidth(outMetrics.widthPixels * 6 / 7);
        this.setContentView(mContentView);
        // Focusable with the input method needed, so the remark field can get the keyboard;
        // ADJUST_RESIZE lets the window shrink above the keyboard.
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void dismiss() {
        // Every dismissal, whether by the close icon, by confirm or by the system, restores the
        // activity alpha dimmed in show and hides the keyboard.
        super.dismiss();
        WindowAlpha.setAlpha(activity, 1f);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.tagFlow.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Surrounding spaces are dropped, so "  rush " is sent and saved as "rush".
                String msg = mBinding.etRemark.getText().toString().trim();
                // The listener gets the text even when it is empty.
                if (mListener != null) {
                    mListener.onAttrSubmit(msg);
                }
                // Only non-empty remarks not yet saved are added, so chips stay unique and keep
                // the order in which they were first entered; the whole list is rewritten as JSON
                // each time.
                if (EmptyUtils.isNotEmpty(msg) && !tagList.contains(msg)) {
                    tagList.add(msg);
                    CacheManager.getInstance().getCache().putString("KEY_REMARK_LIST", new Gson().toJson(tagList));
                }
                dismiss();
                break;
        }
    }

    public void show(final View parent) {
        // A second show while the popup is open returns early, leaving the dim and the position as
        // they are.
        if (isShowing()) {
            return;
        }
        // Dimmed before showing; dismiss sets the alpha back to 1.
        WindowAlpha.setAlpha(activity, 0.5f);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
