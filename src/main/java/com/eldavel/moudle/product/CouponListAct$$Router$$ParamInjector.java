/*
 * Copies the "item" parcelable and the "reportType" flag from the launching Intent's extras into a
 * CouponListAct's fields, keeping group's current value when the flag is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import com.eldavel.bean.req.OrderInfoReq;

import router.ParamInjector;

public class CouponListAct$$Router$$ParamInjector implements ParamInjector {
  
  @Override
  public void inject(Object target) {
    CouponListAct substitute = (CouponListAct)target;
    Bundle bundle = substitute.getIntent().getExtras();
    substitute.orderInfo = bundle.getParcelable("item");
    substitute.group = bundle.getBoolean("reportType",substitute.group);
  }
}
