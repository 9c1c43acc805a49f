/*
 * Produces the JSON header payload for requests. It reads the user token, device id, location and
 * region code from AppBase and hashes a dash-joined string into headerSign. It then fills device,
 * sign and user beans, and Gson serialises them together through a HeadDataBean. The same
 * timestamp is hashed and stored as timeStamp, so the two always agree.
 */
package com.lorvavio.net.header;

import android.os.Build;

import com.google.gson.Gson;
import com.lorvavio.app.AppBase;
import com.lorvavio.bean.head.DeviceParamsBean;
import com.lorvavio.bean.head.HeadDataBean;
import com.lorvavio.bean.head.SignParamsBean;
import com.lorvavio.bean.head.UserParamsBean;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.MiniProgramLauncher;
import com.lorvavio.util.PackageUtil;

/**
 * 请求头
 */
public class RequestHeaderBuilder {

    /**
     * 构建请求头
     * @param timestamp 时间戳
     * @param flag 签名密钥类型（1或2）
     * @return 请求头JSON
     */
    public static String buildHeaderJson(String timestamp, int flag) {
        AppBase appBase = AppBase.getInstance();

        // The user token serves as both the signing token and the user token field.
        String thirdToken = appBase.getUserToken();
        String deviceId2= appBase.getDeviceId2();
        String locationTime = appBase.getLocationTime();
        String lonLat = appBase.getLonLat();
        String regionCode = appBase.getSettings().getAdCode();

        //1. 组装headerSign
        StringBuilder sb = new StringBuilder();
        // Flag 1 prefixes the configured sign key and flag 2 the sign IV. Any other value adds no
        // prefix, so the hashed input starts with "-". With flag 1, token T, timestamp 100, device
        // D and position P, the hashed string is "<key>-T-100-D-P".
        if(flag==1){
            sb.append(AppBase.config.getSignKey());
        }
        if(flag==2){
            sb.append(AppBase.config.getSignIv());
        }
       // The signature input is key-token-timestamp-deviceId2-lonLat. A null part shows up as
       // the text "null". The server has to rebuild exactly this order.
       sb.append("-" + thirdToken).append("-" + timestamp)
                .append("-" + deviceId2)
                .append("-" + lonLat);

        String headerSign = HashUtil.hash(sb.toString());
        //2. 新的设备信息
        DeviceParamsBean deviceParamsBean = new DeviceParamsBean();
        deviceParamsBean.setAppSource(AppMetaData.getMetaDataString(appBase,"UMENG_CHANNEL"));
        deviceParamsBean.setWeChatVersion(PackageUtil.getWeChatVersionName(appBase));
        deviceParamsBean.setAppVersion(PackageUtil.getFullVersion(appBase));
        // Both device id fields receive deviceId2.
        deviceParamsBean.setDeviceId(deviceId2);
        deviceParamsBean.setDeviceId2(deviceId2);
        deviceParamsBean.setDeviceType(android.os.Build.MODEL);
        deviceParamsBean.setSysVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
        deviceParamsBean.setSysType(1);
        deviceParamsBean.setAppType( AppMetaData.getMetaDataInt(appBase,"SOFTWARE_TYPE"));

        //3. 签名信息
        SignParamsBean signParamsBean = new SignParamsBean();
        // appsSign is always empty, so the signature fields carry only headerSign and the
        // timestamp.
        signParamsBean.setAppsSign("");
        signParamsBean.setHeaderSign(headerSign);
        signParamsBean.setTimeStamp(timestamp);

        //4. 用户信息
        UserParamsBean userParamsBean = new UserParamsBean();
        userParamsBean.setBankCard("");
        userParamsBean.setAreaId(regionCode);//修改为地区码
        // Province and city are fixed at "0" and district and bank card are empty. Only the area
        // field carries location data, taken from the region code in settings.
        userParamsBean.setProvinceId("0");
        userParamsBean.setCityId("0");
        userParamsBean.setDistrictId("");
        userParamsBean.setLastPositionTimeStamp(locationTime);
        userParamsBean.setPosition(lonLat);
        userParamsBean.setToken(thirdToken);
        //cdd_uuid
        if (AppMetaData.getMetaDataInt(appBase,"SOFTWARE_TYPE")==6){
            userParamsBean.setCddUuid(MiniProgramLauncher.buildTokenWithPrefix("01",deviceId2));
        }
        if (AppMetaData.getMetaDataInt(appBase,"SOFTWARE_TYPE")==7){
            userParamsBean.setCddUuid(MiniProgramLauncher.buildTokenWithPrefix("00",deviceId2));
        }



        HeadDataBean headDataBean = new HeadDataBean(deviceParamsBean, signParamsBean, userParamsBean);

        Gson gson = new Gson();
        String json = gson.toJson(headDataBean);

        return json;
    }
}
