/*
 * Generated ARouter injector: when ARouter.inject runs on a CarManagerDiary, it copies the int
 * extra "type" from the launching intent into the type field, keeping the field's current value if
 * the extra is absent.
 */
package com.lorvavio.cdd.ui.carmanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// DON'T EDIT THIS! CODE GENERATE BY ARouter
public class CarManagerDiary$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarManagerDiary substitute = (CarManagerDiary)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
