/*
 * Copies the launching intent's "type" int extra into DialogActivity.type when ARouter injects
 * that activity.
 */
package com.lorvavio.cdd.ui.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogActivity substitute = (DialogActivity)target;
    // The field's own value is the default, so with no "type" extra the field stays 0 and the
    // activity finishes at once.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
