package com.lorvavio.cdd.ui.store;

import com.alibaba.android.arouter.c.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StoreDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    StoreDetail substitute = (StoreDetail) target;
    if (substitute.getIntent().getExtras().containsKey("")) {
      substitute.entId = substitute.getIntent().getStringExtra("");
    }
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
