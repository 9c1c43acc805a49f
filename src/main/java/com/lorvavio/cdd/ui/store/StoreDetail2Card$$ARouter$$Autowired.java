/*
 * Fills a StoreDetail2Card's storeDetail field by parsing a string extra through ARouter's
 * SerializationService.
 */
package com.lorvavio.cdd.ui.store;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;

public class StoreDetail2Card$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the SerializationService implementation registered with ARouter; the result can be
    // null, which the next check handles.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetail2Card substitute = (StoreDetail2Card)target;
    if (null != serializationService) {
      // The extra holds the bean as a serialized string, and TypeWrapper captures the generic type
      // so the parser builds a StoreDetail2Bean.
      substitute.storeDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("storeDetail"), new TypeWrapper<StoreDetail2Bean>(){}.getType());
    } else {
      // Without a service the field is not touched, so it keeps its null default.
      Log.e("ARouter::", "You want automatic inject the field 'storeDetail' in class 'StoreDetail2Card' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
