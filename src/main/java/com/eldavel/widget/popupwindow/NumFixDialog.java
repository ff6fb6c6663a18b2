/*
 * Shows a modal dialog for entering how many units of an item to return, with a toggle and save
 * and cancel buttons. setNum sets the upper bound and the hint. On save, the field is parsed,
 * values below 1 or above the bound are rejected with a toast, and any other value goes to the
 * confirm listener with the toggle state before the dialog dismisses. The toggle flips a "0"/"1"
 * string and swaps its checkmark icon; that state lives in the instance, so it carries over
 * between shows of the same dialog.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.queue.pad.R;

import util.DrawableUtils;

public class NumFixDialog extends Dialog implements View.OnClickListener {
    private OnCancelClickListener onCancelClickListener;
    private OnFixClickListener onConfirmClickListener;
    private Window window = null;
    private ConstraintLayout cl_content;
    private TextView rb_nocd, tv_cancel, tv_save;
    private EditText et_num;
    /**
     * Toggle state as the string "0" or "1", starting at "0"; it is passed unchanged to
     * onSiteSubmit.
     */
    private String is_print = "0";
    /**
     * Upper bound for the entered count; it stays 0 until setNum runs, and until then every count
     * is rejected.
     */
    private int maxNum;

    public NumFixDialog(Activity activity) {
        this(activity, R.style.alert_dialog);
    }

    public NumFixDialog(Activity activity, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_numfix);
        initView();
    }

    private void initView() {
        windowDeploy(0, 0);
        cl_content = findViewById(R.id.cl_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        rb_nocd = findViewById(R.id.rb_nocd);
        et_num = findViewById(R.id.et_num);
        tv_save = findViewById(R.id.tv_save);

        cl_content.setBackground(DrawableUtils.contentBackground());
        tv_save.setBackground(DrawableUtils.primaryBackground(R.dimen.px12dp));
        tv_cancel.setBackground(DrawableUtils.normalBackground(R.dimen.px12dp));
        et_num.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));
        rb_nocd.setOnClickListener(this);

        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
        // Full display width from windowDeploy, inset by the px82dp dimension on both sides.
        paddingLeftAndRight(MyApp.getAppContext().getResources().getDimensionPixelOffset(R.dimen.px82dp));
    }

    public void setNum(String num) {
        // num must be a plain integer string; anything else makes parseInt throw
        // NumberFormatException to the caller, leaving maxNum and the hint unchanged.
        maxNum = Integer.parseInt(num);
        et_num.setHint("退菜数量不能超过" + maxNum);
    }

    @Override
    public void show() {
        try {
            // Shows only while an owner activity is set and not finishing; exceptions are printed,
            // not thrown.
            if (getOwnerActivity() != null && !getOwnerActivity().isFinishing())
                super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the animation, a transparent background, full display width and the (x, y) offset.
     */
    public void windowDeploy(int x, int y) {
        this.setCanceledOnTouchOutside(false); // 点击窗口外不取消
        window = getWindow(); // 得到对话框的窗口
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent_color);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        wl.x = x; // 这两句设置了对话框的位置
        wl.y = y;
        window.setAttributes(wl);
    }

    public void setOnConfirmClickListener(OnFixClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (onCancelClickListener != null) onCancelClickListener.onClick(v);
            dismiss();
        } else if (v.getId() == R.id.rb_nocd) {
            // Flips between "0" and "1"; the icon is then chosen from the new state.
            is_print = "1".equals(is_print) ? "0" : "1";
            Drawable icon = getContext().getResources().getDrawable("1".equals(is_print) ?
                    R.drawable.icon_choice : R.drawable.icon_unchoice);
            rb_nocd.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        } else if (v.getId() == R.id.tv_save) {
            int num = 0;
            try {
                // Empty or non-numeric text leaves num at 0, which the next check reports as below
                // 1.
                num = Integer.parseInt(et_num.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (num < 1) {
                ToastUtils.showLong("退菜数量不能小于1");
                return;
            }
            try {
                // Example with maxNum 3: "5" is rejected here, while "02" parses to 2, passes both
                // checks and is sent as "2", because the value is rebuilt from num instead of
                // being read from the field.
                if (num > maxNum) {
                    ToastUtils.showLong("退菜数量不能大于商品数量");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showLong("请输入正确数字");
                return;
            }

            // The listener runs before dismiss, so the dialog is still showing when it receives
            // the count and the toggle state.
            if (onConfirmClickListener != null) onConfirmClickListener.onSiteSubmit(String.valueOf(num), is_print);
            dismiss();
        }
    }

    /**
     * Replaces left and right padding with padding_px and keeps top and bottom; returns this for
     * chaining.
     */
    public NumFixDialog paddingLeftAndRight(int padding_px) {
        View mDecorView = getWindow().getDecorView();
        mDecorView.setPadding(padding_px, mDecorView.getPaddingTop(), padding_px, mDecorView.getPaddingBottom());
        return this;
    }

    public interface OnCancelClickListener {
        void onClick(View v);
    }

    /**
     * num is the checked count as a decimal string, and no_cd is the toggle state, "0" or "1".
     */
    public interface OnFixClickListener {
        void onSiteSubmit(String num, String no_cd);
    }
}
