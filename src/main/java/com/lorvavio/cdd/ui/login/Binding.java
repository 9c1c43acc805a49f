/*
 * Runs a screen that links a phone number to an account authorized through a social login, taking
 * loginType, bindState, hasLink and the authorization ids from route extras injected at creation.
 * The user requests a six-digit SMS code, which can be typed or filled in from an incoming text
 * through a content observer and a handler; reaching six characters submits at once. submitBinding
 * picks an endpoint from loginType, bindState and hasLink, and every reply comes back through
 * onResult2, keyed by the request id passed to postJson. A success stores the returned token and
 * profile, broadcasts events and closes the screen; one specific duplicate-account reply opens a
 * merge dialog that resends the last submitted mobile and code.
 */
package com.lorvavio.cdd.ui.login;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.push.PushAliasHelper;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.home.widget.ClearEditText;
import com.lorvavio.common.sms.SmsContentObserver;
import com.lorvavio.common.webapi.bean.ValitedUserCDDBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.debounce.ThrottledClickListener;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/login/binding",group = "m_main")
public class Binding extends AbsView implements TextView.OnEditorActionListener ,ApiCallback{
    private final static String TAG = "Binding";
    @BindView(R.id.et_mobile)
    ClearEditText et_mobile;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.btn_no)
    TextView btn_no;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.tv_message)
    TextView tv_message;


    private String mobile="";
    private String password="";
    /**
     * Gates tv_codeClicked: true after onCreate and whenever the countdown finishes, false only
     * once the server confirms a code was sent with code 1.
     */
    private Boolean canSendCode;     //   是否可以发送验证码
    private CodeCountDownTimer countDownTimer;
    /**
     * Handed to SmsContentObserver along with smsHandler when the observer is registered.
     */
    private final String smsSignature = "【示例】";// 短信特征串
    private ContentObserver smsObserver = null;// 收短信监听对象
    /**
     * Sent as the "type" parameter of the code request; stays 5100 unless onCreate sees loginType
     * 2 without an existing link, which switches it to 0.
     */
    private int codeType = 5100;// 发送验证码type值
    /**
     * Set when a code is requested and cleared by the first countdown tick, so the sent notice is
     * written once per started countdown; a failed request leaves it set until the next countdown
     * starts.
     */
    private boolean codeRequested = false;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs there and may touch et_pwd directly.
     */
    private final Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A message with this what value is expected to carry the SMS body as a String in
                // obj.
                case 900004:
                    LogUtil.debug(TAG, "Receive_SMS");
                    try {
                        String SMSBody = (String) msg.obj;
                        Pattern continuousNumberPattern = Pattern
                                .compile("[\\D*]");
                        Matcher m = continuousNumberPattern
                                .matcher(SMSBody);
                        // Removes every character the class matches, which leaves only the digits
                        // in their original order.
                        while (m.find()) {
                            SMSBody = SMSBody.replace(m.group(), "");
                        }
                        // Keeps the first six digits: "Code 482913, valid 5 min" becomes "4829135"
                        // and then "482913". Fewer than six digits makes substring throw, which is
                        // caught below and fills nothing; a filled value of six characters also
                        // triggers submitBinding through the text watcher.
                        et_pwd.setText(SMSBody.substring(0, 6));
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;
                default:
                    break;
            }

        }
    };
    @Autowired
    String unionId;//微信授权uniqueId
    @Autowired
    String openId;//腾讯QQ 授权openId
    @Autowired
    String accessToken;//腾讯QQ 授权accessToken
    /**
     * submitBinding handles 1, 2 and 3; 3 also hides btn_no, and 2 or 3 relabel the submit button.
     */
    @Autowired
    int loginType=0;
    /**
     * 1 sends openId and accessToken as openid, 2 sends unionId as code; any other value posts no
     * request.
     */
    @Autowired
    int bindState=0;
    /**
     * Only read when loginType is 2, where it chooses the logged-in link endpoint over the
     * first-time one and keeps codeType at 5100.
     */
    @Autowired
    boolean hasLink=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding2);
        // Views must be bound before bindClickListeners and bindPasswordWatcher use them.
        ButterKnife.bind(this);
        // Injection fills the route fields, so every loginType check below has to come after it.
        ARouter.getInstance().inject(this);
        // ButterKnife.bind already attached the @OnClick methods; since a view keeps only one
        // click listener, these throttled ones replace them.
        bindClickListeners();
        registerSmsObserver();
        bindPasswordWatcher();
        if(loginType==2&&!hasLink){
            codeType=0;
        }
        if(loginType==3){
            btn_no.setVisibility(View.GONE);
        }
        if(loginType==2||loginType==3){
            btn_login.setText("立即绑定");
        }
        // Counts 60 seconds in one-second ticks; it is only started from onResult2 after a
        // confirmed send.
        countDownTimer = new CodeCountDownTimer(60000 , 1000);
        canSendCode = true;
    }

    private void bindPasswordWatcher() {
        et_pwd.setOnEditorActionListener(this);
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever an edit leaves exactly six characters, whether typed, pasted or
                // filled from an SMS.
                if (s.toString().length() == 6) {
                    submitBinding();

                }

            }
        });
    }
    @OnClick(R.id.toolbar_back)
    void btn_backClicked() {
        finish();
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Any editor action submits, and returning true consumes it.
        submitBinding();

        return true;
    }

    private void bindClickListeners() {

        if (tv_code != null) {
            tv_code.setOnClickListener(new ThrottledClickListener(v -> tv_codeClicked()));
        }
        if (btn_login != null) {

            btn_login.setOnClickListener(new ThrottledClickListener(v -> btn_loginClicked()));
        }
        if (btn_no != null) {
            btn_no.setOnClickListener(new ThrottledClickListener(v -> btn_noClicked()));
        }
    }

    @OnClick(R.id.tv_code)
    void tv_codeClicked(){
        // The trimmed number is what gets sent, so surrounding spaces are ignored here.
        String account = et_mobile.getText().toString().trim();
        if (canSendCode) {
            if (account.trim().length() == 0) {
                showToast(getString(R.string.manager_mobile_error1));
                return;
            }
            // Only the count of 11 characters is checked; the characters themselves are not.
            if (account.length() != 11) {
                showToast("请填写正确的手机号码");
                return;
            }

            requestSmsCode(account);
        } else {
            // Reached while the countdown runs, because canSendCode stays false until onFinish.
            showToast(getString(R.string.manager_code_error3));
        }
    }
    @OnClick(R.id.btn_login)
    void btn_loginClicked(){
        submitBinding();
    }
    @OnClick(R.id.btn_no)
    void btn_noClicked(){
        // Types 1 and 3 simply close; type 2 creates the account without a phone number through
        // the endpoint for bindState, and other values do nothing.
        switch (loginType){
            case 1:
                finish();
                break;
            case 2:

                // The loading indicator is dismissed in onResult2 when the 210511 or 210512 reply
                // arrives.
                showLoading(getString(R.string.common_receive_data));

                if (bindState==1){
                    App.getApiClient().postJson(Binding.this, "https://apiv8.carapp.example/api/user/@qqNotLinked", 210512, null, gson.toJson(SortedParams.buildSortedMap("openid", openId, "accessToken", accessToken, "inviter", "", "provincename", app2.getSettings().getProvince(), "cityname", app2.getLonLat())));
                }
                if (bindState==2){
                    App.getApiClient().postJson(Binding.this, "https://apiv8.carapp.example/api/user/@weChatNotLinked", 210511, null, gson.toJson(SortedParams.buildSortedMap("code", unionId, "inviter", "", "provincename", app2.getSettings().getProvince(), "cityname", app2.getLonLat())));
                }

                break;
            case 3:
                finish();
                break;


        }
    }


    /**
     * Validates the mobile and code, then sends a link request chosen by loginType, bindState and
     * hasLink; the mobile and password fields it stores are reused later by confirmMerge.
     */
    private void submitBinding() {

        password = et_pwd.getText().toString().trim();
        // 校验密码是否为6位
        mobile = et_mobile.getText().toString();
        if (mobile.length() != 11) {
            showToast("手机号码格式有误");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        if (password.length() != 6) {
            showToast(getString(R.string.manager_pwd_error2));
            return;
        }


        // Shown before the switch, so it also appears when an unmatched bindState posts nothing;
        // otherwise onResult2 dismisses it.
        showLoading(getString(R.string.common_receive_data));
        // Types 1 and 3 always use the logged-in endpoints (210507 or 210509); type 2 uses them
        // only when hasLink is true and otherwise the first-time endpoints (210506 or 210508). The
        // code is always hashed with HashUtil.hash before it is sent.
        switch (loginType) {
            case 1:
                if (bindState==1){
                    App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedQQLinkedMobile", 210507, null,
                            gson.toJson(SortedParams.buildSortedMap("openid", openId,
                                    "accessToken", accessToken,
                                    "usermobile", mobile,
                                    "userpassword", HashUtil.hash(password),
                                    "inviter", "",
                                    "provincename", app2.getSettings().getProvince(),
                                    "cityname", app2.getLonLat())));
                }
                if (bindState==2){
                    App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedWeChatLinkedMobile", 210509, null,
                            gson.toJson(SortedParams.buildSortedMap("code", unionId,
                                          "usermobile", mobile,
                                          "userpassword", HashUtil.hash(password),
                                           "inviter", "",//邀请人
                                          "provincename", app2.getSettings().getProvince(),
                                          "cityname", app2.getLonLat()

                            )));
                }

                break;
            case 2:
                if (bindState==1) {
                    // With hasLink false the request goes to the first-time QQ link endpoint,
                    // whose reply never offers a merge.
                    if (hasLink){
                        App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedQQLinkedMobile", 210507, null,
                                gson.toJson(SortedParams.buildSortedMap("openid", openId,
                                        "accessToken", accessToken,
                                        "usermobile", mobile,
                                        "userpassword", HashUtil.hash(password),
                                        "inviter", "",
                                        "provincename", app2.getSettings().getProvince(),
                                        "cityname", app2.getLonLat())));
                    }else {
                        App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@qqLinkedMobile", 210506, null,
                                gson.toJson(SortedParams.buildSortedMap("openid", openId,//QQ 授权openId
                                        "accessToken", accessToken,//QQ 授权accessToken
                                        "usermobile", mobile,
                                        "userpassword", HashUtil.hash(password),
                                        "inviter", "",//邀请人
                                        "provincename", app2.getSettings().getProvince(),
                                        "cityname", app2.getLonLat()

                                )));
                    }
                }
                if (bindState==2) {
//是否已经绑定过手机号码
                    if (hasLink){
                        App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedWeChatLinkedMobile", 210509, null,
                                gson.toJson(SortedParams.buildSortedMap("code", unionId,
                                              "usermobile", mobile,
                                              "userpassword", HashUtil.hash(password),
                                               "inviter", "",//邀请人
                                              "provincename", app2.getSettings().getProvince(),
                                              "cityname", app2.getLonLat()

                                )));
                    }else {
                        App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@weChatLinkedMobile", 210508, null,
                                gson.toJson(SortedParams.buildSortedMap("code", unionId,
                                              "usermobile", mobile,
                                              "userpassword", HashUtil.hash(password),
                                               "inviter", "",//邀请人
                                              "provincename", app2.getSettings().getProvince(),
                                              "cityname", app2.getLonLat()

                                )));
                    }
                }

                break;
            case 3:
                if (bindState==1){
                    App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedQQLinkedMobile", 210507, null,
                            gson.toJson(SortedParams.buildSortedMap("openid", openId,
                                    "accessToken", accessToken,
                                    "usermobile", mobile,
                                    "userpassword", HashUtil.hash(password),
                                    "inviter", "",
                                    "provincename", app2.getSettings().getProvince(),
                                    "cityname", app2.getLonLat())));
                }
                if (bindState==2){
                    App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@loggedWeChatLinkedMobile", 210509, null,
                            gson.toJson(SortedParams.buildSortedMap("code", unionId,
                                    "usermobile", mobile,
                                    "userpassword", HashUtil.hash(password),
                                    "inviter", "",//邀请人
                                    "provincename", app2.getSettings().getProvince(),
                                    "cityname", app2.getLonLat()

                            )));
                }

                break;

        }




    }

    /**
     * Drives the resend label on tv_code and reopens sending when the time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_code.setText("重新获取");
            tv_code.setTextColor(getResources().getColor(R.color.setting_btn_null));
            canSendCode = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 42500 ms shows 42 seconds.
            tv_code.setText("重新获取（" + millisUntilFinished / 1000 + "S）");
            tv_code.setTextColor(getResources().getColor(R.color.text_grey));
            // Shows the sent notice on the first tick only, then clears the flag so later ticks
            // leave tv_message alone.
            if(codeRequested) {
                tv_message.setText("密码短信已发送，请注意查收");
                codeRequested = false;
            }
        }
    }
    // 注册更新验证码接口
    private void requestSmsCode(String mobile) {
        // Marks the request so the next countdown tick can announce it; the countdown itself waits
        // for a successful 210005 reply.
        codeRequested = true;
        showLoading(getString(R.string.common_receive_data));
        App.getApiClient().postJson(this, "https://apiv8.carapp.example/api/user/@sendReciveCode", 210005, null,
                gson.toJson(SortedParams.buildSortedMap(
                        "usermobile", mobile,
                        "type", codeType + "")));
    }

    private void registerSmsObserver() {
        try {
            // Listens to the SMS provider with descendant notifications enabled; if registration
            // throws, it is logged and only auto-fill is lost while manual entry still works.
            smsObserver = new SmsContentObserver(smsHandler, this,
                    smsSignature);
            getContentResolver().registerContentObserver(
                    Uri.parse("content://sms/"), true, smsObserver);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResult2(int flag, Object... obj) {
        try {
            // Wrapped because the dialog may already be gone; every reply dismisses the loading
            // indicator first.
            dismissLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        switch (flag) {
            case 210005:// 手机验证码

                String om;
                try {
                    om = (String) obj[0];
                    if (om.length() == 0) {
                        final ComJsonModel json = (ComJsonModel) obj[1];
                        if (json == null) {
                            showToast("数据获取失败210005,请返回重试");
                            return;
                        }
                        showToast(json.getMsg());
                        // Only code 1 locks the button and starts the 60-second countdown; any
                        // other code just shows the server message.
                        if (json.getCode() == 1) {
                            canSendCode = false;
                            countDownTimer.start();
                        }
                    } else {
                        showToast(om);
                    }
                } catch (Exception e) {
                    // Covers a missing or wrongly typed entry in obj, where the cast or index
                    // throws.
                    showToast("数据获取失败，请返回重试210005");
                }
                break;
            case 210506://QQ 绑定手机号
            case 210507://已经登陆状态下，QQ 绑定手机号
            case 210508://微信绑定手机号
            case 210509://已经登陆状态下，微信绑定手机号
            case 210511://微信授权，没设置手机号
            case 210512://QQ授权，没设置手机号
            // Merge replies from confirmMerge share this handling, so a successful merge also logs
            // the user in.
            case 210514://微信合并
            case 210515://QQ合并
                String data = null;
                try {

                    data = (String) obj[0];
                    if (data.length() == 0) {
                        final ComJsonModel json = (ComJsonModel) obj[1];
                        Gson gson=new Gson();
                        // Serializing the untyped data and parsing it again turns it into a
                        // ValitedUserCDDBean.
                        String jsonODO = gson.toJson(json.getData());
                        ValitedUserCDDBean cddBean = gson.fromJson(jsonODO, ValitedUserCDDBean.class);
                        if(cddBean == null){
                            showStatusMessage("未知错误，请返回重试");

                            return;
                        }

                        // An empty token counts as failure and shows the bean's message; a null
                        // token throws here and falls through to the generic error below.
                        if(!cddBean.getToken().equals("")){
                            // Null authorization ids are stored as empty strings.
                            settings.encode("my_unionid",unionId==null?"":unionId);
                            settings.encode("my_openid",openId==null?"":openId);
                            settings.encode("my_access_token",accessToken==null?"":accessToken);
                            //绑定状态存储
                            settings.encode("phonestatus",cddBean.getPhoneStatus());
                            settings.encode("wechatstatus",cddBean.getWechatStatus());
                            settings.encode("qqstatus",cddBean.getQQStatus());
                            onLoginSuccess(cddBean);
                        }else {
                            showStatusMessage(cddBean.getMessage());
                            return;
                        }
                    } else {
                        // Matches this exact server text; only the logged-in link replies 210509
                        // and 210507 open the merge dialog, and any other flag shows the text.
                        if(data.equals("该手机号已存在对应的账号。")){
                            // Tab 1 merges through WeChat with unionId, and tab 2 merges through
                            // QQ with openId and accessToken. See confirmMerge.
                            if(flag == 210509){
                                confirmMerge(1);
                                return;
                            }else if(flag == 210507){
                                confirmMerge(2);
                                return;
                            }
                        }

                        // Shown both as a toast and in the persistent status line.
                        showToast(data);
                        showStatusMessage(data);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    showStatusMessage("未知错误，请返回重试");

                }
                break;
            default:
                break;
        }
    }

    /**
     * The confirm button posts the merge for num and then closes the dialog; the cancel button
     * only closes it. It shows no loading indicator, but its reply still goes to onResult2 as
     * 210514 or 210515.
     */
    private void confirmMerge(int num) {
        DialogTwoBtn.newInstance("提示", "该手机号已存在对应的账号。确认将当前账号合并至手机号对应账号吗？合并后，当前账号中的所有数据、信息将清空", "继续合并", "不合并"
                , (v, dialog) -> {

                    if (num ==1) {
                        // Uses the mobile and password kept from the last submitBinding, not the
                        // current field contents.
                        App.getApiClient().postJson(Binding.this, "https://apiv8.carapp.example/api/user/@loggedWeChatMergeMobile", 210514, null, gson.toJson(SortedParams.buildSortedMap("code", unionId, "usermobile", mobile, "userpassword", HashUtil.hash(password), "inviter", "", "provincename", app2.getSettings().getProvince(), "cityname", app2.getLonLat())));
                    }
                    if (num ==2) {
                        App.getApiClient().postJson(Binding.this, "https://apiv8.carapp.example/api/user/@loggedQQMergeMobile", 210515, null, gson.toJson(SortedParams.buildSortedMap("openid", openId, "accessToken", accessToken, "usermobile", mobile, "userpassword", HashUtil.hash(password), "inviter", "", "provincename", app2.getSettings().getProvince(), "cityname", app2.getLonLat())));
                    }
                        dialog.dismiss();
                }, (v1, dialog) -> dialog.dismiss()).show(getSupportFragmentManager(), "dialog");
    }

    private void showStatusMessage(String error) {
        tv_message.setText(error);
    }


    /**
     * Stores the session and car details from the bean, posts the refresh events, optionally opens
     * the welcome page, then closes. It runs inside onResult2's try block, so a missing user or
     * car info ends in the generic error message.
     */
    private void onLoginSuccess(ValitedUserCDDBean cddBean) {
        MobclickAgent.onEvent(this, "143");
        // Registers the push alias under the returned phone number along with the app version and
        // cached location.
        PushAliasHelper.setAliasAndTags(this,cddBean.getUserInfo().getPhone(), true, PackageUtil.getVersionName(this), app2.getCachedCity(), app2.getCachedProvince());
        settings.encode("mobile", cddBean.getUserInfo().getPhone());
        settings.encode("account", cddBean.getUserInfo().getPhone());
        settings.encode("token", cddBean.getToken());
        settings.encode("usertype", cddBean.getUserType());
        settings.encode("userid", cddBean.getUserId());
        settings.encode("mycar_number", cddBean.getCarInfo().getCarPlateNum());
        settings.encode("mycar_chejia", cddBean.getCarInfo().getFrameNum());
        settings.encode("mycar_fadongji", cddBean.getCarInfo().getEngineNum());
        settings.encode("mycar_jiashizheng", cddBean.getCarInfo().getLicense());
        settings.encode("mycar_brand_id", cddBean.getCarInfo().getCarBrandId());
        settings.encode("mycar_brand_name", cddBean.getCarInfo().getCarBrand());

        // Written to mmkv rather than settings, unlike the values above.
        mmkv.encode("chat_firet", true);
        // Each tagged message is posted to the default EventBus so that subscribers elsewhere can
        // react to the new login.
        EventBus.getDefault().post(new TaggedMessage(800001));
        EventBus.getDefault().post(new TaggedMessage(210010));
        EventBus.getDefault().post(new TaggedMessage(210011));
        EventBus.getDefault().post(new TaggedMessage(210012));
        EventBus.getDefault().post(new TaggedMessage(210013));
        EventBus.getDefault().post(new TaggedMessage(210014));
        EventBus.getDefault().post(new TaggedMessage(210510));

        // A non-empty welcome URL opens the web screen before this one finishes.
        if (!StringUtils.isEmpty(cddBean.getWelcomeUrl())) {

            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl",cddBean.getWelcomeUrl()).navigation();
        }
        finish();
    }



    @Override
    public void onDestroy() {
        // Posted on every destroy, whether or not the binding succeeded.
        EventBus.getDefault().post(new TaggedMessage(210513));
        try {
            // Null when registration failed, in which case there is nothing to unregister.
            if (smsObserver != null) {
                getContentResolver().unregisterContentObserver(
                        smsObserver);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        super.onDestroy();
    }


}
