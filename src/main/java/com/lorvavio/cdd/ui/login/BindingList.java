/*
 * Shows whether a phone number, QQ and WeChat are linked to the current account, and lets the user
 * link, unlink or merge them. onCreate sends a tagged GET for the account info. Server replies
 * return through onResult2, where the tag chooses the branch; the 210503 reply fills the status
 * fields and the three labels that the click handlers then read. Linking QQ or WeChat first runs
 * Umeng platform authorization; authListener stores the returned profile and posts it. If the
 * server says that third-party account is already tied to a phone, showMergeConfirm reuses the
 * stored profile, and every reply with code 1 reloads the bindings.
 */
package com.lorvavio.cdd.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.BindingInfoBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.util.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号绑定列表
 */
@Route(path = "/login/bindinglist", group = "m_main", extras = 1)
public class BindingList extends AbsBackView implements ApiCallback {
    /**
     * Assigned by ButterKnife.bind in onCreate; the three status TextViews are rewritten by the
     * 210503 branch of onResult2 on every reload.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_mobile_status)
    TextView tv_mobile_status;
    @BindView(R.id.tv_qq_status)
    TextView tv_qq_status;
    @BindView(R.id.tv_wx_status)
    TextView tv_wx_status;

    /**
     * Written only by the 210503 reply, with the mobile case checked last. It ends as 1 when phone
     * status is 2, otherwise 3 when WeChat status is 1, otherwise 2 when QQ status is 1. With
     * nothing bound it keeps its old value, 0 on first load, and the click handlers show the
     * unknown-error toast.
     */
    private int bindMode = 0;//1=手机，2=qq，3=微信
    /**
     * -2 means the account info has not arrived yet; no case in any click handler matches it, so
     * taps do nothing until the 210503 reply is handled.
     */
    private int mobileStatus = -2, qqStatus = -2, wxStatus = -2;
    private String qqNickName = "", wxNickName = "";
    /**
     * Holds the most recent authorization map that had the required keys; showMergeConfirm reads
     * it, and the merge prompt is only offered while it is non-null.
     */
    private Map<String, String> thirdPartyUserInfo = null;//第三方用户数据
    /**
     * Receives the result of getPlatformInfo started by the QQ and WeChat click handlers; the
     * loading dialog shown there is closed by onError or onCancel here, or later by onResult2 once
     * the post is answered.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The stored profile is cleared first, so a failed or incomplete authorization can't
            // leave an older profile behind for a later merge prompt. Any exception while reading
            // data or posting closes the loading dialog and asks the user to retry.
            try {
                //获取和处理用户信息
                thirdPartyUserInfo = null;
                showLoading(getString(R.string.common_receive_data));
                // WeChat needs a non-empty unionid. The profile is then kept, and its fields are
                // posted as sorted-key JSON with tag 210504. Otherwise the raw map is shown as a
                // toast.
                if (platform == SHARE_MEDIA.WEIXIN) {//绑定微信的处理
                    if (!StringUtils.isEmpty(data.get("unionid"))) {
                        thirdPartyUserInfo = data;
                        App.getApiClient().postJson(BindingList.this, "https://api.example/api/user/@mobileLinkedWeChat", 210504, null, gson.toJson(SortedParams.buildSortedMap("code", data.get("unionid"),//微信象标识
                                "nickname", data.get("screen_name"),//微信昵称
                                "headimgurl", data.get("profile_image_url"),//微信头像
                                "sex", data.get("gender"),//微信性别
                                "province", data.get("province"),//微信所在地区
                                "city", data.get("city"))));
                    } else
                        showToast(data.toString());
                }
                // QQ needs both openid and access_token to be non-empty; only those two values are
                // posted, with tag 210505.
                if (platform == SHARE_MEDIA.QQ) {
                    if (!StringUtils.isEmpty(data.get("openid")) && !StringUtils.isEmpty(data.get("access_token"))) {//请求后台接口
                        thirdPartyUserInfo = data;
                        App.getApiClient().postJson(BindingList.this, "https://api.example/api/user/@mobileLinkedQQ", 210505, null, gson.toJson(SortedParams.buildSortedMap("openid", data.get("openid"), "access_token", data.get("access_token"))));
                    } else
                        showToast(data.toString());
                }
            } catch (Exception ex) {
                dismissLoading();
                showToast("快捷登录获取用户信息失败，请重试");
            }
        }

        /**
         * @desc 授权错误的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoading();
            showToast("快捷登录失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            showToast("取消快捷登录");
        }
    };

    /**
     * The view bindings must be in place before title_bar is used and before loadBindings, because
     * the 210503 reply writes into the bound TextViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("账号绑定");
        loadBindings();
    }

    /**
     * 功能描述:获取账号绑定信息
     */
    private void loadBindings() {
        // The dialog is closed at the top of onResult2 when the 210503 reply arrives; this is also
        // rerun after an event of type 210510 and after each change reply with code 1.
        showLoading(getString(R.string.common_receive_data));
        App.getApiClient().get(this, "https://api.example/api/user/@getAccountInfo", 210503, null);
    }

