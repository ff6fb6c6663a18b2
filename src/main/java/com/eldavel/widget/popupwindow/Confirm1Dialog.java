/*
 * Shows a modal confirm dialog with a title, a first message line, an optional second line, a
 * close icon and confirm and cancel buttons. The constructors inflate the layout, look up the
 * views and size the window in that order, so setData and setButton can be used any time after
 * construction. A tap on confirm or cancel runs the matching callback first and then dismisses,
 * while the close icon only dismisses. show and dismiss print and swallow exceptions, and show
 * does nothing once the owner activity is gone or finishing.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.MyApp;
import com.queue.pad.R;

import util.DrawableUtils;

public class Confirm1Dialog extends Dialog implements View.OnClickListener {
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private Window window = null;
    private ConstraintLayout cl_content;
    private ImageView iv_close;
    private TextView tv_title, tv_first, tv_second, tv_cancel, tv_save;

    public Confirm1Dialog(Activity activity) {
        this(activity, R.style.alert_dialog);
    }

    /**
     * Records the activity as owner so show can check it later, then builds all views at once.
     */
    public Confirm1Dialog(Activity activity, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        init();
    }

    private void init() {
        // The layout has to be set before initView, because every findViewById there searches it.
        setContentView(R.layout.dialog_confirm1);
        initView();
    }

    private void initView() {
        windowDeploy(0, 0);
        cl_content = findViewById(R.id.cl_content);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_confirm);
        tv_save.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        cl_content.setBackground(DrawableUtils.contentBackground());
        tv_save.setBackground(DrawableUtils.normalBackground(R.dimen.px4dp));
        tv_cancel.setBackground(DrawableUtils.secondaryBackground(R.dimen.px4dp));
        iv_close.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
        // windowDeploy made the window as wide as the display; insetting the decor view by the
        // px82dp dimension on both sides leaves the content that width minus twice the inset.
        paddingLeftAndRight(MyApp.getAppContext().getResources().getDimensionPixelOffset(R.dimen.px82dp));
    }

    /**
     * secondVisibility takes a View constant such as View.VISIBLE or View.GONE; the second line
     * keeps whatever text it already had.
     */
    public void setData(String title, String first, int secondVisibility) {
        tv_title.setText(title);
        tv_first.setText(first);
        tv_second.setVisibility(secondVisibility);
    }

    public void setButton(int saveVisibility, int cancelVisibility) {
        tv_save.setVisibility(saveVisibility);
        tv_cancel.setVisibility(cancelVisibility);
    }

    /**
     * Changes only the two message lines; the title and the second line's visibility stay as they
     * were.
     */
    public void setData(String first, String second) {
        tv_first.setText(first);
        tv_second.setText(second);
    }

    @Override
    public void show() {
        try {
            // The dialog appears only while an owner activity is set and not finishing; otherwise
            // the call does nothing, and an exception from super.show is printed, not thrown.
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
     * Sets the pop-up animation, a transparent background, full display width and the offset (x,
     * y); the constructor passes (0, 0).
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

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View v) {
        // Callbacks run before dismiss, so a listener still sees the dialog showing; with no
        // listener set, the tap only closes it.
        if (v.getId() == R.id.tv_cancel) {
            if (onCancelClickListener != null) onCancelClickListener.onClick(v);
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (onConfirmClickListener != null) onConfirmClickListener.onClick(v);
            dismiss();
        }
    }

    /**
     * Keeps the current top and bottom padding and replaces left and right with padding_px;
     * returns this so calls can be chained.
     */
    public Confirm1Dialog paddingLeftAndRight(int padding_px) {
        View mDecorView = this.getWindow().getDecorView();
        mDecorView.setPadding(padding_px, mDecorView.getPaddingTop(), padding_px, mDecorView.getPaddingBottom());
        return this;
    }

    public interface OnCancelClickListener {
        void onClick(View v);
    }

    public interface OnConfirmClickListener {
        void onClick(View v);
    }
}
