/*
 * Fills StoreServiceTab's fields from the intent that opened it. It copies title, id, serviceId
 * and entId directly from extras. It parses dataList and nameList from JSON strings through
 * SerializationService. Each field keeps its current value when its extra is absent.
 */
package com.lorvavio.cdd.ui.store;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * Copies the routed extras into StoreServiceTab's fields, in the shape arouter-compiler writes;
 * dataList and nameList come as JSON made by the SerializationService.
 */
public class StoreServiceTab$$ARouter$$Autowired implements ISyringe {
  /**
   * The service is looked up again on each inject. It stays null when no SerializationService
   * implementation is registered.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Without a registered service, the lookup gives null, and the list fields are skipped below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreServiceTab substitute = (StoreServiceTab)target;
    // getExtras can be null when the intent has no extras at all. The check keeps the field's
    // default rather than calling getString on null.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // getIntExtra needs no null check; it returns the current field value when the key is missing.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
    substitute.entId = substitute.getIntent().getExtras() == null ? substitute.entId : substitute.getIntent().getExtras().getString("entId", substitute.entId);
    // Both lists need the service. Without it they stay null, and the tab screen falls back to its
    // single tab.
    if (null != serializationService) {
      // The TypeWrapper subclass carries the full generic type ArrayList<Integer> into
      // parseObject, so the JSON is read as a list of integers.
      substitute.dataList = serializationService.parseObject(substitute.getIntent().getStringExtra("dataList"), new TypeWrapper<ArrayList<Integer>>(){}.getType());
      substitute.nameList = serializationService.parseObject(substitute.getIntent().getStringExtra("nameList"), new TypeWrapper<ArrayList<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'dataList' in class 'StoreServiceTab' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
