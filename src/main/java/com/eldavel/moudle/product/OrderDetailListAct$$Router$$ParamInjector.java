/*
 * Copies the launch intent's extras into OrderDetailListAct's fields: "item" becomes the order
 * info, and "code" and "name" keep the field's current value when their key is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import com.eldavel.bean.req.OrderInfoReq;

import router.ParamInjector;

public class OrderDetailListAct$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object object) {
    OrderDetailListAct activity = (OrderDetailListAct) object;
    Bundle bundle = activity.getIntent().getExtras();
    activity.orderInfo = (OrderInfoReq) bundle.getParcelable("item");
    activity.code = bundle.getString("code", activity.code);
    activity.name = bundle.getString("name", activity.name);
  }
}
