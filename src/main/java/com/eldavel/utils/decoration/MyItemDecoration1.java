/*
 * Draws the same gray8 bottom divider, 1 thick with no end insets, under every RecyclerView item.
 */
package com.eldavel.utils.decoration;

import android.content.Context;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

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
    public Y_Divider getDivider(int itemPosition) {
        // A new divider is built on each call, with its color read from the application context
        // rather than the constructor's context.
        return new Y_DividerBuilder().setBottomSideLine(true, MyApp.getAppContext().getResources().getColor(R.color.gray8), 1, 0, 0).create();
    }
}
