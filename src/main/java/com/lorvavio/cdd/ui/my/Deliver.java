/*
 * Shows the user's delivery addresses in a list and lets them set a default, delete an address, or
 * open the add and edit screen. onCreate sets up the title bar, the empty and error view and the
 * list, then loadAddresses sends request 40103. onResult2 receives every response by request ID,
 * refills addressList and decides whether the list, the empty view or the edit icon is shown.
 * Setting a default and deleting both change addressList locally through updateAddressState before
 * the matching request (40102 or 40104) is posted, and their responses are only turned into toasts
 * on failure. The add and edit screen reports a successful save with a TaggedMessage of type
 * 40101, which makes this screen reload.
 */
package com.lorvavio.cdd.ui.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.cdd.my.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AddressItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.my.adapter.DeliverAddressAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.GetUserDeliverAddressListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router path used to reach this screen; the add button, the empty view and the edit flow all
 * navigate to "/my/deliver_add" in the same "m_my" group.
 */
@Route(path = "/my/deliver", group = "m_my", extras = 1)
public class Deliver extends AbsBackView implements ApiCallback{


    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.btn_new)
    Button btn_new;

    /**
     * 需要动画处理时使用
     */
    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R.id.mAbPullListView)
    AbPullListView mAbPullListView;

    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     * Each bean carries its own edit and default flags, which the item click handler reads.
     */
    private final ArrayList<GetUserDeliverAddressListBean> addressList = new ArrayList<>();

    private DeliverAddressAdapter addressAdapter;
    /**
     * Toggled by the title-bar edit icon and reset to false when a 40101 message triggers a
     * reload.
     */
    private boolean editMode=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver);
        // ButterKnife must bind before any view field below is used; until then those fields are
        // still null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("邮寄地址");
        title_bar.setRightImageResource(R.drawable.icon_title_edit);
        // The edit icon stays hidden until a 40103 response returns at least one address, so edit
        // mode cannot be entered on an empty list.
        title_bar.hideRightImage();
        title_bar.setRightImgListener(v -> {

            // The new mode is copied onto every bean because the click handler checks the bean's
            // own isEdit flag, not editMode. For example, one tap with two addresses sets editMode
            // and both beans' edit flags to true.
            if(editMode){
                editMode = false;
                for(GetUserDeliverAddressListBean obj : addressList){
                    obj.setEdit(false);
                }
                addressAdapter.notifyDataSetChanged();
            }else{
                editMode = true;
                for(GetUserDeliverAddressListBean obj : addressList){
                    obj.setEdit(true);
                }
                addressAdapter.notifyDataSetChanged();
            }

        });


        // The empty state's action opens the add screen and the error state's action retries the
        // load, as wired just below.
        empty_error_view.setConfig("暂无地址", R.drawable.icon_voucher_error, "添加新地址", "数据获取失败", R.drawable.icon_voucher_error, "");
        empty_error_view.setOnEmptyClickListener(v -> ARouter.getInstance()
                .build("/my/deliver_add", "m_my")
                .navigation());
        empty_error_view.setOnErrorClickListener(v -> loadAddresses());

        initListView();



        loadAddresses();
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);

        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // Rows use the deliver_list layout and are backed directly by addressList.
        addressAdapter = new DeliverAddressAdapter(this, addressList, R.layout.deliver_list);
        mAbPullListView.setAdapter(addressAdapter);
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            GetUserDeliverAddressListBean data = new GetUserDeliverAddressListBean();

            // The row's bean is read from a view tag: from the clicked view itself when it is a
            // TextView, otherwise from its tv_address child.
            if (view instanceof TextView) {
                data =(GetUserDeliverAddressListBean) view.getTag();
            } else {
                TextView title = view.findViewById(R.id.tv_address);
                if (title != null) {
                    data = (GetUserDeliverAddressListBean)title.getTag();
                }else{
                    return;
                }
            }
            // With no bean in the tag there is nothing to act on, so the click is ignored.
            if(data == null){
                return;
            }
            // In edit mode a tap opens the edit screen prefilled with this address, and the
            // default flag is passed as select = 1 or 0. The extra keys, including "proivnce",
            // must match the names DeliverAdd's injection reads.
            if(data.isEdit()){
                int def = 0;
                if (data.isDefault()) {
                    def = 1;
                }
                //编辑
                ARouter.getInstance()
                        .build("/my/deliver_add", "m_my")
                        .withString("title", "编辑地址")
                        .withInt("id", data.getId())
                        .withInt("select", def)
                        .withString("name", data.getAddresseeName())
                        .withString("phone", data.getPhoneNum())
                        .withString("address", data.getAddressDetail())
                        .withString("proivnce", data.getProvinceName())
                        .withString("city", data.getCityName())
                        .withString("district", data.getDistrictName())
                        .navigation();

            }else{
                // Outside edit mode a tap makes this address the default. The local flags change
                // first, then request 40102 is posted with the id, and onResult2 only reports a
                // failure as a toast.
                updateAddressState(1, data.getId());
                //设置默认
                App.getApiClient().postJson(this, "https://apiv8.example/api/user/@editUserDeliverAddressIsDefault", 40102, null, gson.toJson(SortedParams.buildSortedMap("id", data.getId() + "")));
            }

        });

    }



    /**
     * The animation started here is stopped at the top of onResult2, which also handles the 40103
     * response.
     */
    private void loadAddresses() {
        cdd_run.startAnimation();
            App.getApiClient().get(this, "https://apiv8.example/api/user/@listUserDeliverAddress", 40103, null);
    }

    /**
     * Opens the add screen with no extras, so DeliverAdd keeps addressId 0 and treats the form as
     * a new address. This button is disabled once five or more addresses are loaded.
     */
    @OnClick(R.id.btn_new)
    void btn_newClicked(){
        ARouter.getInstance()
                .build("/my/deliver_add", "m_my")
                .navigation();
    }








    /**
     * A message of type 40101 is posted by DeliverAdd after a successful add or edit; the list is
     * reloaded and edit mode is left. Type 40105 is accepted but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        if (event != null) {
            switch (event.getType()){
                case 40105:
                    break;
                case 40101:
                    loadAddresses();
                    editMode = false;
                    break;
            }
        }
    }

    /**
     * Asks for confirmation before deleting an address, and only for an address with a positive
     * id. Confirming updates the local list, re-enables adding and posts request 40104 with the
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressItem event) {
        if (event != null) {
            GetUserDeliverAddressListBean obj= event.getAddress();
            if(obj.getId() > 0){
                DialogTwoBtn
                        .newInstance("提示", "确认删除邮寄信息 \"" + obj.getAddresseeName() + "-" + obj.getPhoneNum() + "\"?", (v, dialog) -> {
                            updateAddressState(2, obj.getId());
                            // After a deletion the count is below the five-address cap checked in
                            // the 40103 handler, so adding is allowed again.
                            btn_new.setEnabled(true);
                            App.getApiClient().postJson(this, "https://apiv8.example/api/user/@deleteUserDeliverAddress", 40104, null, gson.toJson(SortedParams.buildSortedMap("id", obj.getId() + "")));
                            dialog.dismiss();
                        }, (v, dialog) -> dialog.dismiss())
                        .show(getSupportFragmentManager(), "dialog");
            }

        }
    }

    /**
     *
     * @param type 1 设置默认  2删除
     */
    private void updateAddressState(int type, int id) {
        // For type 1, the bean whose id matches becomes the default and every other bean is
        // cleared; if no id matches, no bean stays default.
        if(type == 1){
            //设置默认
            for(int i=0;i<addressList.size();i++){
                if(addressList.get(i).getId() == id){
                    addressList.get(i).setDefault(true);
                }else{
                    addressList.get(i).setDefault(false);
                }
            }
            addressAdapter.notifyDataSetChanged();
        }
        if(type == 2){
            // When one address is left, the list is cleared and the empty view is shown. Otherwise
            // only the first bean with a matching id is removed, and an unknown id leaves the list
            // as it is.
            if(addressList.size() == 1){
                addressList.clear();
                addressAdapter.notifyDataSetChanged();
                empty_error_view.showEmpty();
            }else{

                for(int i=0;i<addressList.size();i++){
                    if(addressList.get(i).getId() == id){
                        addressList.remove(i);
                        break;
                    }
                }
                addressAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One callback for all of this screen's requests, dispatched on requestID. param[0] is an
     * error message, empty on success, and param[1] is the parsed ComJsonModel. The loading
     * indicators are stopped in their own try, so a failure there cannot skip the dispatch.
     */
    @Override
    public void onResult2(int requestID, Object... param) {
        try{
            dismissLoading();
            cdd_run.stopAnimation();
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

        try {

            switch (requestID) {
                case 40103:
                    try {
                        String errorMsg = (String) param[0];
                        if (errorMsg.length() == 0) {
                                ComJsonModel resultObj = (ComJsonModel) param[1];
                                Gson gson = new Gson();
                                // getData is serialized back to JSON and parsed with a TypeToken,
                                // which produces a typed list of beans from whatever object the
                                // model holds.
                                Type type = new TypeToken<List<GetUserDeliverAddressListBean>>() {
                                }.getType();

                                String jsonStr = gson.toJson(resultObj.getData());
                                ArrayList<GetUserDeliverAddressListBean> result = gson.fromJson(jsonStr, type);
                                // A null parse result is treated like a failed load: the error
                                // view is shown, the edit icon is hidden, and the method returns
                                // before the count below is stored.
                                if (null == result) {
                                    showToast("数据获取失败".concat(requestID + ",请返回重试"));
                                    empty_error_view.showError();
                                    title_bar.hideRightImage();
                                    return;
                                } else {
                                    if(result.size() == 0){
                                        title_bar.hideRightImage();
                                        empty_error_view.showEmpty();
                                    }else{
                                        title_bar.showRightImage();
                                        empty_error_view.hide();
                                        // The old contents are replaced rather than appended, so
                                        // reloading after an add or edit does not duplicate rows.
                                        addressList.clear();
                                        addressList.addAll(result);
                                        addressAdapter.notifyDataSetChanged();

                                        // Five is the cap: a result of 5 addresses disables the
                                        // add button, while 4 leaves it enabled.
                                        if(result.size()>=5){
                                            btn_new.setEnabled(false);
                                        }else{
                                            btn_new.setEnabled(true);
                                        }
                                    }
                                }


                            // Stores the address count under "deliver_num", including 0 when the
                            // list is empty.
                            settings.encode("deliver_num", result.size());
                        }else{
                            title_bar.hideRightImage();
                            empty_error_view.showError();
                            showToast(errorMsg);
                        }
                    } catch (Exception e) {

                        showToast("数据获取失败".concat(requestID + ",请返回重试"));
                        empty_error_view.showError();
                        title_bar.hideRightImage();
                    }
                    break;
                case 40104:
                    try {
                        String errorMsg = (String) param[0];
                        if (errorMsg.length() == 0) {
                                ComJsonModel resultObj = (ComJsonModel) param[1];
                                if (resultObj == null) {
                                    showToast("数据获取失败".concat(requestID+",请返回重试"));
                                    return;
                                }
                                // Code 1 needs no further work because the list was already
                                // updated before the request; any other code shows the server's
                                // message.
                                if (resultObj.getCode() == 1) {
                                } else {
                                    showToast(resultObj.getMsg());
                                }
                            }else{
                            showToast(errorMsg);
                        }
                    } catch (Exception e) {
                        showToast("数据获取失败".concat(requestID+",请返回重试"));
                    }
                    break;
                case 40102:
                    try {
                        String errorMsg = (String) param[0];
                        if (errorMsg.length() == 0) {
                                ComJsonModel resultObj = (ComJsonModel) param[1];
                                if (resultObj == null) {
                                    showToast("数据获取失败".concat(requestID+",请返回重试"));
                                    return;
                                }
                                if (resultObj.getCode() == 1) {
                                } else {
                                    showToast(resultObj.getMsg());
                                }
                            }else{
                            showToast(errorMsg);
                        }
                    } catch (Exception e) {
                        showToast("数据获取失败".concat(requestID+",请返回重试"));
                    }
                    break;

            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }



}