    /**
     * 点击了 手机按钮
     */
    @OnClick(R.id.btn_mobile)
    void btn_mobileClicked() {
        // Phone status -1, 0 or 1 counts as not bound. The user is routed to the binding screen
        // with type 1, and the stored third-party credentials sent with it depend on bindMode.
        // Status 2 only repeats the bound number.
        switch (mobileStatus) {
            case -1:
            case 0:
            case 1:
                switch (bindMode) {
                    case 2://qq绑定
                        // QQ route: hasBind 1, plus the saved openid and access token read from
                        // settings, each empty when never saved.
                        ARouter.getInstance().build("/login/binding", "m_main")
                                .withInt("type", 1)
                                .withInt("hasBind", 1)
                                .withString("openid", settings.decodeString("my_openid", ""))
                                .withString("access_token", settings.decodeString("my_access_token", ""))
                                .navigation();
                        break;
                    // WeChat route: hasBind 2, plus the saved unionid.
                    case 3://微信绑定
                        ARouter.getInstance().build("/login/binding", "m_main")
                                .withInt("type", 1)
                                .withInt("hasBind", 2)
                                .withString("unionid", settings.decodeString("my_unionid", ""))
                                .navigation();
                        break;
                    default:
                        showToast("未知错误，请返回重试");
                }
                break;
            case 2:
                showToast("已绑定账号" + getMobile());
                break;
            default://-2 等待请求
                break;
        }
    }

    /**
     * 点击了 QQ 按钮
     */
    @OnClick(R.id.btn_qq)
    void btn_qqClicked() {
        // For status -1 or 0, authorization starts only with bindMode 1, which the 210503 reply
        // sets when the phone is bound. With bindMode 3 the user is told to bind a phone first.
        switch (qqStatus) {
            case -1:
            case 0:
                switch (bindMode) {
                    case 1:
                        showLoading(getString(R.string.common_receive_data));
                        UMShareAPI umShare = UMShareAPI.get(this);
                        umShare.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                        break;
                    case 3:
                        showToast("请先绑定手机号");
                        break;
                    default:
                        showToast("未知错误，请返回重试");
                }
                break;
            case 1:
                // Unlinking is only offered when phone status is 2, matching the label wording set
                // in onResult2; confirming posts the unbind request with tag 210524 and closes the
                // dialog.
                if (mobileStatus == 2) {//已经绑定了手机号，才可以解绑
                    DialogTwoBtn.newInstance("提示", "确认解绑QQ账号?", (view, dialog) -> {
                        showLoading(getString(R.string.common_receive_data));
                        App.getApiClient().postJson(BindingList.this, "https://api.example/api/user/@unbindAccount", 210524, null, gson.toJson(SortedParams.buildSortedMap("accountType", "111")));
                        dialog.dismiss();
                    }, (view, dialog) -> dialog.dismiss()).show(getSupportFragmentManager(), "dialog");
                } else
                    showToast("已绑定QQ账号" + qqNickName);
            default:
                break;
        }
    }

