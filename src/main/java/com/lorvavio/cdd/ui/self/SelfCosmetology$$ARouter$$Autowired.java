/*
 * Copies launch extras from the activity's intent into the routed fields of SelfCosmetology when
 * ARouter injects it. Int fields take the extra, with the field's current value as the default.
 * String fields are overwritten only when their key is present in the extras.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelfCosmetology$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelfCosmetology substitute = (SelfCosmetology)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    Bundle extras = substitute.getIntent().getExtras();
    if (extras.containsKey("detail")) {
      substitute.detail = substitute.getIntent().getStringExtra("detail");
    }

    // The extra key is isFreeClean, not the field name freeClean, so callers must send it under
    // that key.
    substitute.freeClean = substitute.getIntent().getIntExtra("isFreeClean", substitute.freeClean);
    if (extras.containsKey("title")) {
      substitute.title = substitute.getIntent().getStringExtra("title");
    }

    if (extras.containsKey("emptyInfo")) {
      substitute.emptyInfo = substitute.getIntent().getStringExtra("emptyInfo");
    }
  }
}
