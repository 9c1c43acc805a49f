/*
 * Copies the "selectCityType" int extra from a SelectCity activity's launch intent into its from
 * field, keeping the field's current value as the default when the extra is absent.
 */
package com.lorvavio.cdd.ui.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectCity substitute = (SelectCity)target;
        substitute.from = substitute.getIntent().getIntExtra("selectCityType", substitute.from);
    }
}
