/*
 * Shows a modal dialog where the user enters a name for an object: a line with a fixed label and
 * the object name, a text field, a save button and a close icon. Construction inflates the layout,
 * looks up the views and sizes the window; after that, setObjectName fills the label line and
 * getCollectName reads the field. Saving runs the confirm callback and then dismisses, and the
 * close icon only dismisses. show and dismiss print and swallow exceptions, and show is skipped
 * once the owner activity is gone or finishing.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldavel.MyApp;
import com.queue.pad.R;

import util.DrawableUtils;

//采集专用dialog

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private Window window = null;
    private ConstraintLayout cl_content;
    private ImageView iv_close;
    private TextView tv_title, tv_first, tv_second;
    private TextView tv_save;
    private EditText et_name;

    public ConfirmDialog(Activity activity) {
        this(activity, R.style.alert_dialog);
    }

    public ConfirmDialog(Activity activity, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        init();
    }

    private void init() {
        // The layout must be set before initView, since each findViewById there searches it.
        setContentView(R.layout.dialog_confirm);
        initView();
    }

    private void initView() {
        windowDeploy(0, 0);
        cl_content = findViewById(R.id.cl_content);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        et_name = findViewById(R.id.et_name);
        tv_save = findViewById(R.id.tv_save);

        cl_content.setBackground(DrawableUtils.contentBackground());
        tv_save.setBackground(DrawableUtils.primaryBackground(R.dimen.px12dp));
        iv_close.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
        // Full display width from windowDeploy, minus the px82dp inset applied to each side of the
        // decor view.
        paddingLeftAndRight(MyApp.getAppContext().getResources().getDimensionPixelOffset(R.dimen.px82dp));
    }

    public void setObjectName(String name) {
        // Replaces the whole line with the fixed label followed by name; a null name is shown as
        // the text null.
        tv_first.setText("采集对象：" + name);
    }

    public String getCollectName() {
        // Returns the field text as typed, without trimming; an empty field gives an empty string.
        return et_name.getText().toString();
    }

    @Override
    public void show() {
        try {
            // Shows only while an owner activity is set and not finishing; exceptions are printed
            // instead of reaching the caller.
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
     * Applies the animation, a transparent background, full display width and the (x, y) offset;
     * tapping outside never cancels.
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
        if (v.getId() == R.id.tv_first) {
            if (onCancelClickListener != null) onCancelClickListener.onClick(v);
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_save) {
            // The callback runs before dismiss, and dismiss leaves et_name untouched, so the
            // listener can still call getCollectName.
            if (onConfirmClickListener != null) onConfirmClickListener.onClick(v);
            dismiss();
        }
    }

    /**
     * Replaces left and right padding with padding_px and keeps top and bottom; returns this for
     * chaining.
     */
    public ConfirmDialog paddingLeftAndRight(int padding_px) {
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
