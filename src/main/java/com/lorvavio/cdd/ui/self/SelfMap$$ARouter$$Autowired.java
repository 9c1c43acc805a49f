/*
 * Fills a SelfMap's autowired fields from its launch intent. The boolean isFromStoreDetail and int
 * fromType extras keep the field's current value when absent. defaultPoiResult arrives as a JSON
 * string and is parsed into a PoiResult by ARouter's SerializationService. When no such service is
 * registered, only an error is logged and the field keeps its value.
 */
package com.lorvavio.cdd.ui.self;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.bean.PoiResult;

public class SelfMap$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelfMap substitute = (SelfMap)target;
    substitute.fromStoreDetail = substitute.getIntent().getBooleanExtra("isFromStoreDetail", substitute.fromStoreDetail);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic PoiResult type available at runtime
      // for the parser.
      substitute.defaultPoiResult = serializationService.parseObject(substitute.getIntent().getStringExtra("defaultPoiResult"), new TypeWrapper<PoiResult>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'defaultPoiResult' in class 'SelfMap' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
