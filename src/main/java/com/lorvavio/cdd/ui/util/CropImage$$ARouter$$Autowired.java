/*
 * Fills CropImage's path and spaceName from the Intent that started it when ARouter's inject is
 * called on that activity, as CropImage.onCreate does.
 */
package com.lorvavio.cdd.ui.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "path" and "spaceName" extras into CropImage's fields (written in arouter-compiler's
 * shape); a missing extra leaves the default "".
 */
public class CropImage$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CropImage; any other object makes this cast throw a ClassCastException.
    CropImage substitute = (CropImage)target;
    if (substitute.getIntent().hasExtra("path")) {
      substitute.path = substitute.getIntent().getStringExtra("path");
    }
    if (substitute.getIntent().hasExtra("spaceName")) {
      substitute.spaceName = substitute.getIntent().getStringExtra("spaceName");
    }
  }
}
