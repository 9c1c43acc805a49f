/*
 * Fills CheckBoxActivity's @Autowired fields from its Intent when ARouter inject runs.
 * checkBoxBean arrives as a serialized string extra and is parsed back into a CheckBoxBean by the
 * registered SerializationService. If no such service is registered, an error is logged, the field
 * stays null and the activity then closes itself. jobId and isShowAll fall back to the fields'
 * current values, 0 and true.
 */
package com.lorvavio.cdd.ui.util;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.CheckBoxBean;

public class CheckBoxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckBoxActivity substitute = (CheckBoxActivity)target;
    if (null != serializationService) {
      substitute.checkBoxBean = serializationService.parseObject(substitute.getIntent().getStringExtra("checkBoxBean"), new TypeWrapper<CheckBoxBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'checkBoxBean' in class 'CheckBoxActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.jobId = substitute.getIntent().getIntExtra("jobId", substitute.jobId);
    substitute.isShowAll = substitute.getIntent().getBooleanExtra("isShowAll", substitute.isShowAll);
  }
}
