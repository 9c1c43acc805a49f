/*
 * Fills GasEdit's two @Autowired fields from the launching Intent. The "cardInfos" string extra is
 * parsed into a list of GasListItemBean through ARouter's SerializationService, and the "onlyAdd"
 * boolean extra is read directly.
 */
package com.lorvavio.cdd.ui.gas;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.GasListItemBean;

import java.util.List;

public class GasEdit$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GasEdit substitute = (GasEdit)target;
    // When no SerializationService is registered, gasCards is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.gasCards = serializationService.parseObject(substitute.getIntent().getStringExtra("cardInfos"), new TypeWrapper<List<GasListItemBean>>() {}.getType());

    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cardInfos' in class 'GasEdit' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Passing the field as the default keeps its current false when the extra is absent.
    substitute.onlyAdd = substitute.getIntent().getBooleanExtra("onlyAdd", substitute.onlyAdd);
  }
}
