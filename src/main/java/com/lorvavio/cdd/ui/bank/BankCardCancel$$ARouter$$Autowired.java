/*
 * Fills BankCardCancel's @Autowired cardInfo field when that activity calls ARouter.inject. It
 * looks up the SerializationService, here JsonServiceImpl, and parses the cardInfo string extra
 * back into a BankCardInfo. Without that service the field keeps its current value and only an
 * error is logged.
 */
package com.lorvavio.cdd.ui.bank;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.BankCardInfo;

public class BankCardCancel$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BankCardCancel substitute = (BankCardCancel) target;

        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the full generic type for parseObject to
            // use.
            substitute.cardInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("cardInfo"), new TypeWrapper<BankCardInfo>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'cardInfo' in class 'BankCardCancel' , then you should implement 'SerializationService' to support object auto inject!");
        }

    }
}
