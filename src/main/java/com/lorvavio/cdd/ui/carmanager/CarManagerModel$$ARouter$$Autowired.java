/*
 * Generated ARouter injector for CarManagerModel. It copies the int extras "type" and "carid" into
 * type and carId, each defaulting to the field's current value, and sets plateNo from "plateno"
 * only when that key is present, so otherwise its initial value stays.
 */
package com.lorvavio.cdd.ui.carmanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// DON'T EDIT THIS! CODE GENERATE BY ARouter
public class CarManagerModel$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarManagerModel substitute = (CarManagerModel)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.carId = substitute.getIntent().getIntExtra("carid", substitute.carId);
        if (substitute.getIntent().getExtras().containsKey("plateno")) {
            substitute.plateNo = substitute.getIntent().getStringExtra("plateno");
        }
    }
}
