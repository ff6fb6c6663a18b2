/*
 * Shows a centered popup for entering an amount and a required remark, and offers earlier remarks
 * as tappable tags. The constructor builds the binding, wires clicks and tags in init, fills the
 * description and price label, then sizes the window. show dims the activity; dismiss hides the
 * keyboard and restores the activity's opacity. Remark history is a JSON string list kept in
 * CacheManager under KEY_TAG_LIST: it is read once when the window is built, and on each confirm
 * it is written back with the new remark appended if it is not already present. On confirm the
 * listener receives the entered amount, not the remark.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.databinding.PopupPayDeBinding;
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

//挂账
public class PayDeWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View mContentView;
    private PopupPayDeBinding mBinding;
    private OnSiteClickListener mListener;
    private LayoutInflater layoutInflater;
    /**
     * Remark history behind the tag adapter. init replaces it with the parsed cache, and Gson
     * yields null for a null string, so onClick recreates the list before adding to it.
     */
    private List<String> tagList = new ArrayList<> ();

    /**
     * The binding is created first because init, the description text and setData all write
     * through mBinding; window sizing comes last.
     */
    public PayDeWindow ( Activity activity, String des, String price, OnSiteClickListener listener) {
        this.activity = activity;
        this.mListener = listener;
        mContentView = View.inflate ( activity, R.layout.popup_pay_de, null );
        mBinding = PopupPayDeBinding.bind ( mContentView );
        init ();
        mBinding.tvDes.setText ( des);
        setData ( price);
        setPopupWindow ();
    }



    private void init() {
        layoutInflater = LayoutInflater.from ( activity );

        mBinding.imgClose.setOnClickListener ( this );
        mBinding.etPrice.setBackground ( DrawableUtils.normalBackground ( R.dimen.px4dp ) );
        mBinding.tvConfirm.setOnClickListener ( this );
        mBinding.tvConfirm.setBackground ( DrawableUtils.primaryBackground ( R.dimen.px4dp ) );
        mBinding.etRemark.setBackground ( DrawableUtils.colorBackground ( R.dimen.px4dp, R.color.color_black_6 ));

        // The cached string is parsed as an ArrayList of strings; a stored value such as
        // ["VIP","no change"] yields two tags.
        String json = CacheManager.getInstance().getCache().getString ( "KEY_TAG_LIST" );
        tagList = new Gson ().fromJson ( json, new TypeToken<ArrayList<String>> () {
        }.getType () );


        // Each tag inflates item_table without attaching it to the flow layout, then gives its
        // tv_content text the button text colour and a rounded background.
        mBinding.flowTags.setAdapter ( new TagAdapter<String> ( tagList ) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                LinearLayout layout = (LinearLayout) layoutInflater.inflate ( R.layout.item_table, mBinding.flowTags, false );
                TextView textView = layout.findViewById ( R.id.tv_content );
                textView.setTextColor ( activity.getResources ().getColor ( R.color.button_text_color ) );
                textView.setBackground ( DrawableUtils.normalBackground ( R.dimen.px20dp ) );
                textView.setText ( tag );
                return layout;
            }
        } );
        mBinding.flowTags.setOnTagClickListener ( new TagFlowLayout.OnTagClickListener () {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The bounds check skips positions past the list's end; tapping the second of two
                // tags copies it into the remark field and replaces any text already there.
                if (EmptyUtils.isNotEmpty ( tagList ) && tagList.size () > position) {
                    mBinding.etRemark.setText ( tagList.get ( position ) );
                }
                return false;
            }
        } );
    }

    private void setPopupWindow() {

        DisplayMetrics outMetrics = new DisplayMetrics ();
        WindowManager wm = activity.getWindowManager ();
        wm.getDefaultDisplay ().getMetrics ( outMetrics );
        // The popup takes six sevenths of the screen width with integer division: a width of 1920
        // px gives 11520 / 7 = 1645 px. Height wraps the content.
        int width = outMetrics.widthPixels * 6 / 7;
        this.setHeight ( ViewGroup.LayoutParams.WRAP_CONTENT );
        this.setWidth ( width );
        this.setContentView ( mContentView );
        this.setOutsideTouchable ( false );
        // Focusable together with INPUT_METHOD_NEEDED lets the amount and remark fields raise the
        // soft keyboard, and ADJUST_RESIZE makes the popup resize when the keyboard appears.
        this.setFocusable ( true );
        this.setInputMethodMode ( PopupWindow.INPUT_METHOD_NEEDED );
        this.setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the popup's views still have their window token.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService ( Context.INPUT_METHOD_SERVICE );
        if (imm != null) {
            imm.hideSoftInputFromWindow ( mBinding.flowTags.getWindowToken (), 0 );
        }
        super.dismiss ();
        // The dim applied in show is undone only after the popup is gone.
        WindowAlpha.setAlpha ( activity, 1f );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.img_close:
            case R.id.tv_cancel:
                dismiss ();
                break;
            case R.id.tv_confirm:
                // Confirm needs a non-empty remark. The amount passed to the listener is not
                // checked, so it can be an empty string.
                String msg  = mBinding.etRemark.getText().toString();
                if(EmptyUtils.isEmpty(msg)){
                    ToastUtils.showLong("请输入备注");
                    return;
                }
                if (mListener != null) {
                    mListener.onAttrSubmit ( getPrice () );
                }

                if (EmptyUtils.isNotEmpty ( msg )) {
                    boolean isHave = false;
                    if (tagList == null) {
                        tagList = new ArrayList<> ();
                    }

                    // A remark already in the list is not added again, so each remark appears
                    // once; the list is saved in either case.
                    if (EmptyUtils.isNotEmpty ( tagList )) {
                        for(String item : tagList){
                            if (TextUtils.equals(item,msg)) {
                                isHave = true;
                            }
                        }
                    }

                    if (!isHave) {
                        tagList.add ( msg );
                    }

                    CacheManager.getInstance().getCache ().putString ( "KEY_TAG_LIST", new Gson ().toJson ( tagList ) );
                }

                dismiss ();
                break;

        }
    }

    public void show(final View parent) {

        if (isShowing ()) {
            return;
        }

        // Returning early while showing keeps a repeated call from dimming again. The background
        // is set to half opacity before the popup appears.
        WindowAlpha.setAlpha ( activity, 0.5f );
        this.showAtLocation ( parent, Gravity.CENTER, 0, 0 );
    }

    private void setData(String price) {

        // Only the label gets the price, with a ¥ prefix; etPrice is not filled here, so getPrice
        // returns only what the user typed.
        mBinding.tvPrice.setText ( "¥" + price );
    }

    public String getPrice() {
        return mBinding.etPrice.getText ().toString ();
    }



    public interface OnSiteClickListener {
        void onAttrSubmit(String price);
    }
}
