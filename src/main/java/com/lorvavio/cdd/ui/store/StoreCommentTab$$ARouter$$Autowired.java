/*
 * Copies launch-intent extras into a StoreCommentTab's routed fields when ARouter injects it.
 */
package com.lorvavio.cdd.ui.store;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StoreCommentTab$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreCommentTab substitute = (StoreCommentTab)target;
    // When an int extra is missing, getIntExtra returns the field's current value, so entId and
    // serviceId keep their default of 0.
    substitute.entId = substitute.getIntent().getIntExtra("entId", substitute.entId);
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
    // title is overwritten only when the key exists, so its preset default survives when the extra
    // is missing.
    if (substitute.getIntent().getExtras().containsKey("title")) {
      substitute.title = substitute.getIntent().getStringExtra("title");
    }
  }
}
