/*
 * Copies intent extras into the @Autowired fields of a SelfCom when ARouter injection runs,
 * keeping each field's initial value where the extra is absent.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelfCom$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelfCom substitute = (SelfCom)target;
    Bundle bundle = substitute.getIntent().getExtras();
    // A string field changes only when its key exists, so title and keyWord otherwise keep their
    // declared defaults.
    if (bundle.containsKey("title")) {
      substitute.title = substitute.getIntent().getStringExtra("title");
    }
    if (bundle.containsKey("keyWord")) {
      substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    }
    // An int extra is read with the field's current value as its default. ticketId is read from
    // the key "ticketid".
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ticketId = substitute.getIntent().getIntExtra("ticketid", substitute.ticketId);
  }
}
