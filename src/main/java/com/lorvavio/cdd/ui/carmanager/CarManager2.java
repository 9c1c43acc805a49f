/*
 * Shows a car-butler screen: a pull list view with a header card for membership state and two
 * buttons, reminder items in the middle, and a footer with an empty row and a more-records row.
 * onActivityCreated builds the list and enters the loading state. onResume requests reminders
 * under code 30207 and, while banners are still needed, requests banners after a delay under code
 * 20006. Every answer comes back through onResult2, which dispatches on the code to bindRemind,
 * showErrorState, the banner cache or the chat login. The loading flag links showLoading to
 * showErrorState, and each state method replaces the header click listeners, so the last state
 * drawn decides what a tap does.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.carmanager.adapter.RemindAdapter;
import com.lorvavio.cdd.ui.carmanager.widget.CarManagerAd;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.common.webapi.bean.newbean.BannerListBean;
import com.lorvavio.common.webapi.bean.newbean.ManagerRemind;
import com.lorvavio.common.webapi.bean.newbean.ManagerRemindItem;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.image.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the route path and group shown so other modules can open it through ARouter; as
 * the ApiCallback it receives every response it requests in onResult2.
 */
@Route(path = "/carmanager/main2", group = "m_my")
public class CarManager2 extends AbsFragmentView implements ApiCallback {

    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;

    private View headView;
    private RelativeLayout headCard;
    private SimpleDraweeView headImg;
    private ImageView headLogo, headTip;
    private TextView headName;
    private LinearLayout headBtns, headBtn1, headBtn2, kefuLayout, addRemindLayout, tixingLayout;
    private ImageView headBtn1Img, headBtn2Img;
    private TextView headBtn1Text, headBtn2Text;
    private TextView btn1Warn, btn2Warn;
    private LinearLayout adsLayout;//banner广告

    private View footView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private LinearLayout remindLayout;//更多记录一行

    /**
     * Backing list shared with RemindAdapter; it is only cleared and refilled in place, never
     * replaced, so the adapter always sees the same instance and notifyDataSetChanged is enough to
     * redraw.
     */
    private final ArrayList<ManagerRemindItem> remindItems = new ArrayList<>();//数据显示
    private RemindAdapter adapter = null;

    /**
     * Set by showLoading and reset when a 30207 answer has been handled; showErrorState draws
     * nothing unless this is still true.
     */
    private boolean loading = false;
    /**
     * Stays -1 until bindRemind copies the server car id; that value is also stored as hasCarId,
     * which the add-reminder taps compare against zero.
     */
    private int carId = -1;
    private String autoName = "";
    /**
     * Filled by bindRemind from the reminder answer and read by share(); they are null until the
     * first successful answer.
     */
    private String sharePath, shareChannel, shareUrl, shareTitle, shareText, shareImgUrl, shareName;

    /**
     * Cleared only after the server returns at least one banner, so every onResume before then
     * schedules another banner request.
     */
    private boolean needBanners = true;
    /**
     * True only for the first onResume, which loads reminders whether or not the user is logged
     * in; later resumes reload only for a logged-in user.
     */
    private boolean needRemind = true;

    private Unbinder unbinder;

