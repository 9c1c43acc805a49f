/*
 * Fills NearByMap's poiResult when the screen opens. inject gets the router's serialization
 * service, reads the "poiResult" string extra from the activity's intent and parses it into a
 * PoiResult.
 */
package com.lorvavio.cdd.ui.nearby;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lorvavio.common.bean.PoiResult;

public class NearByMap$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every call. When none is registered, the field keeps its current
    // value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NearByMap substitute = (NearByMap)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type PoiResult, so parseObject
      // knows what to build.
      substitute.poiResult = serializationService.parseObject(substitute.getIntent().getStringExtra("poiResult"), new TypeWrapper<PoiResult>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'poiResult' in class 'NearByMap' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
