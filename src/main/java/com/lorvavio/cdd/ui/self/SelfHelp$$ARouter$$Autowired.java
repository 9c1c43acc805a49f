/*
 * Copies launch extras into a SelfHelp's autowired fields. The int extra "ticketIdForV8" goes into
 * ticketId and keeps the field's current value when the extra is absent.
 */
package com.lorvavio.cdd.ui.self;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelfHelp$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelfHelp substitute = (SelfHelp)target;
    substitute.ticketId = substitute.getIntent().getIntExtra("ticketIdForV8", substitute.ticketId);
    // The containsKey check keeps the default empty string when the caller sent no service id.
    if (substitute.getIntent().getExtras().containsKey("serviceId")) substitute.serviceId = substitute.getIntent().getStringExtra("serviceId");
  }
}
