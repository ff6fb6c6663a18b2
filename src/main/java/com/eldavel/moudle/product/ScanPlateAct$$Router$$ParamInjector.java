/*
 * Copies the "code" and "name" extras of the launching intent into a ScanPlateAct, keeping each
 * field's current value when its extra is absent.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import router.ParamInjector;

public class ScanPlateAct$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    ScanPlateAct $target = (ScanPlateAct)target;
    Bundle bundle = $target.getIntent().getExtras();
    $target.code = bundle.getString("code", $target.code);
    $target.name = bundle.getString("name", $target.name);
  }
}
