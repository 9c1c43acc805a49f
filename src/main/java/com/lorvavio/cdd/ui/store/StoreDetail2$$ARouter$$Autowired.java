/*
 * Copies the launching intent's extras into a StoreDetail2 instance when that activity calls
 * ARouter's inject. entId is overwritten only when the extras contain the key. fromType is read
 * with its current field value as the default.
 */
package com.lorvavio.cdd.ui.store;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreDetail2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetail2 substitute = (StoreDetail2)target;

    Bundle bundle = substitute.getIntent().getExtras();
    if (bundle.containsKey("entId")) {
      substitute.entId = substitute.getIntent().getStringExtra("entId");
    }
    // getIntExtra falls back to the field itself, so a missing "fromType" extra leaves the
    // initializer value 0 in place.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
