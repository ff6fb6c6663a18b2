/*
 * Draws the same gray7 bottom divider, 10 thick with no end insets, under every RecyclerView item.
 */
package com.eldavel.utils.decoration;

import android.content.Context;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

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
    public Y_Divider getDivider(int itemPosition) {
        // The color is read from the application context on every call, not from the context
        // passed to the constructor.
        return new Y_DividerBuilder().setBottomSideLine(true, MyApp.getAppContext().getResources().getColor(R.color.gray7), 10, 0, 0).create();
    }
}
