/*
 * Opens a WeChat mini program through the WeChat Open SDK, but only after confirming WeChat is
 * installed. A type string chooses between the release build and the preview build.
 */
package com.lorvavio.util;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lorvavio.util.crypto.HashUtil;

public final class MiniProgramLauncher {

    private static final String TAG = "s";


    public static String buildTokenWithPrefix(String tokenPrefix, String token) {
        // Concatenates "C1", tokenPrefix and HashUtil.hash of token with no separator.
        return "C1" + tokenPrefix + HashUtil.hash(token);
    }

    public static void launchMiniProgram(Context context, String name, String path, String type, String appId) {

        // Without WeChat the user sees a toast and no request is sent.
        if (!PackageUtil.isPackageInstalled(context, PackageUtil.WECHAT_PACKAGE)) {
            Toast.makeText(context, "未安装微信，小程序跳转失败", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtil.verbose(TAG, "调起微信小程序");
        LogUtil.verbose(TAG, "name=" + name);
        LogUtil.verbose(TAG, "path=" + path);


        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = name;
        req.path = path;

        // "1" defers to UrlConfig's URL type: 1 selects 0, the release type, and 2 or 3 select
        // preview. Any other value leaves miniprogramType as the new Req set it.
        if (type.equals("1")) {
            // 1: 正式环境, 2/3: 调试环境
            switch (new UrlConfig(context).getCddUrlType()) {
                case 1:
                    req.miniprogramType = 0;
                    break;
                case 2:
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                    break;
                case 3:
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                    break;
            }

        } else if (type.equals("release")) {
            // Named types map directly: "release" and unknown strings give 0, while "preview" and
            // "test" give preview.
            req.miniprogramType = 0;
        } else if (type.equals("preview")) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else if (type.equals("test")) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }
}
