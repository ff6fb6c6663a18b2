/*
 * The rows sit two levels down: call getList(), then getData() on the BaseDataListRes.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.HallCartItem;

/**
 * Dish list page.
 */
public class HallCartRes {
    private BaseDataListRes<HallCartItem> list;

    public BaseDataListRes<HallCartItem> getList() {
        return list;
    }
}
