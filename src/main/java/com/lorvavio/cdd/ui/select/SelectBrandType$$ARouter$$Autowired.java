/*
 * Rebuilds SelectBrandType's listAutoModelsDetailBean field from a string intent extra, using the
 * router's SerializationService. When no such service can be found, the field is left as it was,
 * which is null in SelectBrandType, and an error is logged.
 */
package com.lorvavio.cdd.ui.select;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.ListAutoModelsDetailBean;

public class SelectBrandType$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectBrandType substitute = (SelectBrandType)target;
    if (null != serializationService) {
      // The extra must be the string that withObject wrote on the sending side. TypeWrapper
      // captures the generic type needed to parse it.
      substitute.listAutoModelsDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("listAutoModelsDetailBean"), new TypeWrapper<ListAutoModelsDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'listAutoModelsDetailBean' in class 'SelectBrandType' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