    /**
     * 点击了 微信按钮
     */
    @OnClick(R.id.btn_wx)
    void btn_wxClicked() {
        // Mirrors the QQ handler: authorization with bindMode 1, a bind-phone prompt with bindMode
        // 2, and an unbind post tagged 210523.
        switch (wxStatus) {
            case -1:
            case 0:
                switch (bindMode) {
                    case 1:
                        showLoading(getString(R.string.common_receive_data));
                        UMShareAPI umShare = UMShareAPI.get(this);
                        umShare.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    case 2:
                        showToast("请先绑定手机号");
                        break;
                    default:
                        showToast("未知错误，请返回重试");
                }
                break;
            case 1:
                if (mobileStatus == 2) {//已经绑定了手机号，才可以解绑
                    DialogTwoBtn.newInstance("提示", "确认解绑微信账号?", (view, dialog) -> {
                        showLoading(getString(R.string.common_receive_data));
                        App.getApiClient().postJson(BindingList.this, "https://api.example/api/user/@unbindAccount", 210523, null, gson.toJson(SortedParams.buildSortedMap("accountType", "333")));
                        dialog.dismiss();
                    }, (view, dialog) -> dialog.dismiss()).show(getSupportFragmentManager(), "dialog");
                } else
                    showToast("已绑定微信账号" + wxNickName);
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to UMShareAPI, so the pending QQ or WeChat authorization can
        // finish and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //当事件发生后执行该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage msg) {
        // Runs on the main thread, so the reload may touch views; only a non-null message of type
        // 210510 triggers it.
        if (msg != null && msg.getType() == 210510)
            loadBindings();
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResult2(int tag, Object... result) {
        TextView tv;
        try {
            // The loading dialog is closed for every tag before branching; a failure while closing
            // is only printed, so the reply is still handled.
            dismissLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // For every tag, result[0] is an error string that is empty on success, and result[1] is
        // then read as a ComJsonModel. A tag not listed here is ignored.
        switch (tag) {
            case 210503:
                String msg210503 = (String) result[0];
                try {
                    if (msg210503.length() == 0) {
                        Gson gson = new Gson();
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        // The data payload is serialized back to JSON and parsed as
                        // BindingInfoBean, turning getData's object into typed status and nickname
                        // fields.
                        BindingInfoBean infoBean = gson.fromJson(gson.toJson(jsonModel.getData()), BindingInfoBean.class);
                        if (infoBean != null) {
                            mobileStatus = infoBean.getPhoneStatus();
                            qqStatus = infoBean.getQQStatus();
                            wxStatus = infoBean.getWechatStatus();
                            qqNickName = infoBean.getQQNickName();
                            wxNickName = infoBean.getWechatNickname();

                            //QQ 处理逻辑
                            tv = tv_qq_status;
                            // Labels: -1 and 0 mean not bound; 1 means bound, with the unlink
                            // wording only when phone status is 2; any other value hides the
                            // label.
                            switch (qqStatus) {//qq绑定状态
                                case -1://未绑定
                                case 0:
                                    tv.setText("立即绑定");
                                    tv.setTextColor(getResources().getColor(R.color.text_com5));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                case 1://已绑定
                                    // May be overwritten by the WeChat and mobile cases below; see
                                    // bindMode.
                                    bindMode = 2;
                                    if (mobileStatus == 2)
                                        tv.setText("已绑定，点击解绑");
                                    else
                                        tv.setText("已绑定");
                                    tv.setTextColor(getResources().getColor(R.color.text_com2));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    tv.setVisibility(View.GONE);
                                    break;
                            }

                            //WX 处理逻辑
                            tv = tv_wx_status;
                            // Same label rules as QQ, applied to the WeChat status.
                            switch (wxStatus) {//微信绑定状态
                                case -1://未绑定
                                case 0:
                                    tv.setText("立即绑定");
                                    tv.setTextColor(getResources().getColor(R.color.text_com5));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                case 1://已绑定
                                    bindMode = 3;
                                    if (mobileStatus == 2)
                                        tv.setText("已绑定，点击解绑");
                                    else
                                        tv.setText("已绑定");
                                    tv.setTextColor(getResources().getColor(R.color.text_com2));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    tv.setVisibility(View.GONE);
                                    break;
                            }

                            //手机号处理逻辑
                            tv = tv_mobile_status;
                            // Unlike QQ and WeChat, status 1 also counts as not bound here; only 2
                            // is bound.
                            switch (mobileStatus) {//手机号绑定状态
                                case -1://未绑定
                                case 0:
                                case 1:
                                    tv.setText("立即绑定");
                                    tv.setTextColor(getResources().getColor(R.color.text_com5));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                case 2://已绑定
                                    // Set last, so a bound phone always wins over a QQ or WeChat
                                    // bindMode.
                                    bindMode = 1;
                                    try {
                                        String mobile = getMobile();
                                        // Keeps the first 3 and the last characters from index 7.
                                        // For 13812345678: 138 + **** + 5678 gives 138****5678. A
                                        // value shorter than 7 characters, or null, throws, and
                                        // the catch shows the plain bound text.
                                        String mobile_show = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                                        tv.setText("已绑定 " + mobile_show);
                                    } catch (Exception ex) {
                                        tv.setText("已绑定");
                                    }
                                    tv.setTextColor(getResources().getColor(R.color.text_com2));
                                    tv.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    tv.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            showToast("数据获取失败，请返回重试210503");
                        }
                    } else {
                        showToast(msg210503);
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210503");
                }
                break;
            // On success the server message is shown, and the bindings reload when code is 1. An
            // error containing the already-bound-to-phone text opens the WeChat merge prompt (type
            // 1), but only if the authorized profile is still held; otherwise the error itself is
            // shown.
            case 210504://绑定微信
                String msg210504 = (String) result[0];
                try {
                    if (msg210504.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210504,请返回重试");
                        }
                    } else {
                        if (msg210504.indexOf("该第三方账号已绑定手机号") != -1 && this.thirdPartyUserInfo != null) {
                            //显示合并提醒
                            showMergeConfirm(1);
                        } else {
                            showToast(msg210504);
                        }
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210504");
                }
                break;
            // Same handling as 210504, with the QQ merge prompt (type 2).
            case 210505://绑定QQ
                String msg210505 = (String) result[0];
                try {
                    if (msg210505.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210505,请返回重试");
                        }
                    } else {
                        if (msg210505.indexOf("该第三方账号已绑定手机号") != -1 && this.thirdPartyUserInfo != null) {
                            //显示合并提醒
                            showMergeConfirm(2);
                        } else {
                            showToast(msg210505);
                        }
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210505");
                }
                break;
            // Unlink and merge replies use the same success handling as the bind replies, without
            // any merge path.
            case 210523://解绑微信
                String msg210523 = (String) result[0];
                try {
                    if (msg210523.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210523,请返回重试");
                        }
                    } else {
                        showToast(msg210523);
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210523");
                }
                break;
            case 210524://解绑QQ
                String msg210524 = (String) result[0];
                try {
                    if (msg210524.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210524,请返回重试");
                        }
                    } else {
                        showToast(msg210524);
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210524");
                }
                break;
            case 210517://微信合并账号
                String msg210517 = (String) result[0];
                try {
                    if (msg210517.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210517,请返回重试");
                        }
                    } else {
                        showToast(msg210517);
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210517");
                }
                break;
            case 210518://qq合并账号
                String msg210518 = (String) result[0];
                try {
                    if (msg210518.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        if (jsonModel != null) {
                            showToast(jsonModel.getMsg());
                            if (jsonModel.getCode() == 1)//请求成功了
                                loadBindings();
                        } else {
                            showToast("数据获取失败210518,请返回重试");
                        }
                    } else {
                        showToast(msg210518);
                    }
                } catch (Exception ex) {
                    showToast("数据获取失败，请返回重试210518");
                }
                break;
        }
    }

    /**
     * 功能描述:显示合并确认框
     *
     * @param mergeType 合并类型  1:微信 2:QQ
     */
    private void showMergeConfirm(int mergeType) {
        // mergeType 1 selects the WeChat text and 2 the QQ text; any other value gets an empty
        // message, and its confirm button posts nothing.
        DialogTwoBtn.newInstance("提示", mergeType == 2 ? "该QQ号已存在对应的账号。确认将账号合并吗？合并后，QQ账号中所用数据、信息将清空" : mergeType == 1 ? "该微信号已存在对应的账号。确认将账号合并吗？合并后，微信账号中所用数据、信息将清空" : "", (view, dialog) -> {
            showLoading(getString(R.string.common_receive_data));
            // The WeChat merge repeats the profile fields of the bind request, read from
            // thirdPartyUserInfo, with tag 210517.
            if (mergeType == 1)//微信合并
                App.getApiClient().postJson(this, "https://api.example/api/user/@mobileMergeWeChat", 210517, null, gson.toJson(SortedParams.buildSortedMap("code", thirdPartyUserInfo.get("unionid"),//微信象标识
                        "nickname", thirdPartyUserInfo.get("screen_name"),//微信昵称
                        "headimgurl", thirdPartyUserInfo.get("profile_image_url"),//微信头像
                        "sex", thirdPartyUserInfo.get("gender"),//微信性别
                        "province", thirdPartyUserInfo.get("province"),//微信所在地区
                        "city", thirdPartyUserInfo.get("city"))));
            // The QQ merge sends openid and the token from the stored profile, with tag 210518.
            if (mergeType == 2)
                App.getApiClient().postJson(this, "https://api.example/api/user/@mobileMergeQQ", 210518, null, gson.toJson(SortedParams.buildSortedMap("openid", thirdPartyUserInfo.get("openid"), "accessToken", thirdPartyUserInfo.get("access_token"))));
            dialog.dismiss();
        }, (view, dialog) -> dialog.dismiss()).show(getSupportFragmentManager(),
                "dialog");
    }
}
