/*
 * Fills a Login activity's launch fields from its intent when ARouter injects it: autoRun keeps
 * the field's current value as its default, login_bundle is read as a Parcelable, and the three
 * string keys overwrite their fields only when present.
 */
package com.lorvavio.cdd.ui.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Login$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Login substitute = (Login)target;
    substitute.autoRunFlag = substitute.getIntent().getIntExtra("autoRun", substitute.autoRunFlag);
    substitute.loginBundle = substitute.getIntent().getParcelableExtra("login_bundle");

    Bundle extras = substitute.getIntent().getExtras();
    // The containsKey guards keep a field's initializer when its key is absent, since
    // getStringExtra would return null in that case.
    if (extras.containsKey("login_path")) {
      substitute.loginPath = substitute.getIntent().getStringExtra("login_path");
    }
    if (extras.containsKey("login_group")) {
      substitute.loginGroup = substitute.getIntent().getStringExtra("login_group");
    }
    if (extras.containsKey("come_from")) {
      substitute.comeFrom = substitute.getIntent().getStringExtra("come_from");
    }
  }
}
