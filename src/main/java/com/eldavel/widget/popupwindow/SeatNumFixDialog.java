/*
 * Shows a dialog for editing the diner count, prefilled from LoginManager, with save and close
 * buttons. Save rejects empty or negative input, stores the entered text back in LoginManager,
 * passes the parsed number to the listener set through setOnConfirmClickListener, then dismisses.
 * A click on either button within one second of the last accepted click is ignored. Window setup,
 * the owner-activity check in show and the exception-catching dismiss match SeatNoFixDialog.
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

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.queue.pad.R;

import util.DrawableUtils;
import util.EmptyUtils;
import util.LoginManager;

public class SeatNumFixDialog extends Dialog implements View.OnClickListener {
    private Window window = null;
    private ConstraintLayout cl_content;
    private EditText et_num;
    private TextView tv_save;
    private ImageView img_close;

    private OnFixClickListener onConfirmClickListener;
    /**
     * Time of the last accepted click in milliseconds. It starts at 0, so the first click always
     * passes.
     */
    private long lastClickTime = 0;
    public SeatNumFixDialog(Activity activity) {
        this(activity, R.style.alert_dialog);
    }

    public SeatNumFixDialog(Activity activity, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_numfix_seat);
        initView();
    }

    private void initView() {
        windowDeploy(0, 0);
        cl_content = findViewById(R.id.cl_content);
        et_num = findViewById(R.id.et_num);
        tv_save = findViewById(R.id.tv_save);
        img_close = findViewById(R.id.img_close);

        cl_content.setBackground(DrawableUtils.contentBackground());
        tv_save.setBackground(DrawableUtils.primaryBackground(R.dimen.px12dp));
        et_num.setBackground(DrawableUtils.normalBackground(R.dimen.px0dp));

        // The stored count is shown as is, so whatever save stored last becomes the next default.
        et_num.setText(LoginManager.getInstance().getDinerCount());
        tv_save.setOnClickListener(this);
        img_close.setOnClickListener(this);

        setCanceledOnTouchOutside(false);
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
        // One throttle covers both buttons, so a close tap within a second of a save tap is
        // ignored too. With clicks at 1000 ms and 1800 ms, the second click is dropped.
        if(System.currentTimeMillis()-lastClickTime>1000){
            lastClickTime=System.currentTimeMillis();
        } else {
            return;
        }
        if (v.getId() == R.id.tv_save) {
            if(EmptyUtils.isEmpty(et_num.getText().toString())){
                ToastUtils.showLong("请输入就餐人数");
                return;
            }
            // Text that fails to parse, such as "abc", leaves num at 0, which passes the negative
            // check; "-2" parses and is rejected with a toast.
            int num = 0;
            try {
                num = Integer.parseInt(et_num.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(num<0){
                ToastUtils.showLong("就餐人数不能小于0");
                return;
            }
            // The raw text is stored while the listener gets the parsed value, so "05" is saved as
            // "05" and reported as "5", and "abc" is saved as is and reported as "0".
            LoginManager.getInstance().setDinerCount(et_num.getText().toString());

            if (onConfirmClickListener != null) {
                onConfirmClickListener.onSiteSubmit(String.valueOf(num));
            }
            dismiss();
        } else if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }
    public SeatNumFixDialog paddingLeftAndRight(int padding){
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

    /**
     * Optional; without a listener, save still stores the count and dismisses.
     */
    public void setOnConfirmClickListener(OnFixClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnFixClickListener {
        void onSiteSubmit(String num);
    }

    public interface OnCancelClickListener {
        void onClick(View v);
    }
}
