/*
 * Copies the launching intent's extras into OrderDetailHomeAct's fields: the parcelable "item"
 * becomes request, while "code" and "name" keep their current values when absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import com.eldavel.bean.req.OrderInfoReq;

import router.ParamInjector;

public class OrderDetailHomeAct$$Router$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    final OrderDetailHomeAct act = (OrderDetailHomeAct) target;
    final Bundle extras = act.getIntent().getExtras();
    act.request = (OrderInfoReq) extras.getParcelable("item");
    act.code = extras.getString("code", act.code);
    act.name = extras.getString("name", act.name);
  }
}
