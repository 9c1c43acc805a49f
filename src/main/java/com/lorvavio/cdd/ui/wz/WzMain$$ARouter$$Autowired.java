/*
 * Copies WzMain's string extras into its fields when ARouter injects it. The carNo extra goes to
 * plateNo, and frameNo, engineNo and city go to fields of the same names. Each field is set only
 * when its key is present, so a missing extra leaves that field at its default.
 */
package com.lorvavio.cdd.ui.wz;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WzMain$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WzMain substitute = (WzMain)target;
        // Read once and reused for all four checks, so the Intent must carry an extras bundle.
        Bundle extras = substitute.getIntent().getExtras();
        // The key carNo differs from the field name plateNo, so both must be changed together.
        if (extras.containsKey("carNo")) {
            substitute.plateNo = substitute.getIntent().getStringExtra("carNo");
        }
        if (extras.containsKey("frameNo")) {
            substitute.frameNo = substitute.getIntent().getStringExtra("frameNo");
        }
        if (extras.containsKey("engineNo")) {
            substitute.engineNo = substitute.getIntent().getStringExtra("engineNo");
        }
        if (extras.containsKey("city")) {
            substitute.city = substitute.getIntent().getStringExtra("city");
        }

    }
}
