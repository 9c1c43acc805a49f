/*
 * Copies the launching Intent's extras into BannerActivity's @Autowired fields when ARouter inject
 * runs. Img and Link are assigned only if their keys are present, so absent keys keep the
 * empty-string defaults. Id falls back to the field's current value through getIntExtra.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerActivity substitute = (BannerActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras.containsKey("Img")) {
      substitute.imageUrl = substitute.getIntent().getStringExtra("Img");
    }
    if (extras.containsKey("Link")) {
      substitute.linkUrl = substitute.getIntent().getStringExtra("Link");
    }
    substitute.code = substitute.getIntent().getIntExtra("Id", substitute.code);
  }
}
