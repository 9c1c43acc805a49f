/*
 * Copies the intent's "position" int extra into TicketTab.position when inject runs, and keeps the
 * field's current value (0 by default) when the extra is absent.
 */
package com.lorvavio.cdd.ui.ticket;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TicketTab$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything but a TicketTab.
    TicketTab substitute = (TicketTab)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
