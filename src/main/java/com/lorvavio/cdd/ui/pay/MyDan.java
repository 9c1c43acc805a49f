/*
 * Shows the nearest pay-bill merchant and sends the user on to the pay, store, scan or
 * merchant-list screens. onCreate either shows a "location failed" placeholder when the app's city
 * is empty, or sends GET request 130001 with this activity as callback. The reply arrives in
 * onResult2, which fills the name, address and image, stores entId and sets loadState. The click
 * handlers read loadState and entId to decide whether to wait, navigate or re-send the request. A
 * ConfigEvent of type 9000015 with a non-empty address also re-sends it, so the same request can
 * be issued from three places.
 */
package com.lorvavio.cdd.ui.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.MyDanInfoBean;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.FlagEvent;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/mydan",group = "m_main")
public class MyDan extends AbsBackView implements ApiCallback {

    private static final String TAG = MyDan.class.getSimpleName();

    @BindView(com.lorvavio.cdd.main.R.id.title_bar)
    TitleBar title_bar;
    @BindView(com.lorvavio.cdd.main.R.id.iv_img)
    ImageView iv_img;
    @BindView(com.lorvavio.cdd.main.R.id.btn_buy)
    Button btn_buy;
    /**
     * Bound by MyDan_ViewBinding through R.id.tv_add, like the other fields here.
     */
    @BindView(2131493305)
    TextView tv_add;
    @BindView(2131493326)
    TextView tv_name;

    /**
     * Both are set once in onCreate and reused by onResult2, so the merchant image gets the same
     * placeholder and error drawables as the launcher icon.
     */
    private ImageLoader imageLoader = null;
    private DisplayImageOptions displayOptions = null;

