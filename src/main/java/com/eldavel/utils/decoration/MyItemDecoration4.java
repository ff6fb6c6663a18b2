package com.eldavel.utils.decoration;

import com.eldavel.MyApp;
import com.queue.pad.R;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import r2.b_2;
import r2.c_2;

public class MyItemDecoration4 extends Y_DividerItemDecoration {
    /**
     * 构造方法
     */
    protected MyItemDecoration4() {
        // No context is passed up; the colour is read from MyApp's application context.
        super(null);
    }

    @Override
    public b_2 e(int itemPosition) {
        // The same values go to every item whatever itemPosition is.
        return new c_2().b(true, MyApp.getAppContext().getResources().getColor(R.color.gray14), 1, 0, 0).a();
    }

}
