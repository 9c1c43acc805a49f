/*
 * Copies a PayModel's launch extras into its fields when ARouter injects it. The int extra "type"
 * goes to payScene, with the field's current value as the fallback. Each string extra is copied
 * only when the extras bundle contains its key, so any field whose key is absent keeps its
 * declared default. Several keys differ from the field names: "mi" fills extraParam, "tip" fills
 * topTip, "myTicketId" fills voucherIds and "billprice" fills billPrice.
 */
package com.lorvavio.cdd.ui.pay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayModel$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires target to be a PayModel; any other object makes inject throw
        // ClassCastException before any field is written.
        PayModel substitute = (PayModel)target;
        // The current payScene is passed as the default, so an intent without "type" leaves the
        // field's initial value of 1 in place.
        substitute.payScene = substitute.getIntent().getIntExtra("type", substitute.payScene);
        Bundle extras = substitute.getIntent().getExtras();
        // containsKey tests presence, not value, so a key that is present but holds null
        // overwrites the default with null.
        if (extras.containsKey("title")) {
            substitute.title = substitute.getIntent().getStringExtra("title");
        }
        if (extras.containsKey("serviceid")) {
            substitute.serviceId = substitute.getIntent().getStringExtra("serviceid");
        }
        if (extras.containsKey("entid")) {
            substitute.entId = substitute.getIntent().getStringExtra("entid");
        }
        if (extras.containsKey("activityId")) {
            substitute.activityId = substitute.getIntent().getStringExtra("activityId");
        }
        if (extras.containsKey("activityChannelId")) {
            substitute.activityChannelId = substitute.getIntent().getStringExtra("activityChannelId");
        }
        if (extras.containsKey("billprice")) {
            substitute.billPrice = substitute.getIntent().getStringExtra("billprice");
        }
        if (extras.containsKey("mi")) {
            substitute.extraParam = substitute.getIntent().getStringExtra("mi");
        }
        if (extras.containsKey("num")) {
            substitute.num = substitute.getIntent().getStringExtra("num");
        }
        if (extras.containsKey("requestfrom")) {
            substitute.requestFrom = substitute.getIntent().getStringExtra("requestfrom");
        }
        if (extras.containsKey("category")) {
            substitute.category = substitute.getIntent().getStringExtra("category");
        }
        if (extras.containsKey("memo")) {
            substitute.memo = substitute.getIntent().getStringExtra("memo");
        }
        if (extras.containsKey("memo2")) {
            substitute.memo2 = substitute.getIntent().getStringExtra("memo2");
        }
        if (extras.containsKey("tip")) {
            substitute.topTip = substitute.getIntent().getStringExtra("tip");
        }
        if (extras.containsKey("myTicketId")) {
            substitute.voucherIds = substitute.getIntent().getStringExtra("myTicketId");
        }
    }
}
