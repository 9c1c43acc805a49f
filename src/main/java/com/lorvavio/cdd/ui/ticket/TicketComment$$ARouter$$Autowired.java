/*
 * Fills TicketComment's injectable fields from the Intent that started it. The ticketUsedInfoBean
 * object is parsed from a string extra through the SerializationService that ARouter looks up, and
 * orderId and action are copied from plain string extras.
 */
package com.lorvavio.cdd.ui.ticket;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.common.webapi.bean.newbean.TicketUsedInfoBean;

public class TicketComment$$ARouter$$Autowired implements ISyringe {
    /**
     * Looked up again on every inject call; it is needed only for the object field.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TicketComment substitute = (TicketComment) target;
        // Without a SerializationService the bean keeps its null default and only an error is
        // logged, while the string fields below are still filled.
        if (null != serializationService) {
            substitute.ticketUsedInfoBean = serializationService.parseObject(substitute.getIntent().getStringExtra("ticketUsedInfoBean"), new TypeWrapper<TicketUsedInfoBean>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'ticketUsedInfoBean' in class 'TicketComment' , then you should implement 'SerializationService' to support object auto inject!");
        }

        // Bundle handlers
		Bundle bundle_v2 = substitute.getIntent().getExtras();
        // Each field is set only when its key is present, so a missing extra leaves the defaults
        // "" and "0" in place.
        if(bundle_v2.containsKey("orderId")){
            substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        }

        if(bundle_v2.containsKey("action")){
            substitute.action = substitute.getIntent().getStringExtra("action");
        }

    }
}
