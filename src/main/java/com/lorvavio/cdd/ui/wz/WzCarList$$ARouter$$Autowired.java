/*
 * Fills WzCarList's @Autowired fields from the launching Intent when ARouter.inject is called on
 * it. userCarListBean arrives as a serialized string extra and is turned back into an object
 * through the registered SerializationService. defualtNo is copied as a plain string, and only
 * when its key is present.
 */
package com.lorvavio.cdd.ui.wz;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WzCarList$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up on every inject. If no service is registered, userCarListBean stays null and
        // an error is logged instead.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WzCarList substitute = (WzCarList)target;
        if (null != serializationService) {
            substitute.userCarListBean = (com.lorvavio.common.webapi.bean.UserCarListBean)serializationService.parseObject(substitute.getIntent().getStringExtra("userCarListBean"), new TypeWrapper<com.lorvavio.common.webapi.bean.UserCarListBean>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'userCarListBean' in class 'WzCarList' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // Needs the Intent to carry an extras bundle. When the key is absent, defualtNo keeps its
        // declared default.
        if (substitute.getIntent().getExtras().containsKey("defualtNo")) {
            substitute.defualtNo = substitute.getIntent().getStringExtra("defualtNo");
        }

    }
}
