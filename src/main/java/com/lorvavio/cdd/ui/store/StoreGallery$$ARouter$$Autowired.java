/*
 * Copies intent extras into a StoreGallery's fields when ARouter injection runs. The "imgUrls"
 * extra is turned into a String array through the serialization service, and "position" and "type"
 * are read as ints.
 */
package com.lorvavio.cdd.ui.store;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreGallery$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. If none is registered, the URL array keeps
    // its previous value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreGallery substitute = (StoreGallery)target;
    if (null != serializationService) {
      substitute.extraImageUrls = serializationService.parseObject(substitute.getIntent().getStringExtra("imgUrls"), new TypeWrapper<String[]>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'imgUrls' in class 'StoreGallery' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing "type" extra leaves sourceType at
    // its declared 1.
    substitute.currentPosition = substitute.getIntent().getIntExtra("position", substitute.currentPosition);
    substitute.sourceType = substitute.getIntent().getIntExtra("type", substitute.sourceType);
  }
}
