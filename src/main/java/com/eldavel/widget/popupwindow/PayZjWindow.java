/*
 * Shows a centered popup with a description, a price label and an editable amount prefilled with
 * that price, and hands the amount to a listener on confirm. Confirm calls the listener without
 * validating the amount, then dismisses; close and cancel only dismiss. show dims the activity to
 * half opacity, and dismiss restores it and then hides the soft keyboard.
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

import com.eldavel.bean.item.HallCartItem;
import com.eldavel.databinding.PopupPayXjBinding;
import com.queue.pad.R;

import util.DrawableUtils;
import util.WindowAlpha;

//现金
public class PayZjWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View mContentView;
    private PopupPayXjBinding mBinding;
    private OnSiteClickListener mListener;
    private HallCartItem datas;

    public PayZjWindow(Activity activity, String des, String price, OnSiteClickListener listener) {
        this.activity = activity;
        this.mListener = listener;
        mContentView = View.inflate ( activity, R.layout.popup_pay_xj, null );
        mBinding = PopupPayXjBinding.bind ( mContentView );
        init ();
        mBinding.tvDes.setText ( des);
        setData ( price);
        setPopupWindow ();
    }

    public interface OnSiteClickListener {
        void onAttrSubmit(String total);
    }

    private void init() {
        mBinding.imgClose.setOnClickListener ( this );
        mBinding.etPrice.setBackground ( DrawableUtils.normalBackground ( R.dimen.px4dp ) );

        mBinding.tvConfirm.setOnClickListener ( this );
        mBinding.tvCancel.setOnClickListener ( this );

        mBinding.tvConfirm.setBackground ( DrawableUtils.primaryBackground ( R.dimen.px4dp ) );
        mBinding.tvCancel.setBackground ( DrawableUtils.primaryBackground ( R.dimen.px4dp ) );

    }

    private void setData(String price) {

        mBinding.tvPrice.setText ( "¥" +price);
        // The label and the field both take the price, so an unchanged confirm submits the same
        // string: "30" is shown as ¥30 and submitted as "30".
        mBinding.etPrice.setText ( price);

    }

    private void setPopupWindow() {

        DisplayMetrics outMetrics = new DisplayMetrics ();
        WindowManager wm = activity.getWindowManager ();
        wm.getDefaultDisplay ().getMetrics ( outMetrics );
        // Six sevenths of the screen width with integer division; height wraps the content.
        int width = outMetrics.widthPixels * 6 / 7;
        this.setHeight ( ViewGroup.LayoutParams.WRAP_CONTENT );
        this.setWidth ( width );
        this.setContentView ( mContentView );
        this.setOutsideTouchable ( false );
        this.setFocusable ( true );
        this.setInputMethodMode ( PopupWindow.INPUT_METHOD_NEEDED );
        this.setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
    }

    @Override
    public void dismiss() {
        // The popup is closed and the activity restored before the keyboard is hidden, which is
        // why the activity's decor view token is used rather than a popup view's token.
        super.dismiss ();
        WindowAlpha.setAlpha ( activity, 1f );
        InputMethodManager imm = (InputMethodManager) activity.getSystemService ( Context.INPUT_METHOD_SERVICE );
        if (imm != null) {
            imm.hideSoftInputFromWindow ( activity.getWindow ().getDecorView ().getWindowToken (), 0 );
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.img_close:
            case R.id.tv_cancel:
                dismiss ();
                break;
            case R.id.tv_confirm:
                // The listener gets the raw field text, which may be empty or non-numeric. The
                // popup closes whether or not a listener is set.
                if (mListener != null) {
                    mListener.onAttrSubmit ( getPrice () );
                }

                dismiss ();
                break;

        }
    }

    public void show(final View parent) {

        // Returning early keeps a repeated call from dimming again.
        if (isShowing ()) {
            return;
        }


        WindowAlpha.setAlpha ( activity, 0.5f );
        this.showAtLocation ( parent, Gravity.CENTER, 0, 0 );

    }

    public String getPrice() {
        return mBinding.etPrice.getText ().toString ();
    }

}
