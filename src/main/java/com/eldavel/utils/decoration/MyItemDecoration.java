package com.eldavel.utils.decoration;

import android.content.Context;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import r2.b_2;
import r2.c_2;

public class MyItemDecoration extends Y_DividerItemDecoration {
    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MyItemDecoration(Context context) {
        super(context);
    }

    @Override
    public b_2 e(int itemPosition) {
        // itemPosition is ignored, so every item gets the same values, and the colour comes from
        // the application context.
        return new c_2().b(true, MyApp.getAppContext().getResources().getColor(R.color.gray7), 10, 0, 0).a();
    }
}
