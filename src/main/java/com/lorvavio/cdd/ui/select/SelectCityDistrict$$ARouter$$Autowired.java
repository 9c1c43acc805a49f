/*
 * Fills a SelectCityDistrict activity's province, cityName and quItems fields from its launch
 * intent. The two strings are copied only when their keys are present, so absent keys leave the
 * field defaults. quItems is parsed from a string extra through the router's serialization
 * service. When no such service is registered, quItems keeps its null default and an error is
 * logged.
 */
package com.lorvavio.cdd.ui.select;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityDistrict$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectCityDistrict substitute = (SelectCityDistrict)target;
        Bundle bundle = substitute.getIntent().getExtras();
        if (bundle.containsKey("province")) {
            substitute.province = substitute.getIntent().getStringExtra("province");
        }
        if (bundle.containsKey("cityName")) {
            substitute.cityName = substitute.getIntent().getStringExtra("cityName");
        }
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the String[] type information that
            // parseObject needs.
            substitute.quItems = serializationService.parseObject(substitute.getIntent().getStringExtra("quItems"), new TypeWrapper<String[]>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'quItems' in class 'SelectCityDistrict' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
