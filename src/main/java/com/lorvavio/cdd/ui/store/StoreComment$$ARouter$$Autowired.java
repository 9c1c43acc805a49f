/*
 * Copies the launching intent's extras into a StoreComment's entId, serviceId and couponId fields
 * when ARouter injects the activity.
 */
package com.lorvavio.cdd.ui.store;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreComment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StoreComment substitute = (StoreComment) target;
        Bundle bundle = substitute.getIntent().getExtras();
        // String extras are read only when their key is present, so a missing key keeps the
        // field's empty-string default; the int extra instead falls back to the current serviceId
        // value.
        if(bundle.containsKey("entID")) {
            substitute.entId = substitute.getIntent().getStringExtra("entID");
        }
        substitute.serviceId = substitute.getIntent().getIntExtra("serviceid", substitute.serviceId);
        if(bundle.containsKey("couponID")){
            substitute.couponId = substitute.getIntent().getStringExtra("couponID");
        }

    }
}
