/*
 * Shows a centered payment popup with an editable amount and an authorization-code field, and
 * reports both to a listener once the amount is a positive number. The amount field starts with
 * the given price. Submitting, by tapping tv_statue or by passing a long enough newline-terminated
 * value to setBarcode, calls the listener and then locks the amount field; the window stays open.
 * setStatue lets the caller change tv_statue's text later. show dims the activity and, after
 * layout, moves focus to the auth code field and hides the keyboard; dismiss restores the opacity.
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

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.item.HallCartItem;
import com.eldavel.databinding.PopupPayBinding;
import com.queue.pad.R;

import util.DrawableUtils;
import util.EmptyUtils;
import util.WindowAlpha;

public class PayWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View mContentView;
    private PopupPayBinding mBinding;
    private OnSiteClickListener mListener;
    private HallCartItem datas;

    public PayWindow(Activity activity,String price,OnSiteClickListener listener) {
        this.activity = activity;
        this.mListener = listener;
        mContentView = View.inflate ( activity, R.layout.popup_pay, null );
        mBinding = PopupPayBinding.bind ( mContentView );
        init ();
        setData ( price);
        setPopupWindow ();
    }

    public interface OnSiteClickListener {
        void onAttrSubmit(String total ,String authCode);
    }

    private void init() {

        mBinding.imgClose.setOnClickListener ( this );
        // tv_statue is both the submit trigger and a status label whose text setStatue replaces.
        mBinding.tvStatue.setOnClickListener ( this );
        mBinding.etAuthCode.setBackground ( DrawableUtils.normalBackground ( R.dimen.px4dp ) );
        mBinding.etPrice.setBackground ( DrawableUtils.normalBackground ( R.dimen.px4dp ) );

    }

    private void setData(String price) {
        mBinding.tvPrice.setText ( "¥" + price);
        // The amount field is prefilled and re-enabled so the user can edit it before the first
        // submit: a price of "25.00" shows ¥25.00, and the field holds 25.00.
        mBinding.etPrice.setText ( price);
        mBinding.etPrice.setEnabled ( true );
    }

    private void setPopupWindow() {

        DisplayMetrics outMetrics = new DisplayMetrics ();
        WindowManager wm = activity.getWindowManager ();
        wm.getDefaultDisplay ().getMetrics ( outMetrics );
        // Six sevenths of the screen width, truncated: 1080 px gives 6480 / 7 = 925 px.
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
        super.dismiss ();
        WindowAlpha.setAlpha ( activity, 1f );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.img_close:
                dismiss ();
                break;
            case R.id.tv_statue:


                // Only an amount above 0 passes. "12" and "12.5" are accepted, while an empty
                // field or letters fail to parse, leave total at 0 and show the toast.
                double total = 0;
                try {
                    total = Double.valueOf(getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //总额判断
                if(total<=0){
                    ToastUtils.showLong("请输入大于0金额");
                    return;
                }

                // The amount is locked only when a listener received it, so it cannot be edited
                // after submission; the popup is not dismissed here.
                if (mListener != null) {
                    mListener.onAttrSubmit (getPrice(),getAuth_code ());
                    mBinding.etPrice.setEnabled ( false );
                }
                break;

        }
    }

    public void show(final View parent) {

        if (isShowing ()) {
            return;
        }


        WindowAlpha.setAlpha ( activity, 0.5f );
        this.showAtLocation ( parent, Gravity.CENTER, 0, 0 );

        // Posting defers the focus change until the popup's views are attached. The keyboard is
        // then hidden through the activity's decor token, so the auth code field takes input with
        // no keyboard covering the screen.
        mBinding.etPrice.post ( new Runnable () {
            @Override
            public void run() {

                //聚焦到授权码输入框并隐藏软键盘
                mBinding.etAuthCode.requestFocus ();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService ( Context.INPUT_METHOD_SERVICE );
                if (imm != null) {
                    imm.hideSoftInputFromWindow (activity.getWindow ().getDecorView ().getWindowToken(), 0);
                }
            }
        } );
    }
    /**
     * trim also drops leading or trailing spaces typed by hand.
     */
    public String getAuth_code() {
        return mBinding.etAuthCode.getText ().toString ().trim ();
    }
    /**
     * Returned untrimmed; Double.valueOf ignores surrounding whitespace, so " 12 " still parses as
     * 12.
     */
    public String getPrice() {
        return mBinding.etPrice.getText ().toString ();
    }

    /**
     * The text is always shown in the field. It is submitted automatically only when it is at
     * least 19 characters long including a trailing newline, a listener exists, and the amount
     * passes the same positive-amount check as the button. The authCode passed on is trimmed of
     * the newline.
     */
    public void setBarcode(String barcode) {
        mBinding.etAuthCode.setText(barcode);

        if(EmptyUtils.isNotEmpty(barcode)){
            // Text that is shorter or has no final newline only fills the field and waits. For
            // example, 18 digits followed by a newline make 19 characters and submit.
            if(barcode.length()>=19&& barcode.endsWith("\n")){
                if(mListener!=null){

                    double total = 0;
                    try {
                        total = Double.valueOf(getPrice());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //总额判断
                    if(total<=0){
                        ToastUtils.showLong("请输入大于0金额");
                        return;
                    }

                    mListener.onAttrSubmit (getPrice(),getAuth_code());
                    mBinding.etPrice.setEnabled ( false );
                }
            }
        }

    }

    /**
     * Only the label text changes; its click listener stays in place, so tapping it still submits.
     */
    public void setStatue( String s) {
        mBinding.tvStatue.setText(s);
    }
}
