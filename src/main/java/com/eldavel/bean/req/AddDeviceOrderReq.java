/*
 * products is null until setProducts is called, and the list is kept as given, not copied.
 */
package com.eldavel.bean.req;

import com.eldavel.bean.item.AddDeviceItem;
import java.util.List;

/**
 * Plate-scan order: the dishes read from the plates.
 */
public class AddDeviceOrderReq {
    private List<AddDeviceItem> products;

    public AddDeviceOrderReq() {
    }

    public List<AddDeviceItem> getProducts() {
        return products;
    }

    public void setProducts(List<AddDeviceItem> products) {
        this.products = products;
    }
}
