/*
 * Copies the parcelable extra stored under "item" in the launching intent into
 * CouponListTgAct.orderInfo when inject receives that activity.
 */
package com.eldavel.moudle.product;

import com.eldavel.bean.req.OrderInfoReq;

import router.ParamInjector;

public class CouponListTgAct$$Router$$ParamInjector implements ParamInjector {

  
  @Override  
  public void inject(Object object) {  
    CouponListTgAct t = (CouponListTgAct) object;
    t.orderInfo = (OrderInfoReq) t.getIntent().getExtras().getParcelable("item");  
  }

}
