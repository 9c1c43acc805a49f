/*
 * Fills the injected fields of a MyCar2 screen from its launching intent. It first looks up the
 * router's serialization service, then reads the integer "carId" extra.
 */
package com.lorvavio.cdd.ui.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCar2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCar2 substitute = (MyCar2)target;
    // When the intent has no "carId" extra, the field's current value (initially -1) is kept as
    // the default.
    substitute.carId = substitute.getIntent().getIntExtra("carId", substitute.carId);
  }
}
