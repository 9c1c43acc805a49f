/*
 * Fills TicketDetail2's routed fields from the launching Intent's extras. type and isRunning fall
 * back to their current values when the extra is absent, and orderId is replaced only when the
 * extras contain that key, so otherwise it keeps its default.
 */
package com.lorvavio.cdd.ui.ticket;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TicketDetail2$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TicketDetail2 substitute = (TicketDetail2)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        if (substitute.getIntent().getExtras().containsKey("orderId")) {
            substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        }
        substitute.isRunning = substitute.getIntent().getBooleanExtra("isRunning", substitute.isRunning);
    }
}
