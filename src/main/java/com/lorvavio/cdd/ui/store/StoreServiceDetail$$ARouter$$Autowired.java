/*
 * Copies the "serviceId" int extra from the target activity's launch intent into its serviceId
 * field. If the extra is absent, the field keeps its current value. It also looks up the
 * serialization service.
 */
package com.lorvavio.cdd.ui.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreServiceDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreServiceDetail substitute = (StoreServiceDetail)target;
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
  }
}
