/*
 * Receives WeChat payment results on an empty screen. onCreate builds the SDK handle with the
 * configured app id and feeds it the launching intent, and onNewIntent does the same for later
 * intents. onResp posts TypeEvent(3) on EventBus and shows a message on success; on failure it
 * logs, sends a Umeng event with the error code and shows a retry message. Every onResp call ends
 * by finishing the activity.
 */
package com.seltatro.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.seltatro.app.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.event.TypeEvent;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.util.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的返回界面
 */
public class WXPayEntryActivity extends AbsBackView implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.empty);

        // Must be set before onNewIntent runs, since that method reuses it without a null check.
        wxApi = WXAPIFactory.createWXAPI(this, App.config.getWeChatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this one rather than the
        // original launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            int code = resp.getType();
            switch (code) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    // In the WeChat SDK errCode 0 means success; any other code, such as a user
                    // cancel, takes the failure branch.
                    if(resp.errCode == 0) {
                        EventBus.getDefault().post(new TypeEvent(3));
                        showMessage("支付成功");
                    } else {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("微信失败", resp.errCode + "");
                        LogUtil.error(TAG, "微信失败code：" + resp.errCode);
                        MobclickAgent.onEvent(this, "130", map);
                        showMessage("支付失败，请重试");
                    }
                    break;
            }
        }
        // Runs even for a null or non-payment response, so the blank screen never stays open.
        finish();
    }
}
