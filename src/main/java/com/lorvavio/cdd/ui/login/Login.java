/*
 * Runs the login screen: a phone number plus a six-character code that arrives by SMS or voice
 * call, with sign-in through WeChat, QQ or CtAuth as alternatives. Each path ends in an
 * asynchronous postJson whose numeric callback id routes the reply to a case in onResult2, which
 * parses the user bean, saves the session through saveUserSession and leaves through finishLogin.
 * A content observer and handler read incoming SMS, strip non-digits and fill the code box, whose
 * six-character watcher starts doLogin on its own. loginInProgress, canSendCode and the countdown
 * timer hold the shared state that keeps sends and logins from overlapping.
 */
package com.lorvavio.cdd.ui.login;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.UserInfoPrefs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.push.PushAliasHelper;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.home.widget.ClearEditText;
import com.lorvavio.common.sms.SmsContentObserver;
import com.lorvavio.common.util.DeviceInfo;
import com.lorvavio.common.webapi.bean.ValitedUserCDDBean;
import com.lorvavio.common.webapi.bean.newbean.CaAuthBean;
import com.lorvavio.common.webapi.bean.newbean.CaAuthPreBean;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.ui.debounce.ThrottledClickListener;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 登录界面
@Route(path = "/login/main", group = "m_main")
public class Login extends AbsBackView implements ApiCallback {
    private static final String logTag = "Login";
    /**
     * Handed to SmsContentObserver together with messageHandler when SMS watching starts.
     */
    private final String tagPrefix = "【易行通】";
    private AdGalleryHelper homeWidget;
    /**
     * Preference wrapper holding the login-step counter and the clean-ad flag that this screen
     * reads and resets.
     */
    private UserInfoPrefs settingsStore;
    /**
     * Registered in setupTextWatcher and unregistered in onDestroy; stays null if the
     * SmsContentObserver constructor throws, so onDestroy then skips unregistering.
     */
    private ContentObserver smsObserver = null;
    /**
     * Created in onCreate with 60 000 ms total and 1 000 ms ticks; started only after the server
     * accepts a code request.
     */
    private CodeCountDownTimer countDownTimer;

    private String mobileNumber = "";   // 手机号
    private VoiceCodeSpan voiceSpan = null;  // 接收语音点击跳转
    private Boolean agreementAccepted = true;    // 已阅读协议
    /**
     * Set true in onCreate, false from an accepted code request until the countdown's onFinish;
     * both code buttons refuse to send while it is false.
     */
    private Boolean canSendCode;    // 是否可以获取验证码
    /**
     * Written by whichever button was pressed just before sendSmsCode, which sends it as the type
     * parameter, and read by onTick to choose the status text.
     */
    private int codeType = 0;   // 获取验证码的方式： 0 为发送短信， 6 为发送语音
    /**
     * Reset to true by every validation failure in doLogin and by the 210001 and 210520 replies,
     * so a request that has answered never blocks a retry.
     */
    private boolean loginInProgress = true; // 为 false 时登录请求进行中，防止重复登录
    private SpannableString tipSpannable = null;
    /**
     * Captured in onComplete before the WeChat request and read back in the 210501 reply for
     * storage and for the binding screen.
     */
    private String unionId = "";    // 微信的UnionID
    /**
     * Both QQ values are saved in onComplete before the QQ request and reused by the 210502 reply.
     */
    private String qqOpenId = "";   // qq的openID
    private String qqAccessToken = "";  // qq授权

    /**
     * ARouter inject in onCreate fills these five fields from intent extras; when a string key is
     * absent its default here survives, and autoRun falls back to its current value.
     */
    @Autowired(name = "autoRun")
    int autoRunFlag = 0;      // 是否直接调用授权： 0 为正常跳转， 1 为调用QQ授权， 2 为调用微信授权
    @Autowired(name = "login_bundle")
    Bundle loginBundle = null;  // 登录后传给目标界面的数据
    @Autowired(name = "login_path")
    String loginPath = "";  // 登录后跳转的目标界面
    @Autowired(name = "login_group")
    String loginGroup = "";
    @Autowired(name = "come_from")
    String comeFrom = "";   // 登录界面的来源页面，用于数据统计
    private boolean waitingCtAuth = false; // 点击了天翼登录，正在等待天翼的回调

