/*
 * Copies route extras from a StoreDetail intent into its entId and fromType fields when the
 * router's inject call hands that activity in.
 */
package com.lorvavio.cdd.ui.store;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StoreDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetail substitute = (StoreDetail) target;
    // entId is overwritten only when the key exists, keeping its default otherwise; fromType
    // passes its current value as the getIntExtra default.
    if (substitute.getIntent().getExtras().containsKey("entId")) {
      substitute.entId = substitute.getIntent().getStringExtra("entId");
    }
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
