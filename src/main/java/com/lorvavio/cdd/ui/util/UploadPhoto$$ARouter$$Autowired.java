/*
 * Copies the "path", "type" and "spaceName" string extras from an UploadPhoto's launch intent into
 * its fields of the same names when ARouter injection runs for that screen.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadPhoto$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an UploadPhoto; a key absent from the extras leaves that field at its initial
    // value in UploadPhoto.
    UploadPhoto substitute = (UploadPhoto)target;
    Bundle bundle = substitute.getIntent().getExtras();
    if (bundle.containsKey("path")) {
      substitute.path = substitute.getIntent().getStringExtra("path");
    }
    if (bundle.containsKey("type")) {
      substitute.type = substitute.getIntent().getStringExtra("type");
    }
    if (bundle.containsKey("spaceName")) {
      substitute.spaceName = substitute.getIntent().getStringExtra("spaceName");
    }
  }
}