    /**
     * ButterKnife.bind in onCreate fills these views, so nothing may touch them before that call.
     */
    @BindView(R.id.et_mobile) ClearEditText et_mobile;
    @BindView(R.id.tv_read) TextView tv_read;
    @BindView(R.id.btn_weixin) ImageButton btn_weixin;
    @BindView(R.id.btn_cmcc) ImageButton btn_cmcc;
    @BindView(R.id.btn_qq) ImageButton btn_qq;
    @BindView(R.id.tv_message) TextView tv_message;
    @BindView(R.id.et_pwd) ClearEditText et_pwd;
    @BindView(R.id.tv_code) TextView tv_code;
    @BindView(R.id.btn_login) Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login2);
        ButterKnife.bind(this);
        // Injection must come before setupSocialLogin, which reads autoRunFlag, and before the
        // fromTag line, which reads comeFrom and loginPath.
        ARouter.getInstance().inject(this);

        settingsStore = new UserInfoPrefs(this);
        trackEvent("181","进入");
        // Runs after ButterKnife.bind so the views exist; its throttled listeners replace the ones
        // @OnClick installed, because a view keeps only one OnClickListener.
        bindClickListeners();

        // 登录步骤统计
        String fromTag = StringUtils.isEmpty(comeFrom) ? loginPath : comeFrom;
        // The stored step advances 1→2→3→0, one step per visit, reporting event 188 labelled with
        // the step and source; for example step 2 with comeFrom empty and loginPath "/x" sends
        // "2-/x" and stores 3. At 0 or any other value nothing changes here, and each successful
        // login resets it to 0.
        if (settingsStore.getLoginStep().get() == 1) {
            MobclickAgent.onEvent(Login.this, "188", "1-" + fromTag);
            settingsStore.getLoginStep().put(2);
        } else if (settingsStore.getLoginStep().get() == 2) {
            MobclickAgent.onEvent(Login.this, "188", "2-" + fromTag);
            settingsStore.getLoginStep().put(3);
        } else if (settingsStore.getLoginStep().get() == 3) {
            MobclickAgent.onEvent(Login.this, "188", "3-" + fromTag);
            settingsStore.getLoginStep().put(0);
        }
        // Event 189 counts every visit by source, regardless of step.
        MobclickAgent.onEvent(Login.this, "189", fromTag);
        EventBus.getDefault().post(new CodeEvent(6, 2));
        // The voice span must exist before the countdown can finish, since onFinish attaches it to
        // tv_message.
        voiceSpan = new VoiceCodeSpan();
        setupTextWatcher();
        setupSocialLogin();
        // Counts down one minute in one-second ticks.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        canSendCode = true;
        // The CtAuth button is only made visible here, when operatorType of the subscriber ID is
        // not 2; otherwise its visibility stays as laid out.
        if (PhoneUtils.operatorType(new DeviceInfo(this).getSubscriberId()) != 2) {
            btn_cmcc.setVisibility(View.VISIBLE);
        }
    }

    // 设置界面文字变换监听器
    private void setupTextWatcher() {
        // 密码框
        et_pwd.addTextChangedListener(new TextWatcher() {   // 密码输入框文字改变事件
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override  // 文字改变完成后
            public void afterTextChanged(Editable editable) {
                // Six characters is the full code length, so typing, pasting or SMS autofill of
                // the sixth character starts doLogin without a button press; doLogin's own checks
                // and gate still apply.
                if (editable.toString().length() == 6 ) {
                    doLogin();
                }
            }
        });

        // 静默获取验证码
        try {
            // messageHandler receives the SMS body from the observer; a failure here only skips
            // autofill, and the screen still works by typing.
            smsObserver = new SmsContentObserver(messageHandler, this, tagPrefix);
            getContentResolver().registerContentObserver(
                    Uri.parse("content://sms/"), true, smsObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 构造第三方登录组件，并设置登录界面第三方登录按钮的状态
    private void setupSocialLogin() {
        // 判断是否安装了微信，没有安装就隐藏微信登录按钮
        if(PackageUtil.isPackageInstalled(this,"com.tencent.mm")){
            // With autoRun 2 the WeChat authorization starts at once; autoRun 1 does the same for
            // QQ below, and neither starts if the app is not installed.
            btn_weixin.setVisibility(View.VISIBLE);
            if (autoRunFlag == 2) {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        } else {
            btn_weixin.setVisibility(View.GONE);
        }

        if(PackageUtil.isPackageInstalled(this,"com.tencent.mobileqq")){
            btn_qq.setVisibility( View.VISIBLE);
            if (autoRunFlag == 1) {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
            }
        } else {
            btn_qq.setVisibility( View.GONE);
        }

        tv_message.setText("");  // 清除密码框的文字提示

        // 手机号不为空，让密码框获得焦点
        if(et_mobile.getText().toString().length() > 0){
            et_pwd.requestFocus();
            et_pwd.setFocusableInTouchMode(true);
        }

        // 用户协议与隐私政策
        SpannableStringBuilder builder = new SpannableStringBuilder("开始使用即表示已同意《用户协议》与《隐私政策》");
        // LinkMovementMethod is what lets taps on the ClickableSpans reach onClick; without it the
        // text is inert.
        tv_read.setClickable(true);
        tv_read.setMovementMethod(LinkMovementMethod.getInstance());
        // Offsets count characters: 10 to 16 covers the first bracketed title at indices 10–15,
        // and 17 to 23 the second at 17–22; editing the sentence means recomputing both ranges.
        builder.setSpan(new PrivacyPolicySpan(), 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UserAgreementSpan(), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_read.setText(builder);
    }

    // 绑定关闭、获取验证码、登录、微信登录、QQ登录、天翼登录的点击事件, 并设置防抖
    private void bindClickListeners() {
        View btnClose = findViewById(R.id.btn_close);
        View btnCmcc = findViewById(R.id.btn_cmcc);

        if (btnClose != null) {
            // ThrottledClickListener wraps each handler to debounce repeated taps; each null check
            // only skips a view missing from the layout.
            btnClose.setOnClickListener(new ThrottledClickListener(v -> btn_closeClicked()));
        }
        if (tv_code != null) {
            tv_code.setOnClickListener(new ThrottledClickListener(v -> tv_codeClicked()));
        }
        if (btn_login != null) {
            btn_login.setOnClickListener(new ThrottledClickListener(v -> btn_loginClicked()));
        }
        if (btn_weixin != null) {
            btn_weixin.setOnClickListener(new ThrottledClickListener(v -> btn_weixinClicked()));
        }
        if (btn_qq != null) {
            btn_qq.setOnClickListener(new ThrottledClickListener(v -> btn_qqClicked()));
        }
        if (btnCmcc != null) {
            btnCmcc.setOnClickListener(new ThrottledClickListener(v -> btn_cmccClicked()));
        }
    }

    @OnClick(R.id.btn_close)
    void btn_closeClicked() {
        // Same path as the back button: cancel event, then leave without navigating to the target.
        trackEvent("181","用户取消");
        finishLogin(false);
    }

    @OnClick(R.id.btn_login)
    void btn_loginClicked() {
        doLogin();
    }

    @OnClick(R.id.tv_code)
    void tv_codeClicked() {
        // Choosing the SMS channel here matters because the voice span sets codeType to 6 and that
        // value persists.
        codeType = 0;
        mobileNumber = et_mobile.getText().toString().trim();
        // While a countdown runs canSendCode is false and only a toast appears; otherwise the
        // trimmed number must be non-empty and exactly 11 characters, so a 10-digit entry gets the
        // format toast.
        if (canSendCode) {
            if (mobileNumber.trim().length() == 0) {
                showToast(getString(R.string.manager_mobile_error1));
            } else if (mobileNumber.length() != 11) {
                showToast("手机号码格式有误");
            } else {
                // 发送验证码
                sendSmsCode(mobileNumber);
            }
        } else {
            showToast(getString(R.string.manager_code_error3));
        }
    }

    @OnClick(R.id.btn_weixin)
    void btn_weixinClicked() {
        trackEvent("181","微信登录");
        // The loading dialog is dismissed by umAuthListener on error or cancel, or by onResult2
        // after the server replies.
        showLoading(getString(R.string.common_receive_data));
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @OnClick(R.id.btn_qq)
    void btn_qqClicked() {
        trackEvent("181","QQ登录");
        showLoading(getString(R.string.common_receive_data));
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    @OnClick(R.id.btn_cmcc)
    void btn_cmccClicked() {
        trackEvent("181","天翼登录");
        showLoading(getString(R.string.common_receive_data));
        // Setting the flag before the async pre-login lets the callback act only while it is true.
        waitingCtAuth = true;
        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
            @Override
            public void onResult(String jsonResult) {
                if (waitingCtAuth) {
                    CaAuthPreBean bean = gson.fromJson(jsonResult, CaAuthPreBean.class);
                    // Result 0 means pre-login succeeded and the auth page opens with the loading
                    // dialog still up; any other result dismisses it and shows the SDK message, or
                    // the numeric result if the message is empty.
                    if (bean.getResult() == 0) {
                        // 调起授权页。
                        openChinaTelecomAuth();
                    } else {
                        dismissLoading();
                        if (!StringUtils.isEmpty(bean.getMsg())) {
                            showToast(bean.getMsg());
                        } else {
                            showToast("获取信息失败：" + bean.getResult());
                        }
                    }
                } else
                    waitingCtAuth = false;
            }
        });

    }

    // 调起天翼登录授权页面
    public void openChinaTelecomAuth() {
        // Supplies this app's layouts and view ids for the SDK's auth page, privacy dialog and
        // privacy web view.
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder();
        AuthPageConfig config = builder
                .setAuthActivityLayoutId(R.layout.ct_account_auth_activity)
                .setAuthActivityViewIds(R.id.ct_account_nav_goback, R.id.ct_account_desensphone, R.id.ct_account_brand_view, R.id.ct_account_login_btn, R.id.ct_account_login_loading, R.id.ct_account_login_text, R.id.ct_account_other_login_way, R.id.ct_auth_privacy_checkbox, R.id.ct_auth_privacy_text)
                .setPrivacyDialogLayoutId(R.layout.ct_account_privacy_dialog)
                .setPrivacyDialogViewIds(R.id.ct_account_dialog_link, R.id.ct_account_dialog_cancel, R.id.ct_account_dialog_confirm)
                .setWebviewActivityLayoutId(R.layout.ct_account_privacy_webview_activity)
                .setWebviewActivityViewIds(R.id.ct_account_webview_goback, R.id.ct_account_progressbar_gradient, R.id.ct_account_webview).build();

        CtAuth.getInstance().openAuthActivity(this, config, new ResultListener() {
            @Override
            public void onResult(String response) {
                // The auth page is closed before the result is inspected, so both success and
                // failure return to this screen.
                CtAuth.getInstance().finishAuthActivity();
                CaAuthBean bean = gson.fromJson(response, CaAuthBean.class);
                // On result 0 the access code and auth code go to the server, and the reply
                // arrives in onResult2 under 210520.
                if (bean.getResult() == 0) {
                    showLoading(getString(R.string.common_receive_data));
                    App.getApiClient().postJson(Login.this, "https://api.carapp.example/api/user/@loginForChinaTelecom", 210520, null,
                            gson.toJson(SortedParams.buildSortedMap("accessCode", bean.getData().getAccessCode(), "authCode", bean.getData().getAuthCode())));
                } else {
                    dismissLoading();
                    if (!StringUtils.isEmpty(bean.getMsg())) {
                        showToast(bean.getMsg());
                    } else {
                        showToast("获取信息失败：" + bean.getResult());
                    }
                }
            }
        });
    }

    // 发送登录请求
    private void doLogin() {
        trackEvent("181","普通登录");
        // loginInProgress works as a gate where true means free, so clearing it first blocks a
        // second request from the button or the six-character watcher until a reply or a
        // validation failure sets it back.
        if (loginInProgress) {
            loginInProgress = false;

            // 参数检查
            String strPwd = et_pwd.getText().toString().trim();
            mobileNumber = et_mobile.getText().toString();
            // Checks run in order: empty number, length other than 11, empty code, length other
            // than 6, then the agreement flag; each failure reopens the gate before returning.
            if (StringUtils.isEmpty(mobileNumber)){
                showToast("请填写手机号码");
                loginInProgress = true;
                return;
            }
            if (mobileNumber.length() != 11) {
                showToast("手机号码格式有误");
                loginInProgress = true;
                return;
            }
            if (StringUtils.isEmpty(strPwd)){
                showToast("密码不能为空");
                loginInProgress = true;
                return;
            }
            if (strPwd.length() != 6) {
                showToast(getString(R.string.manager_pwd_error2));
                loginInProgress = true;
                return;
            }
            if(!agreementAccepted) {
                showToast(getString(R.string.manager_read_error));
                loginInProgress = true;
                return;
            }

            showLoading(getString(R.string.common_receive_data));
            // The button stays unclickable until onResult2 handles 210001.
            btn_login.setClickable(false);
            // The code is sent only as HashUtil.hash output, and all fields go through
            // SortedParams.buildSortedMap before JSON encoding.
            App.getApiClient().postJson(Login.this, "https://api.carapp.example/api/user/@login", 210001, null,
                    gson.toJson(SortedParams.buildSortedMap("usermobile", mobileNumber, "userpassword", HashUtil.hash(strPwd), "inviter", "", "provincename", app.getSettings().getProvince(), "cityname", app.getLonLat())));
        }
    }

    // 发送验证码
    private void sendSmsCode(String mNumber) {
        // codeType becomes the type parameter as text, "0" for SMS or "6" for voice; the countdown
        // only starts if the 210005 reply has code 1.
        showLoading(getString(R.string.common_receive_data));
        App.getApiClient().postJson(Login.this, "https://api.carapp.example/api/user/@sendReciveCode", 210005, null,
                gson.toJson(SortedParams.buildSortedMap("usermobile", mNumber, "type", codeType + "")));
    }

    // umeng 授权回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is what delivers WeChat and QQ authorization results
        // to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 处理textView分段点击事件
    private void setLinkText(TextView textView, String NormalTipsText, String LinkedText, ClickableSpan span) {
        // Three spaces separate the parts, so the span starts at the plain text length plus 3; for
        // the voice tip, 13 plain and 8 linked characters give a span from 16 to 24, the end of
        // the text.
        tipSpannable = new SpannableString((NormalTipsText + "   " + LinkedText));
        tipSpannable.setSpan(span, NormalTipsText.length() + 3, (NormalTipsText.length() + LinkedText.length() + 3),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(tipSpannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResult2(int callbackMessageId, Object... objects) {
        // Every reply closes the loading dialog first, whatever its id.
        dismissLoading();
        // This local gson shadows the inherited field used elsewhere, so each case assigns a new
        // Gson before parsing.
        Gson gson;

        switch (callbackMessageId) {
            case 210005: {  // 发送验证码的结果
                // objects[0] is an error string, empty on success, and objects[1] the parsed
                // ComJsonModel; every case follows this pattern.
                String err_obj = (String) objects[0];
                try {
                    if (err_obj.length() == 0) {
                        ComJsonModel mCayJsonModel = (ComJsonModel) objects[1];
                        if (mCayJsonModel != null) {
                            String message = mCayJsonModel.getMsg();
                            showToast(message);
                            // Code 1 means the code was sent: resending is blocked and the 60 s
                            // countdown starts; other codes only show the server message.
                            if (mCayJsonModel.getCode() == 1) {
                                canSendCode = false;

                                countDownTimer.start();
                            }
                        } else {
                            showToast("数据获取失败" + callbackMessageId + ",请返回重试");
                        }
                    } else {
                        showToast(err_obj);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试" + callbackMessageId);
                }

            } break;

            case 210001: {  // 常规登录结果
                String err_obj = (String) objects[0];
                try {
                    // The button and gate are restored before any parsing, so every outcome,
                    // including an exception, leaves login retryable.
                    btn_login.setClickable(true);
                    loginInProgress = true;

                    if (err_obj.length() == 0) {
                        ComJsonModel mCayJsonModel = (ComJsonModel) objects[1];
                        gson = new Gson();
                        // data is re-serialized to JSON and parsed again to turn the generic
                        // payload into a ValitedUserCDDBean.
                        String data_json = gson.toJson(mCayJsonModel.getData());
                        ValitedUserCDDBean temp_loginBean = gson.fromJson(data_json, ValitedUserCDDBean.class);

                        if (temp_loginBean != null) {
                            String token = temp_loginBean.getToken();

                            // A non-empty token means success; an empty one shows the bean's
                            // message, and a null token throws into the catch below, ending in the
                            // generic failure toast.
                            if (!token.equals("")) {
                                trackEvent("181","普通登录成功");
                                settingsStore.getLoginStep().put(0);  // 第几次是登录成功
                                // saveUserSession runs before finishLogin, so the session and the
                                // events it posts exist before the target screen opens.
                                saveUserSession(temp_loginBean);
                                settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                settings.encode("qqstatus", temp_loginBean.getQQStatus());

                                // 登录成功开始跳转
                                finishLogin(true);
                            } else {
                                showToast(temp_loginBean.getMessage());
                            }
                        } else {
                            showToast("数据获取失败，请返回重试" + callbackMessageId);
                        }
                    } else {
                        showToast(err_obj);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试" + callbackMessageId);
                }
            } break;

            case 210501: {  // 微信登录结果
                String err_obj = (String) objects[0];
                try {
                    // Only clickability is restored here; loginInProgress is untouched because the
                    // social paths never clear it.
                    btn_login.setClickable(true);
                    if (err_obj.length() == 0) {
                        ComJsonModel mCayJsonModel = (ComJsonModel) objects[1];
                        gson = new Gson();
                        String data_json = gson.toJson(mCayJsonModel.getData());
                        ValitedUserCDDBean temp_loginBean = gson.fromJson(data_json, ValitedUserCDDBean.class);
                        if (temp_loginBean != null) {
                            // The success event and step reset happen as soon as a bean parses,
                            // before userId and phoneStatus are checked.
                            trackEvent("181","微信登录成功");
                            settingsStore.getLoginStep().put(0);  // 第几次是登录成功
                            int temp_userId = temp_loginBean.getUserId();

                            // userId above 0 is an existing account: phoneStatus 1 saves the
                            // session and opens the binding screen with hasLink true, 2 saves it
                            // and goes to the target, anything else shows an error; userId 0 or
                            // less opens binding with hasLink false and saves nothing.
                            if (temp_userId > 0) {

                                if (temp_loginBean.getPhoneStatus() == 1) {
                                    saveUserSession(temp_loginBean);
                                    settings.encode("my_unionid", unionId == null ? "" : unionId);
                                    settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                    settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                    settings.encode("qqstatus", temp_loginBean.getQQStatus());

                                    // 跳转到绑定手机号
                                    ARouter.getInstance().build("/login/binding", "m_main")
                                            .withInt("type", 2)
                                            .withInt("hasBind", 2)
                                            .withBoolean("hasLink", true)
                                            .withString("unionid", unionId)
                                            .navigation();
                                    // 关闭登录界面，不跳转目标界面
                                    finishLogin(false);
                                } else if (temp_loginBean.getPhoneStatus() == 2) {
                                    saveUserSession(temp_loginBean);
                                    settings.encode("my_unionid", unionId == null ? "" : unionId);
                                    settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                    settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                    settings.encode("qqstatus", temp_loginBean.getQQStatus());
                                    finishLogin(true);
                                } else {
                                    showToast("数据获取失败，请返回重试210501");
                                }
                            } else {

                                // 跳转到绑定手机号
                                ARouter.getInstance().build("/login/binding","m_main")
                                        .withInt("type", 2)
                                        .withInt("hasBind", 2)
                                        .withBoolean("hasLink", false)
                                        .withString("unionid", unionId)
                                        .navigation(); // 进入绑定界面
                                // 关闭登录界面，不跳转目标界面
                                finishLogin(false);
                            }
                        } else {
                            showToast("数据获取失败，请返回重试210501");
                        }
                    } else {
                        showToast(err_obj);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试210501");
                }
            } break;

            case 210502: {  // QQ登录结果
                String err_obj = (String) objects[0];
                try {
                    // Mirrors the WeChat case, with hasBind 1 instead of 2, and the QQ openid and
                    // access token stored and passed instead of the unionid.
                    btn_login.setClickable(true);

                    if (err_obj.length() == 0) {
                        ComJsonModel mCayJsonModel = (ComJsonModel) objects[1];
                        gson = new Gson();
                        String data_json = gson.toJson(mCayJsonModel.getData());
                        ValitedUserCDDBean temp_loginBean = gson.fromJson(data_json, ValitedUserCDDBean.class);
                        if (temp_loginBean != null) {
                            trackEvent("181","QQ登录成功");
                            settingsStore.getLoginStep().put(0);  // 第几次是登录成功
                            int temp_userId = temp_loginBean.getUserId();

                            if (temp_userId > 0) {

                                if (temp_loginBean.getPhoneStatus() == 1) {
                                    saveUserSession(temp_loginBean);
                                    settings.encode("my_openid", qqOpenId == null ? "" : qqOpenId);
                                    settings.encode("my_access_token", qqAccessToken == null ? "" : qqAccessToken);
                                    settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                    settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                    settings.encode("qqstatus", temp_loginBean.getQQStatus());

                                    // 跳转到绑定手机号
                                    ARouter.getInstance().build("/login/binding", "m_main")
                                            .withInt("type", 2)
                                            .withInt("hasBind", 1)
                                            .withBoolean("hasLink", true)
                                            .withString("openid", qqOpenId)
                                            .withString("access_token", qqAccessToken)
                                            .navigation();
                                    finishLogin(false);
                                } else if (temp_loginBean.getPhoneStatus() == 2) {
                                    saveUserSession(temp_loginBean);
                                    settings.encode("my_openid", qqOpenId == null ? "" : qqOpenId);
                                    settings.encode("my_access_token", qqAccessToken == null ? "" : qqAccessToken);
                                    settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                    settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                    settings.encode("qqstatus", temp_loginBean.getQQStatus());
                                    finishLogin(true);
                                } else {
                                    showToast("数据获取失败，请返回重试210502");
                                }
                            } else {

                                // 跳转到绑定手机号
                                ARouter.getInstance().build("/login/binding","m_main")
                                        .withInt("type", 2)
                                        .withInt("hasBind", 1)
                                        .withBoolean("hasLink", false)
                                        .withString("openid", qqOpenId)
                                        .withString("access_token", qqAccessToken)
                                        .navigation(); // 进入绑定界面
                                finishLogin(false);       // 关闭登录界面，不跳转目标界面
                            }
                        } else {
                            showToast("数据获取失败，请返回重试210502");
                        }
                    } else {
                        showToast(err_obj);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试210502");
                }
            } break;

            case 210520: {  // 天翼登录结果
                String err_obj = (String) objects[0];
                try {
                    btn_login.setClickable(true);
                    // Resetting the gate here also frees the normal login, which shares
                    // loginInProgress.
                    loginInProgress = true;

                    if (err_obj.length() == 0) {
                        ComJsonModel mCayJsonModel = (ComJsonModel) objects[1];
                        gson = new Gson();
                        String data_json = gson.toJson(mCayJsonModel.getData());
                        ValitedUserCDDBean temp_loginBean = gson.fromJson(data_json, ValitedUserCDDBean.class);

                        if (temp_loginBean != null) {
                            String token = temp_loginBean.getToken();

                            // Same token rule as 210001: empty shows the message, non-empty saves
                            // the session and navigates to the target.
                            if (!token.equals("")) {
                                trackEvent("181","移动登录成功");
                                settingsStore.getLoginStep().put(0);  // 第几次是登录成功
                                saveUserSession(temp_loginBean);
                                settings.encode("phonestatus", temp_loginBean.getPhoneStatus());
                                settings.encode("wechatstatus", temp_loginBean.getWechatStatus());
                                settings.encode("qqstatus", temp_loginBean.getQQStatus());

                                // 登录成功开始跳转
                                finishLogin(true);
                            } else {
                                showToast(temp_loginBean.getMessage());
                            }
                        } else {
                            showToast("数据获取失败，请返回重试" + callbackMessageId);
                        }
                    } else {
                        showToast(err_obj);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试" + callbackMessageId);
                }
            } break;
        }
    }

    private void showToastOnUiThread(final String message) {

        ThreadUtil.post(() -> showToast(message));
    }

    // 保存用户信息，发送全局消息
    private void saveUserSession(ValitedUserCDDBean userBean) {
        // Event 143 counts every successful session save, whatever the login path.
        MobclickAgent.onEvent(Login.this, "143");

        // Registers the phone number with the push helper along with the app version and cached
        // city and province.
        PushAliasHelper.setAliasAndTags(this, userBean.getUserInfo().getPhone(), true,
                PackageUtil.getVersionName(this), app.getCachedCity(), app.getCachedProvince());

        // 保存用户信息
        settings.encode("mobile", userBean.getUserInfo().getPhone());
        settings.encode("account", userBean.getUserInfo().getPhone());
        settings.encode("token", userBean.getToken());
        settings.encode("usertype", userBean.getUserType());
        settings.encode("userid", userBean.getUserId());
        settings.encode("mycar_number", userBean.getCarInfo().getCarPlateNum());
        settings.encode("mycar_chejia", userBean.getCarInfo().getFrameNum());
        settings.encode("mycar_fadongji", userBean.getCarInfo().getEngineNum());
        settings.encode("mycar_jiashizheng", userBean.getCarInfo().getLicense());
        settings.encode("mycar_brand_id", userBean.getCarInfo().getCarBrandId());
        settings.encode("mycar_brand_name", userBean.getCarInfo().getCarBrand());
        settingsStore.getIsShowCleanAd().put(false);
        mmkv.encode("chat_firet", true);
        mmkv.encode("login_push_times", 0);    // 登录成功, 重置登录推送显示次数
        JPushInterface.removeLocalNotification(Login.this, 20190114L);  // 取消之前可能存在的通知
        // These broadcasts go out after the stored values are written, so subscribers that read
        // settings see the new session.
        EventBus.getDefault().post(new TaggedMessage(800001));
        EventBus.getDefault().post(new TaggedMessage(30203));
        EventBus.getDefault().post(new TaggedMessage(210010));
        EventBus.getDefault().post(new TaggedMessage(10104));
        EventBus.getDefault().post(new TaggedMessage(210011));
        EventBus.getDefault().post(new TaggedMessage(210012));
        EventBus.getDefault().post(new TaggedMessage(210013));
        EventBus.getDefault().post(new TaggedMessage(210014));
        settings.encode("app_login", true);  // 记录用户登录

        // 有欢迎页地址时打开该网页
        if (!StringUtils.isEmpty(userBean.getWelcomeUrl())) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", userBean.getWelcomeUrl())
                    .navigation();
        }
    }

    // 微信/QQ登录获取用户信息过程的回调
    private final UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // The loading dialog and disabled button stay until onResult2 handles 210501 or
            // 210502, unless a required value is missing or an exception occurs, which undoes both
            // here.
            try {
                showLoading(getString(R.string.common_receive_data));
                btn_login.setClickable(false);
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // WeChat sign-in needs a non-empty unionid; without it the raw data map is
                    // shown as the toast.
                    if (StringUtils.isEmpty(data.get("unionid"))) {
                        dismissLoading();
                        btn_login.setClickable(true);
                        showToast(data.toString());
                    } else {
                        unionId = data.get("unionid");
                        App.getApiClient().postJson(Login.this, "https://api.carapp.example/api/user/@wechat", 210501, null, gson.toJson(SortedParams.buildSortedMap("code", data.get("unionid"), "nickname", data.get("screen_name"), "headimgurl", data.get("profile_image_url"), "sex", data.get("gender"), "province", data.get("province"), "city", data.get("city"))));
                    }
                } if (platform == SHARE_MEDIA.QQ) {

                    // QQ 授权成功，用 openid 和 access_token 换取用户信息
                    if (StringUtils.isEmpty(data.get("openid")) || StringUtils.isEmpty(data.get("access_token"))) {
                        // Reached when either openid or access_token is empty; both are needed for
                        // the 210502 request.
                        dismissLoading();
                        btn_login.setClickable(true);
                        showToast(data.toString());
                    } else {
                        qqOpenId = data.get("openid");
                        qqAccessToken = data.get("access_token");
                        App.getApiClient().postJson(Login.this, "https://api.carapp.example/api/user/@qq", 210502, null, gson.toJson(SortedParams.buildSortedMap("openid", data.get("openid"), "accessToken", data.get("access_token"))));
                    }
                }

            } catch (Exception e) {
                dismissLoading();
                btn_login.setClickable(true);
                showToast("快捷登录获取用户信息失败，请重试");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels only close the dialog and show a toast; the login button was not
            // disabled yet, since only onComplete disables it.
            dismissLoading();
            showToast("快捷登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            showToast("取消快捷登录");
        }
    };

    // 显示《用户协议》
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            // Posts message 10006 with the page address rather than navigating directly.
            EventBus.getDefault().post(new TaggedMessage(10006, 1, "http://static.carapp.example/public/agreement/useragreement.html"));
        }
    }

    // 显示《隐私政策》
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new TaggedMessage(10006, 1, "http://static.carapp.example/public/agreement/shopagreement.html"));
        }
    }

    // 显示语音验证码
    private class VoiceCodeSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link drawing with orange, non-underlined text.
            ds.setColor(Color.parseColor("#ff9100"));
            ds.setUnderlineText(false);
        }
        @Override public void onClick(View v) {
            // Selects voice delivery, then checks only that the trimmed number is non-empty before
            // sending.
            codeType = 6;
            mobileNumber = et_mobile.getText().toString().trim();
            if (canSendCode) {
                if (mobileNumber.trim().length() == 0) {
                    showToast(getString(R.string.manager_mobile_error1));
                } else {
                    sendSmsCode(mobileNumber);
                }
            } else {
                showToast(getString(R.string.manager_code_error3));
            }
        }
    }

    // 接收短信内容，提取其中的验证码
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 900004 is handled; the no-argument Handler constructor ties this handler
            // to the main looper the activity is built on, which lets it set et_pwd directly.
            if (msg.what == 900004) {
                LogUtil.debug(logTag, "Receive_SMS");
                String str = "";

                try{
                    str = (String) msg.obj;
                    // The class [\\D*] matches any non-digit or an asterisk, and each match is
                    // removed so only digits remain; for "Code 123456, valid 5 min" the digits are
                    // "1234565" and the first six, "123456", fill the box.
                    Matcher m = Pattern.compile("[\\D*]").matcher(str);
                    while(m.find()){
                        str =  str.replace(m.group(),"");
                    }
                    // setText triggers the six-character watcher, which calls doLogin; fewer than
                    // six digits makes substring throw, which is caught below, and nothing is
                    // filled.
                    et_pwd.setText(str.substring(0,6));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through finishLogin(false) and the cancel
        // event.
        trackEvent("181","用户取消");
        finishLogin(false);
    }

    private void finishLogin(boolean success) {

        // Navigation to the target happens only on success with a non-empty loginPath other than
        // "/login/empty", carrying loginBundle when one was passed; the group comes from
        // loginGroup.
        if (success && !StringUtils.isEmpty(loginPath) && !loginPath.equals("/login/empty")) {
            if (loginBundle == null) {
                ARouter.getInstance()
                        .build(loginPath, loginGroup)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build(loginPath, loginGroup)
                        .with(loginBundle)
                        .navigation();
            }
        }

        // finishAll runs on every exit, successful or not, then this activity finishes and plays
        // the keep/out transition.
        ActivityUtils.finishAll(Login.this);
        finish();
        Login.this.overridePendingTransition(R.anim.activity_anim_keep, R.anim.activity_anim_out);
    }


    /**
     * Drives the resend label: a grey countdown while running, then a re-enabled label,
     * canSendCode true again and the voice-code link under it.
     */
    class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onFinish() {
            tv_code.setText("重新获取");
            tv_code.setTextColor(getResources().getColor(R.color.setting_btn_null));
            canSendCode = true;
            setLinkText(tv_message, "收不到密码短信？试试语音吧", "获取密码语音 >", voiceSpan);
        }

        @Override public void onTick(long l) {
            // Whole seconds come from integer division, so 45 300 ms left shows "重新获取（45S）".
            tv_code.setText("重新获取（" + l / 1000 + "S）");
            tv_code.setTextColor( getResources().getColor(R.color.text_grey));

            // The status line follows codeType of the last request, 0 for SMS and 6 for voice.
            if (codeType == 0) {
                tv_message.setText("密码短信已发送，请注意查收");
            }

            if (codeType == 6) {
                tv_message.setText("语音密码将电话告知，请注意接听");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the observer from reporting SMS changes to a handler whose views are
        // gone; failures are only logged.
        try {
            if (smsObserver != null ) {
                getContentResolver().unregisterContentObserver(smsObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Reports a UMeng event with a label; this screen uses id 181 with the action name throughout.
     */
    private void trackEvent(String eventId, String label) {
        MobclickAgent.onEvent(this, eventId, label);
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }
}
