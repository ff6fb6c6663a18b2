package com.eldavel.utils.decoration;

import android.content.Context;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import r2.b_2;
import r2.c_2;

public class MyItemDecoration1 extends Y_DividerItemDecoration {
    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MyItemDecoration1(Context context) {
        super(context);
    }

    @Override
    public b_2 e(int itemPosition) {
        // Every item gets the same values, and the colour is read from the application context,
        // not the constructor's.
        return new c_2().b(true, MyApp.getAppContext().getResources().getColor(R.color.gray8), 1, 0, 0).a();
    }
}
