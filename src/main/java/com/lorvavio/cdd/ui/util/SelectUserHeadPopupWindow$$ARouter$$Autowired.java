/*
 * Copies the "type", "spaceName" and "mode" intent extras into the pickType, spaceName and mode
 * fields of a SelectUserHeadPopupWindow when ARouter injects it.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectUserHeadPopupWindow$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectUserHeadPopupWindow substitute = (SelectUserHeadPopupWindow)target;
        Bundle extras = substitute.getIntent().getExtras();
        // Checking containsKey first keeps each field's declared default ("" for pickType and
        // spaceName, "1" for mode) when the caller did not pass that key, instead of overwriting
        // it with null.
        if (extras.containsKey("type")) {
            substitute.pickType = substitute.getIntent().getStringExtra("type");
        }
        if (extras.containsKey("spaceName")) {
            substitute.spaceName = substitute.getIntent().getStringExtra("spaceName");
        }
        if (extras.containsKey("mode")) {
            substitute.mode = substitute.getIntent().getStringExtra("mode");
        }
    }
}
