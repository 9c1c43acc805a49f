/*
 * Fills the @Autowired storeDetail field of a StoreDetail2Workers screen from its launch intent:
 * the bean arrives as a string extra under the key "storeDetail", and the registered
 * SerializationService parses it back into a StoreDetail2Bean.
 */
package com.lorvavio.cdd.ui.store;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;

public class StoreDetail2Workers$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetail2Workers substitute = (StoreDetail2Workers)target;
    // Without a registered SerializationService the field keeps whatever it already held, and only
    // an error is logged.
    if (null != serializationService) {
      substitute.storeDetail = (StoreDetail2Bean)serializationService.parseObject(substitute.getIntent().getStringExtra("storeDetail"), new TypeWrapper<StoreDetail2Bean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'storeDetail' in class 'StoreDetail2Workers' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
