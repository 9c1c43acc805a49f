/*
 * ARouter calls inject on the activity during injection. It fills type from an int extra and
 * builds mCarBrand from a JSON string extra through the SerializationService found at that moment.
 */
package com.lorvavio.cdd.ui.nearby;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.other.CarBrand;

/**
 * Copies the "type" and "mCarBrand" extras into NearByText (written in arouter-compiler's shape);
 * the brand travels as JSON and needs the SerializationService.
 */
public class NearByText$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NearByText substitute = (NearByText)target;
    // If the extra is absent, the field keeps its current value, which starts at 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    if (null != serializationService) {
      substitute.mCarBrand = serializationService.parseObject(substitute.getIntent().getStringExtra("mCarBrand"), new TypeWrapper<CarBrand>() {}.getType());
    } else {
      // Without the service, mCarBrand keeps its prior value, null at first, and the failure is
      // only logged.
      Log.e("ARouter::", "You want automatic inject the field 'mCarBrand' in class 'NearByText' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
