/*
 * Shows a bottom sheet of map app buttons, each of which opens navigation to one destination fixed
 * at construction. show dims the activity to half alpha and anchors the sheet to the bottom edge;
 * dismiss restores full alpha, so every show has to end in a dismiss. A tap on any button either
 * launches its map app or shows a toast saying it is not installed, and then closes the sheet.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.databinding.PopupMapBinding;
import com.queue.pad.R;

import util.WindowAlpha;
import util.MapNavigator;

public class MapPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View mContentView;
    private PopupMapBinding mBinding;

    private double longitude; // 经度
    private double latitude;  // 纬度
    private String address;

    /**
     * Latitude comes before longitude here; both, with address, are stored unchanged and passed to
     * whichever map call a button triggers.
     */
    public MapPopupWindow(final Activity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;

        mContentView = View.inflate(activity, R.layout.popup_map, null);
        mBinding = PopupMapBinding.bind(mContentView);

        mBinding.tvGd.setOnClickListener(this);
        mBinding.tvBd.setOnClickListener(this);
        mBinding.tvTx.setOnClickListener(this);

        setPopupWindow();
    }

    private void setPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(mContentView);
        this.setOutsideTouchable(true);
        this.setFocusable(false);
        this.setTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(View view) {
        // A second show while visible is ignored, so the dimming is applied once.
        if (isShowing()) return;
        WindowAlpha.setAlpha(activity, 0.5f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Restores the activity's alpha after every dismissal, including the one onClick triggers.
        super.dismiss();
        WindowAlpha.setAlpha(activity, 1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bd:
                // Each branch checks that its app is installed before launching it; a missing app
                // only gets a toast.
                if (MapNavigator.isBaiduMapInstalled())
                    MapNavigator.openBaiduMap(activity, 0, 0, null, latitude, longitude, address);
                else ToastUtils.showLong("尚未安装百度地图");
                break;
            case R.id.tv_gd:
                if (MapNavigator.isGaodeMapInstalled())
                    MapNavigator.openGaodeMap(activity, 0, 0, null, latitude, longitude, address);
                else ToastUtils.showLong("尚未安装高德地图");
                break;
            case R.id.tv_tx:
                if (MapNavigator.isTencentMapInstalled())
                    MapNavigator.openTencentMap(activity, 0, 0, null, latitude, longitude, address);
                else ToastUtils.showLong("尚未安装腾讯地图");
                break;
        }
        // Runs after every click, whether or not a map app opened, so the sheet always closes and
        // the alpha is restored.
        dismiss();
    }


}
