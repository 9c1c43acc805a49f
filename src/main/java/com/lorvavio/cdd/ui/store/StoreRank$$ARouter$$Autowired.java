/*
 * Reads the "rankType" int extra into StoreRank during ARouter injection.
 */
package com.lorvavio.cdd.ui.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreRank$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreRank substitute = (StoreRank)target;
    // Keeps the field's current value when the extra is absent.
    substitute.rankType = substitute.getIntent().getIntExtra("rankType", substitute.rankType);
  }
}