    /**
     * Only onResult2 moves this off 0: it becomes 1 after a non-null bean is parsed and -1 on any
     * other outcome, including exceptions; btn_buyClicked branches on it.
     */
    private int loadState = 0;//0加载中 -1加载失败 1成功
    /**
     * Stays -1 until a successful reply; both btn_shopClicked and btn_buyClicked treat -1 and 0
     * alike as "no merchant".
     */
    private int entId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.main.R.layout.mydan);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("闪电买单");
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(com.lorvavio.cdd.main.R.drawable.picture_wait_90) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(com.lorvavio.cdd.main.R.drawable.about_logo_192) // 设置图片Uri为空或是错误的时候显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .showImageOnFail(com.lorvavio.cdd.main.R.drawable.about_logo_192) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)// 设置图片以如何的编码方式显示
                .displayer(new SimpleBitmapDisplayer())
                .build();// 构建完成

        // With no city the request is not sent and loadState stays 0; the button label changes,
        // and pressing it hits btn_buyClicked's own empty-city check, which asks for a new
        // location.
        if ( StringUtils.isEmpty( app.getCity() )) {
            imageLoader.displayImage("drawable://" + com.lorvavio.cdd.main.R.drawable.ic_launcher, iv_img, displayOptions);
            tv_name.setText("定位失败，无法获取附近商户");
            tv_add.setText("请重新获取定位，或扫描商户二维码买单");
            btn_buy.setText("重新获取定位");
        } else {
            //直接去获取附近买单商户信息
            App.getApiClient().get( this, "https://apiv8.carservice.example/api/user/@getNearPayBillEnterprise", 130001,null );
        }
    }

    /**
     * Opens the store screen for the loaded merchant, passing entId as a string; before a
     * successful load entId is -1, so only the toast is shown.
     */
    @OnClick(2131492959)
    void btn_shopClicked(){
        if (  entId != -1 && entId!= 0){
            ARouter.getInstance()
                    .build("/store/main", "m_shop")
                    .withString("entId", "" + entId)
                    .navigation();
            return;
        }
        showToast("未找到商家，请返回重试");
    }


    @OnClick(2131492934)
    void btn_buyClicked(){
        // Without a token, buy posts CodeEvent 9000015 to ask for a new location. The reply comes
        // back as a ConfigEvent with request type 9000015 and is handled in
        // onEventMainThread(ConfigEvent).
        if ( StringUtils.isEmpty( app.getCity())){
            showToast("正在重新定位，请稍后");
            EventBus.getDefault().post(new CodeEvent(9000015, 1));
            return;
        }
        // The loadState checks are not chained with else, but only 0, 1 and -1 are ever assigned,
        // so at most one branch runs per click.
        if (loadState == 0) {
            showToast("买单商户加载中，请稍后");
        }
        if (loadState == 1) {
            if ( entId != -1 && entId!= 0){
                String serviceId = "100001032";
                // A URL type of 3 selects the alternate service id; any other value keeps the
                // default, and the pay screen always gets type 2 and the merchant id as a string.
                if ( new UrlConfig( this ).getCddUrlType() == 3)            serviceId = "100001052";
                ARouter.getInstance()
                        .build("/pay/main", "m_main")
                        .withInt("type", 2)
                        .withString("title", "闪电买单")
                        .withString("serviceid", serviceId)
                        .withString("entid", entId + "")
                        .navigation();
            } else {
                showToast("参数错误，请返回重试");
            }
        }
        // loadState is not reset here; it changes only when onResult2 handles the reply, so each
        // tap while it is -1 sends another request.
        if (loadState == -1) {
            tv_name.setText("买单商户加载中");
            //重新发起
            App.getApiClient().get( this, "https://apiv8.carservice.example/api/user/@getNearPayBillEnterprise", 130001,null );
        }
    }

    /**
     * When the camera permission is missing, the scanner is not opened here; the FlagEvent handler
     * opens the same scan route when it gets code 1003 with isEnabled true.
     */
    @OnClick(2131492955)
    void btn_scanClicked(){
        // 扫一扫
        if ( !AndPermission.hasPermissions(this, "android.permission.CAMERA") ){
            requestCameraPermission();
        } else {
            ARouter.getInstance()
                    .build("/scan/main", "m_tool")
                    .navigation();
        }
    }


    @OnClick(2131492947)
    void btn_nearbyClicked(){
        // Opens the merchant list with an empty keyword and type 2, without passing entId.
        ARouter.getInstance()
                .build("/setting/self_com", "m_shop")
                .withString("title","选择买单商户")
                .withString("keyWord","")
                .withInt("type",2)
                .navigation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {
        // event.getRequestType() is called here before the null check below, so a null event fails on
        // this line.
        LogUtil.debug("location", TAG+"："+event.getRequestType());
        if (event != null) {
            if (event.getRequestType() == 9000015) {
                // Other request types and an empty address are ignored, so the "location failed"
                // texts stay in place.
                if (!StringUtils.isEmpty(event.getLocation().getAddStr())) {
                    //直接去获取附近买单商户信息
                    tv_name.setText("买单商户加载中");
                    App.getApiClient().get( this, "https://apiv8.carservice.example/api/user/@getNearPayBillEnterprise", 130001,null );
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        if (event != null) {
            // Any TaggedMessage type other than 130002 is ignored.
            if (event.getType() == 130002){
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagEvent event) {
        // Codes other than 1003, or a disabled flag, do nothing.
        if (event.getCode() == 1003) {
            if ( event.isEnabled() ){
                ARouter.getInstance()
                        .build("/scan/main","m_tool")
                        .navigation();
            }
        }
    }


    @Override
    public void onResult2(int what, Object... objects) {
        // An exception from dismissLoading is printed and ignored, so the reply below is still
        // processed.
        try{
            dismissLoading();
        } catch (Exception e){
            e.printStackTrace();
        }
        if ( what == 130001){
            try{
                // objects[0] is the error message, and an empty string means success, with
                // objects[1] holding the ComJsonModel; a wrong type, a missing index or a null
                // message throws and lands in the catch block below.
                String msg = (String) objects[0];
                if (  msg.length() == 0){
                    //成功处理
                    ComJsonModel comjson = (ComJsonModel) objects[1];
                    Gson gson = new Gson();
                    // getData() is serialized back to JSON and parsed again, which turns whatever
                    // object Gson holds there into a MyDanInfoBean.
                    String jsons = gson.toJson(comjson.getData());
                    MyDanInfoBean info = gson.fromJson(jsons,MyDanInfoBean.class);
                    // The label is set before the null check, so a null bean overwrites it again
                    // with the reload text below.
                    btn_buy.setText("立即买单");
                    if ( info != null){
                        tv_name.setText(info.getName());
                        tv_add.setText(info.getAddress());
                        imageLoader.displayImage(info.getImg(),iv_img,displayOptions);
                        entId = info.getId();
                        loadState = 1;
                    } else {
                        loadState = -1;
                        tv_name.setText("加载失败");
                        btn_buy.setText("点击重新加载");
                        showToast("数据获取失败，请返回重试");
                    }

                } else {
                    loadState = -1;
                    tv_name.setText("加载失败");
                    btn_buy.setText("点击重新加载");
                    showToast(msg);
                }
            }catch (Exception e){
                loadState = -1;
                tv_name.setText("加载失败");
                btn_buy.setText("点击重新加载");
                e.printStackTrace();
            }
        }
    }
}
