/*
 * Copies the launching intent's "imgUrl" string extra into DownloadPicPopupWindow.imageUrl when
 * ARouter injects that activity; the extra's key differs from the field name.
 */
package com.lorvavio.cdd.ui.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadPicPopupWindow$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadPicPopupWindow substitute = (DownloadPicPopupWindow)target;
    // The field is overwritten only when the key is present; otherwise imageUrl keeps the value it
    // was given at declaration.
    if(substitute.getIntent().getExtras().containsKey("imgUrl")) {
          substitute.imageUrl = substitute.getIntent().getStringExtra("imgUrl");
      } 
  }
}