    private AppInfoPrefs presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.carmanager2, container, false);
        // Binds the @BindView fields to the inflated layout; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);

        // Preference holder used by share() and the share listener to carry the last shared title
        // across the asynchronous share flow.
        presenter = new AppInfoPrefs(getActivity());
        initListView();

        // The list, its header and the adapter must exist before this call, because showLoading
        // writes to header views and notifies the adapter.
        showLoading();
        // Preloads the image of the pop-up overlay that the non-member invite button shows.
        ImageLoader.loadImageSized(pop_img, "https://files.carapp.example/banner/20181031231212616246.png", "-1", "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume always loads; later ones load only when logged in, so a logged-out user
        // keeps the first drawn state until an event or a header tap reloads.
        if (needRemind) {
            requestCarRemind();
            needRemind = false;
        } else if (isLoggedIn()) {
            requestCarRemind();
        }

        if (needBanners) {
            // The banner request runs 2000 ms after the resume; its answer arrives in onResult2
            // under code 20006.
            ThreadUtil.postDelayed("", () -> {
                App.getApiClient().get(CarManager2.this, "https://api.carapp.example/api/user/@getBannersPlus", 20006,
                        SortedParams.buildSortedMap("modelIds", "77", "mi", "1288"));

            }, 2000);
        }
    }

    private void requestCarRemind() {
        // No parameters are sent; the answer arrives in onResult2 under code 30207.
        App.getApiClient().get(CarManager2.this, "https://api.carapp.example/api/user/@getUserCarButlerRemind", 30207, null);
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(false);//关闭下拉刷新
        mAbPullListView.setPullLoadEnable(false);//关闭上拉加载

        //headview
        headView = inflater.inflate(R.layout.carmanager_listview_head2, null);
        // The header holds the membership card, the two buttons, the service and add-reminder rows
        // and the banner area; its child views are looked up once here and reused by every state
        // method.
        mAbPullListView.addHeaderView(headView, null, true);

        headImg = headView.findViewById(R.id.head_img);//头像背景图
        headLogo = headView.findViewById(R.id.head_logo);//会员LOGO
        headTip = headView.findViewById(R.id.head_tip);//标签
        headCard = headView.findViewById(R.id.head_card);//会员卡号所在区域
        headName = headView.findViewById(R.id.head_name);//会员卡号/文字提示
        headBtns = headView.findViewById(R.id.head_btns);//会员按钮区域
        headBtn1 = headView.findViewById(R.id.head_btn1);//按钮1
        headBtn2 = headView.findViewById(R.id.head_btn2);//按钮2
        headBtn1Img = headView.findViewById(R.id.head_btn1_img);
        headBtn2Img = headView.findViewById(R.id.head_btn2_img);
        headBtn1Text = headView.findViewById(R.id.head_btn1_tv);
        headBtn2Text = headView.findViewById(R.id.head_btn2_tv);
        btn1Warn = headView.findViewById(R.id.head_btn1_warn);//按钮1提醒
        btn2Warn = headView.findViewById(R.id.head_btn2_warn);//按钮2提醒

        kefuLayout = headView.findViewById(R.id.head_kefu);//客服
        addRemindLayout = headView.findViewById(R.id.head_add_remine);//添加提醒/实时明细
        adsLayout = headView.findViewById(R.id.head_ads);//banner广告
        tixingLayout = headView.findViewById(R.id.head_tixing);//提醒一行

        // Starts with the non-member background until bindRemind picks one from the answer.
        ImageLoader.loadImage(headImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.manager_head_vip_no);//头像更换

        // Opens chat with refreshData true, so a failed chat login may fetch a chat account and
        // try once more; logged-out users go to login with this entry's source tag.
        kefuLayout.setOnClickListener(v -> {
            if (isLoggedIn()) {
                openChat(true);
            } else {
                openLogin("car_manager_btn_kefu");
            }
        });

        addRemindLayout.setOnClickListener(v -> {
            if (isLoggedIn()) {
                // hasCarId is written by bindRemind; above zero means a car is on file, so the tip
                // page opens, otherwise the car editor. Before any answer the default 0 sends the
                // user to the editor.
                if (kvCache.decodeInt("hasCarId", 0) > 0) {
                    ARouter.getInstance().build("/web/main", "m_main")
                            .withString("defaultUrl", "https://m.carapp.example/tip/index").navigation();
                } else {
                    ARouter.getInstance().build("/my/car_edit", "m_my").navigation();
                }
            } else {
                openLogin("car_manager_remind_add");
            }
        });

        //footview
        footView = inflater.inflate(R.layout.carmanager_listview_foot2, null);
        mAbPullListView.addFooterView(footView, null, true);

        emptyLayout = footView.findViewById(R.id.foot_empty);
        emptyText = footView.findViewById(R.id.foot_empty_tv);
        remindLayout = footView.findViewById(R.id.foot_remine);

        // Opens the full reminder list page.
        remindLayout.setOnClickListener(v -> ARouter.getInstance().build("/carmanager/remind", "m_my").navigation());

        // Same choice as the add-reminder row, with its own login source tag so this entry point
        // can be told apart.
        emptyText.setOnClickListener(v -> {
            //点击空白快速添加提醒
            if (isLoggedIn()) {
                if (kvCache.decodeInt("hasCarId", 0) > 0) {
                    ARouter.getInstance().build("/web/main",
                            "m_main")
                            .withString("defaultUrl", "https://m.carapp.example/tip/index").navigation();
                } else {
                    ARouter.getInstance().build("/my/car_edit",
                            "m_my").navigation();
                }
            } else {
                openLogin("car_manager_empty_add");
            }
        });

        //提醒内容
        adapter = new RemindAdapter(getActivity(), remindItems, R.layout.carmanager_remind_listview);
        // Header and footer were added before the adapter is set, so they wrap the reminder rows
        // drawn from remindItems.
        mAbPullListView.setAdapter(adapter);

        //set progress
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // The position is not mapped to remindItems; the item is read from the tag on the clicked
        // view, or on its tv_name child when the view is not a TextView.
        mAbPullListView.setOnItemClickListener((adapterView, view, i, id) -> {
            ManagerRemindItem item = new ManagerRemindItem();
            if (view instanceof TextView) {
                item = (ManagerRemindItem) view.getTag();
            } else {
                TextView tv = view.findViewById(R.id.tv_name);
                if (tv == null) {
                    // A row without a tv_name child ends the handler without navigating.
                    return;
                } else {
                    item = (ManagerRemindItem) tv.getTag();
                }
            }

            // A view whose tag is unset yields null and the tap is ignored, as is an item with an
            // empty link.
            if (item == null) {
                return;
            }

            if (StringUtils.isEmpty(item.getLink()))
                return;

            // Any link containing http opens in the web page; a link of 3, for example, has no
            // http and falls through to the code check below.
            if (item.getLink().contains("http")) {
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", item.getLink()).navigation();
                return;
            }

            String sign = item.getLink();
            // Only the codes 2, 3 and 4 open the model page, and since they are checked first
            // Integer.valueOf cannot fail; a link of 3 opens it with type 3 plus the item's car id
            // and plate number. Any other value does nothing.
            if (sign.equals("2") || sign.equals("3") || sign.equals("4")) {
                ARouter.getInstance().build("/carmanager/model", "m_my")
                        .withInt("type", Integer.valueOf(sign))
                        .withInt("carid", item.getCarId())
                        .withString("plateno", item.getPlateNo())
                        .navigation();
            }
        });
    }

    //event-订阅然后在发布
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage tMsg) {
        // Delivered on the main thread; a null message is dropped.
        if (tMsg == null) {
            return;
        }
        // 30203 reloads reminders through the loading state, 30208 opens the route carried in the
        // message text through the hosting activity, which must be an AbsView for the cast to
        // succeed, and 800102 opens chat with one retry allowed.
        switch (tMsg.getType()) {
            case 30203:
                showLoading();
                requestCarRemind();
                break;
            case 30208:
                ((AbsView) getActivity()).openRoute(tMsg.getText(), "");
                break;
            case 800102:
                openChat(true);
                break;
        }
    }

    @Override
    public void onResult2(int callBackCode, Object... objects) {
        try {
            // Runs for every callback code; any exception here is printed and the answer is still
            // handled below.
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String result;
        ComJsonModel comjson;
        switch (callBackCode) {
            case 30207:
                try {
                    // objects[0] is the error text, and an empty string means success, in which
                    // case objects[1] holds the parsed envelope.
                    result = (String) objects[0];
                    if (result.length() == 0) {
                        comjson = (ComJsonModel) objects[1];
                        Gson gson = new Gson();
                        // The envelope's data is untyped, so it is written back to JSON and read
                        // again as ManagerRemind to get a typed object.
                        ManagerRemind json = gson.fromJson(gson.toJson(comjson.getData()), ManagerRemind.class);
                        if (json != null) {
                            bindRemind(json);
                        } else {
                            showErrorState("获取车管家信息失败30207");
                        }
                    } else {
                        // A non-empty error text is only shown as a toast; the header keeps what
                        // showLoading drew.
                        showToast(result);
                    }
                } catch (Exception ex) {
                    showErrorState("获取车管家信息失败30207");
                    ex.printStackTrace();
                }
                // Reset only after bindRemind or showErrorState has run, because showErrorState
                // draws nothing once loading is false.
                this.loading = false;
                break;
            case 20006:
                try {
                    String msg = (String) objects[0];
                    if (msg.length() == 0) {
                        comjson = (ComJsonModel) objects[1];
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries the generic List<BannerBean>
                        // type, which a class literal cannot express.
                        Type listType = new TypeToken<List<BannerBean>>() {
                        }.getType();
                        ArrayList<BannerBean> banners = gson.fromJson(gson.toJson(comjson.getData()), listType);
                        // Only a non-empty list stops further banner requests and replaces the
                        // MANAGER_ITEM entry that loadBanners reads; an empty list changes
                        // neither, and the next resume asks again.
                        if (banners != null && banners.size() >= 1) {
                            BannerListBean jsonBanner = new BannerListBean();
                            jsonBanner.setBanner(banners);

                            this.needBanners = false;
                            try {
                                // A failed cache write is printed, but needBanners is already
                                // false, so no new request is scheduled.
                                app.appInfo.put("MANAGER_ITEM", jsonBanner, 2592000);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 800101:
                try {
                    String msg = (String) objects[0];
                    if (msg.length() == 0) {
                        comjson = (ComJsonModel) objects[1];
                        if (comjson == null) {
                            showToast("数据获取失败800101,请返回重试");
                        } else {
                            // Code 1 means the chat account was provided; openChat(false) then
                            // tries the login once more, and a second failure only shows a toast
                            // instead of requesting again.
                            if (comjson.getCode() == 1) {
                                openChat(false);
                            } else {
                                showToast(comjson.getMsg());
                            }
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (Exception ex) {
                    printMessage("数据获取失败800101,请返回重试");
                    ex.printStackTrace();
                }
                break;
            // Answer to the share report posted by shareListener; nothing is done with it beyond
            // the shared stop calls at the top.
            case 190002:

                break;
        }
    }

    //加载中...
    private void showLoading() {
        // Enters the loading state: starts the animation, clears the list, scrolls to the top,
        // shows a placeholder name, hides the buttons and disables the header taps.
        cdd_run.startAnimation();

        this.loading = true;
        // Cleared before the notify at the end, so old reminders vanish while the request runs.
        remindItems.clear();

        mAbPullListView.smoothScrollToPosition(0);//快速到达顶部

        headName.setText("会员加载中");
        headName.setTextColor(getResources().getColor(R.color.text_manager_name_no));
        headBtns.setVisibility(View.INVISIBLE);

        // Empty listeners replace whatever the previous state set, so taps during loading do
        // nothing.
        headCard.setOnClickListener(v -> {
        });
        headBtn1.setOnClickListener(v -> {
        });
        headBtn2.setOnClickListener(v -> {
        });

        adapter.notifyDataSetChanged();
    }

    //显示错误的状态
    private void showErrorState(String message) {
        // Acts only while a 30207 answer is being handled; onResult2 clears loading after calling
        // this.
        if (loading) {
            remindItems.clear();

            // A failing scroll is ignored so the rest of the error state is still drawn.
            try {
                mAbPullListView.smoothScrollToPosition(0);//快速到达顶部
            } catch (Exception ex) {
            }

            headName.setText("");
            headBtns.setVisibility(View.VISIBLE);
            headBtn1Text.setText("会员升级");
            headBtn1Text.setTextColor(getResources().getColor(R.color.text_manager_head_btn1_tv));
            headBtn2Text.setText("邀请好友");
            headBtn2Text.setTextColor(getResources().getColor(R.color.text_manager_name_no));
            headBtn1Img.setImageResource(R.drawable.manager_head_vip);
            headBtn2Img.setImageResource(R.drawable.manager_head_share_no);
            headBtn1.setBackgroundResource(R.drawable.manager_head_btn1_no);
            headBtn2.setBackgroundResource(R.drawable.manager_head_btn2_no);

            // In the error state all three header areas retry the reminder request, first
            // redrawing the loading state.
            headCard.setOnClickListener(v -> {
                showLoading();
                requestCarRemind();
            });
            headBtn1.setOnClickListener(v -> {
                showLoading();
                requestCarRemind();
            });
            headBtn2.setOnClickListener(v -> {
                showLoading();
                requestCarRemind();
            });

            btn1Warn.setText("年省不止2000元");
            btn1Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));
            btn2Warn.setText("好友省钱自己赚钱");
            btn2Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));

            // Banners are still shown from the cache or the built-in list even when reminders
            // failed.
            loadBanners();

            // The reminder title row, the empty row and the more row are all hidden, leaving only
            // the header and banners.
            tixingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            remindLayout.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }

    //bind数据的处理
    private void bindRemind(ManagerRemind data) {
        // Stores the car id and share fields first, then draws one of three header states
        // (logged-in member, logged-in non-member, logged out), then the banners and the reminder
        // rows.
        carId = data.getCarId();
        // Persisted so the add-reminder taps can choose between the tip page and the car editor.
        kvCache.encode("hasCarId", carId);
        autoName = data.getAutoName();
        // Every .0 is removed, so a channel of 12.0 becomes 12; a null channel throws here, and
        // onResult2 catches that and draws the error state.
        shareChannel = data.getShareChannel().replace(".0", "");
        shareUrl = data.getShareUrl();
        shareTitle = data.getShareTitle();
        shareText = data.getShareText();
        shareImgUrl = data.getShareImgUrl();
        shareName = data.getShareName();
        sharePath = data.getSharePath();

        if (isLoggedIn()) {
            // Members get the yes artwork, their period text as the name, a rewards button and a
            // share button that opens the share sheet.
            if (data.isV2()) {
                ImageLoader.loadImage(headImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.manager_head_vip_yes);//头像更换
                headLogo.setImageResource(R.drawable.manager_head_logo_yes);
                headTip.setImageResource(R.drawable.manager_head_tip_yes);

                headName.setText(data.getV2Period());
                headName.setTextColor(getResources().getColor(R.color.text_manager_name_yes));
                headBtns.setVisibility(View.VISIBLE);
                headBtn1Text.setText("我的奖励");
                headBtn1Text.setTextColor(getResources().getColor(R.color.text_white));
                headBtn2Text.setText("邀请好友");
                headBtn2Text.setTextColor(getResources().getColor(R.color.text_manager_name_yes));
                headBtn1Img.setImageResource(R.drawable.manager_head_money);
                headBtn2Img.setImageResource(R.drawable.manager_head_share_yes);
                headBtn1.setBackgroundResource(R.drawable.manager_head_btn1_yes);
                headBtn2.setBackgroundResource(R.drawable.manager_head_btn2_yes);

                headCard.setOnClickListener(v -> {
                    ARouter.getInstance().build("/web/main",
                            "m_main").withString("defaultUrl",
                            "https://m.carapp.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carapp.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10001314&id=10001314&cddwebview=full")
                            .navigation();
                });
                headBtn1.setOnClickListener(v -> ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carapp.example/jfsc/user/my").navigation());
                // Only members share directly; non-members see the pop-up overlay, and logged-out
                // users are sent to login.
                headBtn2.setOnClickListener(v -> share());

                btn1Warn.setText("成功1位即拿30元现金");
                btn1Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_yes));
                btn2Warn.setText("送每位好友10元红包");
                btn2Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_yes));
            } else {
                // Non-members who are logged in see the upgrade text, and both the card and the
                // first button lead to the same membership page.
                ImageLoader.loadImage(headImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.manager_head_vip_no);//头像更换
                headLogo.setImageResource(R.drawable.manager_head_logo_no);
                headTip.setImageResource(R.drawable.manager_head_tip_no);

                headName.setText("升级白金会员，让爱车更省钱省心");
                headName.setTextColor(getResources().getColor(R.color.text_manager_name_no));
                headBtns.setVisibility(View.VISIBLE);
                headBtn1Text.setText("会员升级");
                headBtn1Text.setTextColor(getResources().getColor(R.color.text_manager_head_btn1_tv));
                headBtn2Text.setText("邀请好友");
                headBtn2Text.setTextColor(getResources().getColor(R.color.text_manager_name_no));
                headBtn1Img.setImageResource(R.drawable.manager_head_vip);
                headBtn2Img.setImageResource(R.drawable.manager_head_share_no);
                headBtn1.setBackgroundResource(R.drawable.manager_head_btn1_no);
                headBtn2.setBackgroundResource(R.drawable.manager_head_btn2_no);

                headCard.setOnClickListener(v -> {
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carapp.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carapp.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10001314&id=10001314&cddwebview=full").navigation();
                });
                headBtn1.setOnClickListener(v -> {
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carapp.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carapp.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10001314&id=10001314&cddwebview=full").navigation();
                });
                headBtn2.setOnClickListener(v -> {
                    // Shows the overlay preloaded in onActivityCreated instead of sharing.
                    showPopAll();
                });

                btn1Warn.setText("年省不止2000元");
                btn1Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));
                btn2Warn.setText("好友省钱自己赚钱");
                btn2Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));
            }
        } else {
            // Logged-out users see the same artwork and texts as non-members; only the invite
            // button differs.
            ImageLoader.loadImage(headImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.manager_head_vip_no);//头像更换
            headLogo.setImageResource(R.drawable.manager_head_logo_no);
            headTip.setImageResource(R.drawable.manager_head_tip_no);

            headName.setText("升级白金会员，让爱车更省钱省心");
            headName.setTextColor(getResources().getColor(R.color.text_manager_name_no));
            headBtns.setVisibility(View.VISIBLE);
            headBtn1Text.setText("会员升级");
            headBtn1Text.setTextColor(getResources().getColor(R.color.text_manager_head_btn1_tv));
            headBtn2Text.setText("邀请好友");
            headBtn2Text.setTextColor(getResources().getColor(R.color.text_manager_name_no));
            headBtn1Img.setImageResource(R.drawable.manager_head_vip);
            headBtn2Img.setImageResource(R.drawable.manager_head_share_no);
            headBtn1.setBackgroundResource(R.drawable.manager_head_btn1_no);
            headBtn2.setBackgroundResource(R.drawable.manager_head_btn2_no);

            headCard.setOnClickListener(v -> {
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carapp.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carapp.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10001314&id=10001314&cddwebview=full").navigation();
            });
            headBtn1.setOnClickListener(v -> {
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carapp.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.carapp.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10001314&id=10001314&cddwebview=full").navigation();
            });
            headBtn2.setOnClickListener(v -> {
                // Inviting needs a login; the source tag records this entry point.
                openLogin("car_manager_unlogin_share_login");
            });

            btn1Warn.setText("年省不止2000元");
            btn1Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));
            btn2Warn.setText("好友省钱自己赚钱");
            btn2Warn.setTextColor(getResources().getColor(R.color.text_manager_btn_warn_no));
        }

        // Banners are redrawn on every bind, so banners cached by a later 20006 answer appear on
        // the next reload.
        loadBanners();

        tixingLayout.setVisibility(View.VISIBLE);
        // Cleared just before refilling, so the list never mixes items from an earlier answer.
        remindItems.clear();

        // With items, the list and the more row show; with no items and no remindShow text, only
        // the empty row shows with the default text; with no items but remindShow text, both rows
        // show and the empty row carries that text.
        if (data.getItems() != null && data.getItems().size() > 0) {
            remindItems.addAll(data.getItems());
            emptyLayout.setVisibility(View.GONE);
            remindLayout.setVisibility(View.VISIBLE);
        } else {
            if (StringUtils.isEmpty(data.getRemindShow())) {
                emptyLayout.setVisibility(View.VISIBLE);
                remindLayout.setVisibility(View.GONE);
                emptyText.setText("好记性不如烂笔头");
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                remindLayout.setVisibility(View.VISIBLE);
                emptyText.setText(data.getRemindShow());
            }
        }

        adapter.notifyDataSetChanged();
    }


    //加载提醒的banner
    @SuppressWarnings(value = "all")
    public void loadBanners() {
        // Reads the banners cached by the 20006 answer; when none are cached or the list is empty,
        // the built-in list below is used, so the area is never left blank.
        BannerListBean bannerJson = (BannerListBean) App.getInstance().appInfo.getObject("MANAGER_ITEM");//获取数据信息以及判断
        if (bannerJson == null || bannerJson.getBanner().size() == 0) {
            bannerJson = new Gson().fromJson("{\n" +
                    "\t\"banner\": [{\n" +
                    "\t\t\"Title\": \"特惠洗车\",\n" +
                    "\t\t\"Content\": \"白金免费\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018193955662141.png\",\n" +
                    "\t\t\"Link\": \"40\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"4S店保养\",\n" +
                    "\t\t\"Content\": \"白金95折\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194133184525.png\",\n" +
                    "\t\t\"Link\": \"https://m.carapp.example/evenmore/alllist/maintenance\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"加油充值\",\n" +
                    "\t\t\"Content\": \"白金95折\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194238118198.png\",\n" +
                    "\t\t\"Link\": \"62\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"年检代办\",\n" +
                    "\t\t\"Content\": \"白金免费\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194322500698.png\",\n" +
                    "\t\t\"Link\": \"https://m.carapp.example/home/nj\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"道路救援\",\n" +
                    "\t\t\"Content\": \"白金免费\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194519585728.png\",\n" +
                    "\t\t\"Link\": \"https://m.carapp.example/evenmore/alllist/roadside\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"车险投保\",\n" +
                    "\t\t\"Content\": \"白金送打蜡\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194626615984.png\",\n" +
                    "\t\t\"Link\": \"https://ins.carapp.example/\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"尊享理财\",\n" +
                    "\t\t\"Content\": \"白金加息1%\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194722608605.png\",\n" +
                    "\t\t\"Link\": \"https://jr.huanqiu.com/marketing/promote\"\n" +
                    "\t}, {\n" +
                    "\t\t\"Title\": \"国际驾照\",\n" +
                    "\t\t\"Content\": \"白金免费\",\n" +
                    "\t\t\"Img\": \"https://files.carapp.example/banner/20181018194809719880.png\",\n" +
                    "\t\t\"Link\": \"http://l.zuzuche.com/6RLsyx\"\n" +
                    "\t}]\n" +
                    "}", BannerListBean.class);
        }

        // Old banner views are removed first; this runs on every bind and error, and adding
        // without removing would repeat the banners.
        adsLayout.removeAllViews();
        for (int i = 0; i < bannerJson.getBanner().size(); i++) {
            // One CarManagerAd view per banner, in list order.
            CarManagerAd ccTips = new CarManagerAd(getActivity());
            ccTips.setUI(bannerJson.getBanner().get(i));
            adsLayout.addView(ccTips);
        }
    }

    /**
     * refreshData says whether a failed login may fetch a chat account and retry; user actions
     * pass true and the 800101 answer passes false, which stops the retry after one round.
     */
    private void openChat(final boolean refreshData) {
        if (isLoggedIn()) {
            // An existing chat session skips the login and opens the chat page directly.
            if (EMClient.getInstance().isLoggedInBefore()) {
                ARouter.getInstance().build("/carmanager/chat", "m_my").navigation();
            } else {
                // Shows the progress view; both login callbacks below close it before acting.
                showLoading("连接中...");
                // The user name is the stored user id, and the password is its hash in lower case;
                // with no stored id both are built from 0.
                EMClient.getInstance().login("" + kvCache.decodeInt("userid", 0), HashUtil.hash("" + kvCache.decodeInt("userid", 0)).toLowerCase(), new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        hideProgress();
                        ARouter.getInstance().build("/carmanager/chat", "m_my").navigation();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgress();
                        if (refreshData) {
                            // The account request answers under 800101, and its success calls back
                            // into openChat(false).
                            requestChatAccount();
                        } else {
                            showToast("登录失败，请返回重试");
                        }
                    }
                });
            }
        } else {
            openLogin("car_manager_huanXinLogin");//会话环信登录
        }
    }

    //调用聊天接口,获取聊天信息
    private void requestChatAccount() {
        App.getApiClient().get(CarManager2.this, "https://api.carapp.example/api/user/@getChatAccount", 800101, null);
    }

    private void share() {
        // The title is stored before the share sheet opens because the listener reads it back when
        // reporting a finished share.
        presenter.getLastShareTitle().put(shareTitle);
        com.lorvavio.util.ShareHelper sh = new com.lorvavio.util.ShareHelper(getActivity(), shareTitle, shareText, shareUrl, shareImgUrl, shareListener, shareChannel, "", sharePath, shareName);
        sh.open2();
    }

    /**
     * Reports a finished share to the server with a platform tag and the stored title; start,
     * error and cancel do nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {//分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Platforms not matched below keep an empty source tag but are still reported; only
            // SMS is never reported.
            String sharetype = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                sharetype = "wx";
            }

            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                sharetype = "friend";
            }

            if (platform == SHARE_MEDIA.SINA) {
                sharetype = "weibo";
            }

            if (platform == SHARE_MEDIA.QQ) {
                sharetype = "QQ";
            }

            if (platform == SHARE_MEDIA.QZONE) {
                sharetype = "QQ_space";
            }

            if (platform == SHARE_MEDIA.SMS) {
                return;
            }

            // The answer comes back under 190002, which onResult2 ignores.
            App.getApiClient().postJson(CarManager2.this, "https://api.carapp.example/api/user/@postShare", 190002, null,
                    gson.toJson(SortedParams.buildSortedMap("source", sharetype, "title", (String) presenter.getLastShareTitle().get())));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @BindView(R2.id.pop_all)
    RelativeLayout pop_all;

    @BindView(R2.id.pop_img)
    SimpleDraweeView pop_img;

    private void showPopAll() {
        // Shows the full-screen overlay; it stays until the overlay or its image is tapped.
        pop_all.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.pop_all})
    void pop_allClicked() {
        // A tap anywhere on the overlay closes it.
        pop_all.setVisibility(View.GONE);
    }

    @OnClick({R2.id.pop_img})
    void pop_imgClicked() {
        // Opens the payment page with fixed parameters, then hides the overlay so it is gone when
        // the user returns.
        ARouter.getInstance().build("/pay/main",
                "m_main")
                .withInt("type",
                        1)
                .withString("title",
                        "支付中心")
                .withString("serviceid",
                        "157107231")
                .withString("mi",
                        "22514")
                .withString("memo",
                        "|kIY1fMGTGdq6HFTHuJF0wA==|0")
                .navigation();
        pop_all.setVisibility(View.GONE);
    }
}
