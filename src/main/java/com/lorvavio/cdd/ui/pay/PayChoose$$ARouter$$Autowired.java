/*
 * Fills PayChoose's @Autowired fields from its launching intent. payInfo is parsed from the
 * "payInfoBean" string extra through ARouter's SerializationService; if no such service is
 * registered, an error is logged and payInfo keeps its null default. choiceType takes the "type"
 * extra and falls back to its current value. extraId is replaced only when the extras contain
 * "id".
 */
package com.lorvavio.cdd.ui.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.pay.PayInfoBean;

public class PayChoose$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayChoose substitute = (PayChoose)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type PayInfoBean available at
            // runtime for the parser.
            substitute.payInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("payInfoBean"), new TypeWrapper<PayInfoBean>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'payInfoBean' in class 'PayChoose' , then you should implement 'SerializationService' to support object auto inject!");
        }

        substitute.choiceType = substitute.getIntent().getIntExtra("type", substitute.choiceType);
        if (substitute.getIntent().getExtras().containsKey("id")) {
            substitute.extraId = substitute.getIntent().getStringExtra("id");
        }
    }
}
