/*
 * Copies the type, spaceName and imgPath string extras from a CommentCamera's launch intent into
 * its fields, setting each one only when the extras bundle holds that key, so the field defaults
 * remain otherwise.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentCamera$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentCamera t = (CommentCamera) target;
        Bundle bundle = t.getIntent().getExtras();
        // getExtras() is used without a null check, so the intent is expected to carry an extras
        // bundle.
        if (bundle.containsKey("type")) {
            t.type = t.getIntent().getStringExtra("type");
        }
        if (bundle.containsKey("spaceName")) {
            t.spaceName = t.getIntent().getStringExtra("spaceName");
        }
        if (bundle.containsKey("imgPath")) {
            t.imgPath = t.getIntent().getStringExtra("imgPath");
        }

    }
}
