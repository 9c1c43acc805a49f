/*
 * A form for creating a new delivery address or editing an existing one. Router injection fills
 * addressId and the prefill fields, and addressId > 0 chooses edit request 40102, otherwise add
 * request 40101. The city comes from the city picker through CityPickedEvent, or from app settings
 * when none was passed in. After a successful response the screen finishes and posts TaggedMessage
 * 40101, which the address list handles by reloading.
 */
package com.lorvavio.cdd.ui.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.cdd.my.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CityPickedEvent;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/deliver_add", group = "m_my", extras = 1)
public class DeliverAdd  extends AbsBackView implements ApiCallback{

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * 0 or less means a new address; a positive value is the id of the address being edited.
     */
    @Autowired(name = "id")
    int addressId=0;
    /**
     * Sent back unchanged with an edit save; it stays 1 when the launcher passes no select extra.
     */
    @Autowired(name = "select")
    int selectDefault=1;
    @Autowired
    String title="新增地址";
    @Autowired(name = "name")
    String receiverName="";
    @Autowired
    String phone="";
    @Autowired
    String address="";
    @Autowired(name = "proivnce")
    String province="";
    @Autowired
    String city="";

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.btn_save)
    Button btn_save;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_add);
        ButterKnife.bind(this);
        // Injection has to run before the fields below are copied into the views, or the form
        // would show only the defaults.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText(title);
        et_name.setText(receiverName);
        et_address.setText(address);
        // Province and city are joined with two spaces for display only; saving uses the province
        // and city fields.
        tv_city.setText(province+"  "+city);

        et_phone.setText(phone);
        // A new address (no id) gets the account phone prefilled unless it starts with "144".
        if(addressId <= 0 && !StringUtils.isEmpty(getMobile())){
            if(!getMobile().startsWith("144")){
                et_phone.setText(getMobile());
            }
        }
        //获取地址信息
        try {

            // When no province was passed in, province and city come from app settings, and a
            // blank address likewise comes from settings. The try ensures a settings failure
            // leaves the form as already filled.
            if(StringUtils.isEmpty(province)){
                province = app.getSettings().getProvince();
                city  = app.getSettings().getCity();
                tv_city.setText(province+"  "+city);
            }
            if(StringUtils.isEmpty(address)){
                et_address.setText(app.getSettings().getAddStr());
            }
        }catch (Exception ex){
            ThrowableExtension.printStackTrace(ex);
        }

        btn_save.setText("保存");

    }
    @OnClick(R.id.btn_city)
    void btn_cityClicked(){
        // Opens the city picker with selectCityType 4; the choice comes back as a CityPickedEvent.
        ARouter.getInstance()
                .build("/select/city", "m_tool")
                .withInt("selectCityType", 4)
                .navigation();
    }


    /**
     * 保存
     */
    @OnClick(R.id.btn_save)
    void btn_saveClicked(){

        // Only the name is trimmed; phone and address are used as typed.
        receiverName = et_name.getText().toString().trim();
        phone =  et_phone.getText().toString();
        address =  et_address.getText().toString();
        if(StringUtils.isEmpty(receiverName)){
            showToast("请填写收件人姓名");
            return;
        }

        // Checks the province and city fields rather than the tv_city text, so a value must have
        // come from injection, settings or the picker.
        if(StringUtils.isEmpty(province)||StringUtils.isEmpty(city)){
            showToast("请填写所在城市区域");
            return;
        }

        if(StringUtils.isEmpty(phone)){
            showToast("请填写联系号码");
            return;
        }else if(phone.length() != 11){
            showToast("联系号码格式有误");
            return;
        }
        if(StringUtils.isEmpty(address)){
            showToast("请填写详细地址");
            return;
        }

        // Making the button unclickable blocks repeat submissions until onResult2 restores it for
        // 40101 or 40102.
        btn_save.setText("保存中");
        btn_save.setClickable(false);

        // Edit sends the id and select flag along with the form; both branches send an empty
        // district.
        if(addressId>0){
            //编辑保存
        App.getApiClient().postJson(this, "https://apiv8.example/api/user/@editUserDeliverAddress", 40102, null, gson.toJson(SortedParams.buildSortedMap(
                "name", receiverName,
                "address", address,
                "mobile",phone,
                "province",province,
                "city",city,
                "district","",
                "id",addressId+"",
                "select",selectDefault+""
        )));
        }else{
            //增加
        App.getApiClient().postJson(this, "https://apiv8.example/api/user/@addUserDeliverAddress", 40101, null, gson.toJson(SortedParams.buildSortedMap(
                "name", receiverName,
                "address", address,
                "mobile",phone,
                "province",province,
                "city",city,
                "district","")));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityPickedEvent event) {
        if (event != null) {
            // Only status 0 is applied. The district is shown but not stored in a field.
            if(event.getStatus()==0){
                tv_city.setText(event.getProvince()+"  "+event.getCity()+"  "+event.getDistrict());
                province= event.getProvince();
                city= event.getCity();
            }
        }
    }
    /**
     * For both save requests the button is restored whether or not the save succeeded, with text
     * chosen by whether this is an edit.
     */
    @Override
    public void onResult2(int requestID, Object... param) {
        try{
            dismissLoading();
            if(requestID==40101||requestID==40102) {
                if (addressId>0) {
                    btn_save.setText("修改地址");
                }else{
                    btn_save.setText("保存地址");
                }
                btn_save.setClickable(true);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

            switch (requestID){
                case 40101:
                    try {
                        String error = (String) param[0];
                        if(error.length()==0){
                                ComJsonModel obj = (ComJsonModel) param[1];
                                if (obj == null) {
                                    showToast("数据获取失败".concat(requestID+",请返回重试"));
                                    return;
                                }
                                // On code 1 the screen closes and notifies the list. Add and edit
                                // both post type 40101 because that is the type the list reloads
                                // on.
                                if (obj.getCode() == 1) {
                                    finish();
                                    EventBus.getDefault().post(new TaggedMessage(40101));
                                } else {
                                    showToast(obj.getMsg());
                                }
                            }else{
                            showToast(error);
                        }
                    }catch (Exception e){
                        showToast("数据获取失败".concat(requestID+",请返回重试"));
                    }
                    break;
                case 40102:
                    try {
                        String error = (String) param[0];
                        if(error.length()==0){
                                ComJsonModel obj = (ComJsonModel) param[1];
                                if (obj == null) {
                                    showToast("数据获取失败".concat(requestID+",请返回重试"));
                                    return;
                                }
                                if (obj.getCode() == 1) {
                                    finish();
                                    EventBus.getDefault().post(new TaggedMessage(40101));
                                } else {
                                    showToast(obj.getMsg());
                                }
                            }else{
                            showToast(error);
                        }
                    }catch (Exception e){
                        showToast("数据获取失败".concat(requestID+",请返回重试"));
                    }
                    break;

            }
    }

    @Override
    protected void onDestroy() {
        // Activity references are released before the superclass teardown runs.
        ActivityUtils.releaseActivity(this);
        super.onDestroy();
    }
}
