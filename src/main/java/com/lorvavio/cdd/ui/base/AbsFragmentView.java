/*
 * Base fragment that hands login state, phone number, screen density, logout, JSON parsing and
 * route opening to its host activity. To do this it casts the host to AbsView or ActivityBase, so
 * hosts must be of those types. Each delegating method checks getActivity() first and returns a
 * fixed fallback when the fragment is detached. It also launches WeChat mini programs through the
 * WeChat SDK and shows the location-failure dialog without finishing its host.
 */
package com.lorvavio.cdd.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.common.R;
import com.lorvavio.util.UrlConfig;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.ui.ActivityBase;
import com.lorvavio.ui.FragmentBase;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import org.greenrobot.eventbus.EventBus;

public class AbsFragmentView extends FragmentBase implements View.OnClickListener {
    private static final String TAG2 = "AbsFragmentView";
    protected com.google.gson.Gson gson;
    protected App app;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Reads the App through the host activity, so the fragment has to be attached when
        // onCreate runs.
        app = (App) getActivity().getApplication();
        gson = new com.google.gson.Gson();
    }


    protected void openLogin(String comeFrom){
        ARouter.getInstance()
                //在添加跳转信息
                .build("/login/main","m_main")
                .withString("come_from",comeFrom)
                .withTransition(R.anim.activity_anim_in,R.anim.activity_anim_alpha_down)
                .navigation();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Detached fragments report logged out. The other getters fall back to an empty mobile number
     * and "xhdpi".
     */
    protected boolean isLoggedIn(){
        if(getActivity()!=null){
            return ((AbsView)getActivity()).isLoggedIn();
        }
        return false;
    }

    protected String getMobile(){
        if(getActivity()!=null){
            return ((AbsView)getActivity()).getMobile();
        }
        return "";
    }

    protected String getScreenDensity(){
        if(getActivity()!=null){
            return ((AbsView)getActivity()).getDpiName();
        }
        return "xhdpi";
    }

    /**
     * Same dialog as the activity version, but the second button only posts CodeEvent(6, 2) and
     * dismisses, with no finish.
     */
    protected void showLocationFailedDialog(){
        DialogTwoBtn.newInstance("定位失败", "请到“全部设置->定位服务”中开启定位后重试", "查看教程", "重新定位",
                (View v, Dialog dialog) -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/web/main","m_main").withString("defaultUrl","https://m.autohelp.example/Help/Location").navigation();
                },
                (View v, Dialog dialog) -> {
                    EventBus.getDefault().post(new CodeEvent(6, 2));
                    dialog.dismiss();
                }
        ).show(getFragmentManager(), "dialog");
    }

    protected void logout(){
        // Does nothing when detached, so the host's logout only runs while the fragment is
        // attached.
        if(getActivity()!=null){
            ((AbsView)getActivity()).logout();
        }
    }

    protected void printMessage(String msg) {
        System.out.println(msg);
    }

    /**
     * When detached, returns a local error model with code -5 instead of parsing the answer.
     */
    protected ComJsonModel parseComJson(String answer) {
        if (getActivity() != null) {
            return ((ActivityBase) getActivity()).parseComJson(answer);
        }
        // The fallback model carries null data and a user-facing message alongside code -5.
        ComJsonModel json = new ComJsonModel();
        json.setCode(-5);
        json.setData(null);
        json.setMsg("异常错误，请返回重试");
        return json;
    }

    public void launchMiniProgram(String id, String page, String type) {
        // Stops with a toast when the WeChat package is missing, before any SDK object is created.
        if (! PackageUtil.isPackageInstalled(getActivity(),"com.tencent.mm")) {
            showToast("请先安装微信后，查看精彩文章内容哦");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), App.config.getWeChatAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram .Req();
        req.userName = id;
        req.path = page;
        // miniprogramType：0 正式版，2 体验版
        if(type.equals("1")) {
            // For type "1" the mini program version follows the UrlConfig code. Code 1 gives 0,
            // and codes 2 and 3 give 2. Any other code leaves miniprogramType at the request's
            // default value.
            int code = new UrlConfig(getActivity()).getCddUrlType();
            switch (code) {
                case 1:
                    req.miniprogramType = 0;
                    break;
                case 2:
                    req.miniprogramType = 2;
                    break;
                case 3:
                    req.miniprogramType = 2;
                    break;
            }
        }else if(type.equals("release")){
            req.miniprogramType = 0;
        }else if(type.equals("preview")){
            req.miniprogramType = 2;
        }else if(type.equals("test")){
            req.miniprogramType = 2;
        }else{
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }

    protected void forwardToHost(String url,String ext){
        // Passes the route to the host AbsView's openRoute. When detached the route is dropped.
        if(getActivity()!=null){
            ((AbsView)getActivity()).openRoute(url,ext);
        }
    }
}
