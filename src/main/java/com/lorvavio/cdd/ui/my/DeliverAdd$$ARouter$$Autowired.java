/*
 * Fills DeliverAdd's routed fields from the intent that started it. id and select are read with
 * the field's current value as the fallback, so missing extras keep the defaults 0 and 1. Each
 * string field is overwritten only when the extras bundle contains its key, so absent keys keep
 * the defaults set in DeliverAdd.
 */
package com.lorvavio.cdd.ui.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliverAdd$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeliverAdd substitute = (DeliverAdd)target;
    substitute.addressId = substitute.getIntent().getIntExtra("id", substitute.addressId);
    substitute.selectDefault = substitute.getIntent().getIntExtra("select", substitute.selectDefault);
    Bundle bundle = substitute.getIntent().getExtras();
    if (bundle.containsKey("title")) {
      substitute.title = substitute.getIntent().getStringExtra("title");
    }
    if (bundle.containsKey("name")) {
      substitute.receiverName = substitute.getIntent().getStringExtra("name");
    }
    if (bundle.containsKey("phone")) {
      substitute.phone = substitute.getIntent().getStringExtra("phone");
    }
    if (bundle.containsKey("address")) {
      substitute.address = substitute.getIntent().getStringExtra("address");
    }
    // "proivnce" is the key Deliver uses when it opens the edit screen.
    if (bundle.containsKey("proivnce")) {
      substitute.province = substitute.getIntent().getStringExtra("proivnce");
    }
    if (bundle.containsKey("city")) {
      substitute.city = substitute.getIntent().getStringExtra("city");
    }
  }
}
