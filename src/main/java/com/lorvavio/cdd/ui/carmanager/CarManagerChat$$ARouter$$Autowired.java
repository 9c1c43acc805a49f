/*
 * Copies the "toUserID" intent extra into CarManagerChat.toUserId when the extras contain it, so
 * the default id stays otherwise; CarManagerChat triggers this through ARouter's inject in
 * onCreate.
 */
package com.lorvavio.cdd.ui.carmanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarManagerChat$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarManagerChat substitute = (CarManagerChat) target;
        if (substitute.getIntent().getExtras().containsKey("toUserID")) {
            substitute.toUserId = substitute.getIntent().getStringExtra("toUserID");
        }
    }
}
