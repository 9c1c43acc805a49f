/*
 * Copies the serviceid, title and status string extras from the launching intent into TicketList's
 * fields. A field keeps its initial value when its key is absent.
 */
package com.lorvavio.cdd.ui.ticket;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TicketList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches the router's serialization service, though the string fields below do not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TicketList substitute = (TicketList) target;
    Bundle extras = substitute.getIntent().getExtras();
    // Presence of the key decides: a present key whose value is not a String still overwrites the
    // field, with null.
    if (extras.containsKey("serviceid")) {
      substitute.serviceId = substitute.getIntent().getStringExtra("serviceid");
    }
    if (extras.containsKey("title")) {
      substitute.title = substitute.getIntent().getStringExtra("title");
    }
    if (extras.containsKey("status")) {
      substitute.status = substitute.getIntent().getStringExtra("status");
    }
  }
}
