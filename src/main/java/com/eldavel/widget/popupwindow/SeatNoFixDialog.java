/*
 * Shows a dialog with a number label and a close button, themed with alert_dialog unless another
 * theme is given. Construction sets the layout, sizes the window to the display width, styles the
 * content and adds side padding to the decor view; setNo fills the label. show displays the dialog
 * only while an owner activity exists and is not finishing. Both show and dismiss catch and log
 * exceptions instead of throwing them.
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

public class SeatNoFixDialog extends Dialog implements View.OnClickListener {
    private Window window = null;
    private ConstraintLayout cl_content;
    private TextView tv_no;
    private ImageView img_close;

    public SeatNoFixDialog(Activity activity) {
        this(activity, R.style.alert_dialog);
    }

    public SeatNoFixDialog(Activity activity, int theme) {
        super(activity, theme);
        // The owner must be set here, because show skips displaying when getOwnerActivity returns
        // null.
        setOwnerActivity(activity);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_no_seat);
        initView();
    }

    private void initView() {
        // Runs after setContentView, so the attributes apply to the dialog's configured window.
        // The full display width is then narrowed by the padding added below.
        windowDeploy(0, 0);
        cl_content = findViewById(R.id.cl_content);
        tv_no = findViewById(R.id.tv_no);
        img_close = findViewById(R.id.img_close);

        cl_content.setBackground(DrawableUtils.contentBackground());
        img_close.setOnClickListener(this);

        setCanceledOnTouchOutside(false);
        // px82dp of padding on each side of the decor view keeps the content away from the screen
        // edges.
        paddingLeftAndRight(MyApp.getInstance().getAppContext().getResources().getDimensionPixelOffset(R.dimen.px82dp));
    }



    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }
    public SeatNoFixDialog paddingLeftAndRight(int padding){
        //设置对话框的左右边距
        View view = getWindow().getDecorView();
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return this;
    }
    @Override
    public void show() {
        try {
            if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the window width to the display width in pixels, offsets the window by x and y, and
     * turns off cancel on outside touch, which initView repeats.
     */
    public void windowDeploy(int x, int y) {
        setCanceledOnTouchOutside(false);
        window = getWindow(); // 得到对话框的窗口
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent_color); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        window.setAttributes(wl);
    }

    public void setNo(String no) {
        tv_no.setText(no);
    }
}
