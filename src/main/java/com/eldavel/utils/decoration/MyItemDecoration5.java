/*
 * Draws a 10-thick gray15 bottom divider, no end insets, under every item, colored from the
 * application context.
 */
package com.eldavel.utils.decoration;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class MyItemDecoration5 extends Y_DividerItemDecoration {
    /**
     * 构造方法
     */
    protected MyItemDecoration5() {
        super(null);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        return new Y_DividerBuilder().setBottomSideLine(true, MyApp.getAppContext().getResources().getColor(R.color.gray15), 10, 0, 0).create();
    }

}
