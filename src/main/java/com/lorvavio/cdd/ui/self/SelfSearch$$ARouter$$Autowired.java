/*
 * Copies route extras from the SelfSearch launch intent into its keyword, isFreeClean and fromType
 * fields, and runs when onCreate calls ARouter's inject. keyword is replaced only when the extras
 * contain that key, so otherwise its empty default stays.
 */
package com.lorvavio.cdd.ui.self;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelfSearch$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelfSearch substitute = (SelfSearch) target;
        if (substitute.getIntent().getExtras().containsKey("keyword")) substitute.keyword = substitute.getIntent().getStringExtra("keyword");
        // The current field value is passed as the default, so a missing extra leaves the int
        // field at 0.
        substitute.isFreeClean = substitute.getIntent().getIntExtra("isFreeClean", substitute.isFreeClean);
        substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    }
}
