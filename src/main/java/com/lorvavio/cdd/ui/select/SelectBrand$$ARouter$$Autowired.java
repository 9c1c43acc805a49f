/*
 * Copies the "type" and "isOnlyBrand" intent extras into a SelectBrand screen. When an extra is
 * absent, the field's current value is passed as the default, so the field keeps it.
 */
package com.lorvavio.cdd.ui.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectBrand$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up but not read here, because both fields are primitives
    // read straight from the intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectBrand substitute = (SelectBrand)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isOnlyBrand = substitute.getIntent().getBooleanExtra("isOnlyBrand", substitute.isOnlyBrand);
  }
}
