/*
 * Runs a screen that shows a paged, pull-to-refresh list of topic articles, and a hidden share
 * card that can be rendered to a bitmap and shared as an image. onCreate seeds the list from a
 * cached essay bean, then refresh asks for page 1. Every reply comes back to onResult2 under
 * request code 200002, which merges new items with addEssays, splices in cached ads with
 * insertAds, and decides whether paging may go on. Event-bus subscribers handle reload requests,
 * unread counts, ad lists and essay click actions. A share action 4 is reposted as 6 and a 5 as 7,
 * so the chain comes back through this same subscriber. The adapter holds essayList itself, and
 * every one of these paths changes that list in place.
 */
package com.lorvavio.cdd.ui.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.ShareInfoBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.EssayClickEvent;
import com.lorvavio.cdd.event.EssayList;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.more.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.adapter.EssayAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.EssayBean;
import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/theme",group = "m_more")
public class Theme extends AbsBackView implements ApiCallback{

    private static final String TAG = "Theme";

    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    @BindView(R2.id.share_bady)
    LinearLayout share_bady;
    @BindView(R2.id.share_title)
    TextView share_title;
    @BindView(R2.id.share_content)
    TextView share_content;
    @BindView(R2.id.share_img)
    ImageView share_img;
    @BindView(R2.id.share_ma)
    ImageView share_ma;

    private View headerView;
    private RelativeLayout voteLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout messageLayout;
    private TextView messageCountView;

    /**
     * Time of the last title tap, used to spot a second tap within 2000 ms.
     */
    private long lastClickTime;
    /**
     * The adapter holds this exact list, so it is changed in place and the adapter is then
     * notified.
     */
    private final ArrayList<EssayItemBean> essayList = new ArrayList<>();
    private EssayAdapter essayAdapter = null;
    /**
     * One-based page number sent with each request. refresh resets it and onLoadMore raises it
     * before asking.
     */
    private int pageIndex = 1;
    /**
     * Makes the share card bind to the first essay only once, from the cache or from the first
     * good reply.
     */
    private boolean firstLoad = true;

    private int titleImageState = 1;//1正在加载2加载完毕3.加载失败
    private int wxCodeState = 1;//1正在加载2加载完毕3.加载失败
    /**
     * Counts the 250 ms polls in generateShareImage. bindEssay resets it.
     */
    private int retryCount = 0;//失败重试次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("每日话题");
        title_bar.setCenterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timestamp is updated on every tap. Taps at 0, 1500 and 3000 ms therefore
                // scroll to the top on the second and on the third tap, since each comes 1500 ms
                // after the one before.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    lastClickTime = System.currentTimeMillis();
                    mAbPullListView.setSelection(0);
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
        // This has to run before refresh, because refresh calls essayAdapter, which is null until
        // initListView creates it.
        initListView();
        refresh(true);
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);
        // The header holds the vote, comment and message shortcuts and the unread-count badge.
        headerView = inflater.inflate(R.layout.theme_head, null);
        mAbPullListView.addHeaderView(headerView, null, true);
        voteLayout = (RelativeLayout) headerView.findViewById(R.id.head_vote);
        commentLayout = (RelativeLayout) headerView.findViewById(R.id.head_comment);
        messageLayout = (RelativeLayout) headerView.findViewById(R.id.head_message);
        messageCountView = (TextView) headerView.findViewById(R.id.tv_message_tv);

        // Each shortcut opens a mini-program page if the user is logged in, or the login screen if
        // not. The analytics event is logged in both cases.
        voteLayout.setOnClickListener(view -> {
            if(isLoggedIn()){
                launchMiniProgram("YOUR_MINI_PROGRAM_ID","pages/my/vote/vote","1");
            }else{
               openLogin("每日话题-我的投票");
            }
            MobclickAgent.onEvent(this, "191", "话题按钮-投票");
        });

        commentLayout.setOnClickListener(view -> {
            if(isLoggedIn()){
                launchMiniProgram("YOUR_MINI_PROGRAM_ID","pages/my/comment/comment","1");
            }else{
                openLogin("每日话题-我的评论");
            }
            MobclickAgent.onEvent(this, "191", "话题按钮-评论");
        });

        messageLayout.setOnClickListener(view -> {
            if(isLoggedIn()){
                launchMiniProgram("YOUR_MINI_PROGRAM_ID","pages/my/mes/mes","1");
                // The badge hides once messages are opened. A later 200005 event with a positive
                // count shows it again.
                messageCountView.setVisibility(View.GONE);
            }else{
                openLogin("每日话题-我的消息");
            }
            MobclickAgent.onEvent(this, "191", "话题按钮-消息");
        });

        essayAdapter = new EssayAdapter(this, essayList, getScreenWidth(), 2);
        mAbPullListView.setAdapter(essayAdapter);
        // If nothing is cached, essays is null and getList throws. The catch then leaves the list
        // empty and notified.
        EssayBean essays = (EssayBean) App.getInstance().appInfo.getObject("HOMEPAGE_ESSAY_V6");
        try {
            essayList.clear();
            if (essays.getList().size() > 0) {
                addEssays(essays.getList());
                if (firstLoad) {
                    bindEssay(essays.getList().get(0), 2, false);
                    firstLoad = false;
                }
            }
            essayAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            essayList.clear();
            essayAdapter.notifyDataSetChanged();
        }

        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            // pull to refresh
            @Override
            public void onRefresh() {
                refresh(false);
            }

            // load next page
            @Override
            public void onLoadMore() {
                // The page number goes up before the request. The reply goes through onResult2,
                // where addEssays appends only items not already shown.
                pageIndex += 1;
                App.getApiClient().get(Theme.this,
                        "https://apiv8.carservice.example/api/user/@getTopicArticles",
                        200002,
                        SortedParams.buildSortedMap("pageIndex",pageIndex+"","pageSize","10"));
            }
        });
    }

    /**
     * Restarts paging at page 1. showProgress only decides whether the cdd_run animation starts;
     * pull-to-refresh passes false.
     */
    private void refresh(boolean showProgress) {
        // Load-more is turned back on because an earlier last-page reply may have turned it off.
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        pageIndex = 1;
        // Cleared before the reply arrives and the adapter is told at once, so the list stays
        // empty until onResult2 fills it.
        essayList.clear();
        essayAdapter.notifyDataSetChanged();
        if (showProgress && cdd_run != null) {
            cdd_run.startAnimation();
        }
        App.getApiClient().get(this,
                "https://apiv8.carservice.example/api/user/@getTopicArticles",
                200002,
                SortedParams.buildSortedMap("pageIndex",pageIndex+"","pageSize","10"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage messageStr) {
        if (null != messageStr) {
            // 210014 reloads with the spinner. 200003 and 200004 come from generateShareImage and
            // close the loading dialog only when their count, the share source, is 2.
            if (messageStr.getType() == 210014) {
                refresh(true);
            }
            if (messageStr.getType() == 200003 && messageStr.getCount()==2) {
                dismissLoading();
            }
            if (messageStr.getType() == 200004 && messageStr.getCount()==2) {
                dismissLoading();
                showToast("生成图片失败，请重试");
            }
            if(messageStr.getType() == 200005){
                // A count of 150 shows "99", a count of 5 shows "5", and 0 or less hides the
                // badge.
                if(messageStr.getCount()>99){
                    messageCountView.setVisibility(View.VISIBLE);
                    messageCountView.setText("99");
                }else if(messageStr.getCount()>0){
                    messageCountView.setVisibility(View.VISIBLE);
                    messageCountView.setText(messageStr.getCount()+"");
                }else{
                    messageCountView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EssayList essayList) {
        if (essayList != null) {
            // Ads from the event are placed into the current list. If the list is still empty they
            // are dropped.
            insertAds(essayList.getEssays());
        }
    }

    private void showError(String s) {
        // Errors from the error view or the toast are swallowed.
        try {
            empty_error_view.showError();
            showToast(s);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResult2(int what, Object... params) {
        // Both refresh and onLoadMore use this request code. params[0] is an error message that is
        // empty on success, and params[1] holds the response model.
        if (what == 200002) {
            try {
                if (cdd_run != null) {
                    cdd_run.stopAnimation();
                }
            } catch (Exception e) {
            }

            try {
                // The footer and header spinners stop before parsing, so they stop on success and
                // on failure alike.
                mAbPullListView.stopLoadMore();
                mAbPullListView.stopRefresh();
                try {
                    String msg = (String) params[0];
                    if(msg.length()==0) {
                        ComJsonModel comJsonModel = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        // The data goes through JSON and back to turn whatever object getData
                        // returns into an EssayBean.
                        EssayBean essays = gson.fromJson(gson.toJson(comJsonModel.getData()), EssayBean.class);
                        if (essays != null && essays.getList()!=null) {
                            // Posts the unread count. This activity's own TaggedMessage subscriber
                            // then updates the badge.
                            EventBus.getDefault().post(new TaggedMessage(200005,essays.getUnRead()));
                            if (essays.getList().size() > 0) {
                                for (int i = 0; i < essays.getList().size(); i++) {
                                    // Each fetched item is tagged as type 3 before merging. Items
                                    // seeded from the cache keep their own type.
                                    essays.getList().get(i).setType(3);
                                }
                                addEssays(essays.getList());
                            }
                            // The cached ads are spliced in after every page. insertAds skips an
                            // ad that is already present, so later pages do not repeat it.
                            ArrayList<EssayItemBean> adList = (ArrayList<EssayItemBean>) App.getInstance().appInfo.getObject("HOMEPAGE_AD_V6");
                            if (adList != null) {
                                try {
                                    if (adList.size() > 0) {
                                        insertAds(adList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            if (essayList.size() == 0) {
                                empty_error_view.showEmpty();
                            } else {
                                empty_error_view.hide();
                                if (essays.getList().size() > 0) {
                                    // Paging stays on while the list, ads included, is shorter
                                    // than the total that unlimitedIfZero derives from the server
                                    // count. With 10 items and a total of 25, load-more stays
                                    // enabled.
                                    if (essayList.size() < unlimitedIfZero(essays.getCount())) {
                                        mAbPullListView.setPullLoadEnable(true);
                                    } else {
                                        mAbPullListView.setPullLoadEnable(false);
                                    }
                                } else {
                                    // A reply with no items ends paging.
                                    mAbPullListView.setPullLoadEnable(false);
                                }

                                if (firstLoad) {
                                    // isShare is false, so the card is filled and its images start
                                    // loading without making a share image.
                                    bindEssay(essays.getList().get(0), 2, false);
                                    firstLoad = false;
                                }
                            }
                            essayAdapter.notifyDataSetChanged();
                        } else {
                            // A null bean or a null list lands here.
                            showError("数据获取失败200002,请返回重试");
                        }
                    }
                    else{
                        showError(msg);
                    }

                } catch (Exception ex) {
                    showError("数据获取失败200002,请返回重试");
                    ex.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends each incoming item that is not already present, using EssayItemBean equality, and
     * keeps the incoming order. The set grows as items are added, so repeats within one batch are
     * skipped too. With [A, B] plus [B, C, C] the list becomes [A, B, C] and the method returns
     * true. It returns false for null, empty or all-duplicate input.
     */
    private boolean addEssays(ArrayList<EssayItemBean> essays) {
        if (essays == null || essays.size() == 0) {
            return false;
        }
        boolean result = false;
        Set<EssayItemBean> essayItemBeans = new HashSet<EssayItemBean>(essayList);
        for (EssayItemBean essay : essays) {
            if (essayItemBeans.add(essay)) {
                result = true;
                essayList.add(essay);
            }
        }
        return result;
    }

    /**
     * Each ad goes to index getSort, but only if the list has at least that many items and no item
     * matches it by id or by the == test on title. The insert happens only when the scan reaches
     * the last item without a match. With 10 items, an ad with sort 3 lands at index 3 and shifts
     * the rest; an ad with sort 12 is skipped. Ads are placed in order, so each later sort index
     * counts the ads already inserted.
     */
    private void insertAds(ArrayList<EssayItemBean> adList) {
        try {
            if (essayList != null) {
                if (essayList.size() > 0) {
                    for (EssayItemBean essay : adList) {
                        if (essayList.size() >= essay.getSort()) {
                            for (int i = 0; i < essayList.size(); i++) {
                                if (essayList.get(i).getId() == essay.getId() || essayList.get(i).getTitle()==essay.getTitle()) {
                                    break;
                                }
                                if (i == essayList.size() - 1) {
                                    essayList.add(essay.getSort(), essay);
                                    break;
                                }
                            }
                        }
                    }
                    essayAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EssayClickEvent essayEvent) {
        if (essayEvent != null) {
            if (essayEvent.getAction() == 4 && essayEvent.getSource() == 2) {
                EventBus.getDefault().post(new EssayClickEvent(essayEvent.getItem(), 6, 2));
                MobclickAgent.onEvent(this, "191", "话题新发现分享好友");
            }
            if (essayEvent.getAction() == 5 && essayEvent.getSource() == 2) {
                showLoading("正在生成分享图片，请稍候！");
                EventBus.getDefault().post(new EssayClickEvent(essayEvent.getItem(), 7, 2));
                MobclickAgent.onEvent(this, "191", "话题新发现分享朋友圈");
            }

            if (essayEvent.getAction() == 6) {
                ShareInfoBean shareInfoBean = new ShareInfoBean();
                shareInfoBean.setTitle(essayEvent.getItem().getTitle());
                shareInfoBean.setContent(essayEvent.getItem().getDesc());
                shareInfoBean.setLink("https://www.carservice.example");
                // An image URL containing this marker gets a suffix added for sharing. Other URLs
                // are used as they are.
                if (essayEvent.getItem().getImage().contains("cdd-file-upy")) {
                    shareInfoBean.setImage(essayEvent.getItem().getImage() + "_topicshare");
                } else {
                    shareInfoBean.setImage(essayEvent.getItem().getImage());
                }

                shareInfoBean.setName("YOUR_MINI_PROGRAM_ID");
                shareInfoBean.setPath(essayEvent.getItem().getSharePath());
                shareInfoBean.setSharePlatform("1");
                shareInfoBean.setShareChannel("6");

                new ShareHelper(this, shareInfoBean.getTitle(), shareInfoBean.getContent(),
                        shareInfoBean.getLink(), shareInfoBean.getImage(), null, shareInfoBean.getShareChannel(), "0",shareInfoBean.getPath(),shareInfoBean.getName()).shareTo(shareInfoBean);

            }
            if (essayEvent.getAction() == 7) {
                showEssay(essayEvent.getItem(), essayEvent.getSource());
            }
        }
    }

    /**
     * Binds the card and then produces a share image from it.
     */
    public void showEssay(EssayItemBean essayItemBean, int from) {
        bindEssay(essayItemBean, from, true);
    }

    public void bindEssay(EssayItemBean essayItemBean, int from, boolean isShare) {
        // The states are reset before either load starts, because the listeners below write them
        // from the loader's callbacks.
        titleImageState = 1;//重置
        wxCodeState = 1;//重置
        retryCount = 0;//重置
        share_title.setText(essayItemBean.getTitle());
        share_content.setText(essayItemBean.getDesc());
        String titleImageUrl = essayItemBean.getImage();
        if (essayItemBean.getImage().contains("cdd-file-upy")) {
            titleImageUrl = essayItemBean.getImage()+"_topic";
        }
        imageLoader.displayImage(titleImageUrl, share_img, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                titleImageState = 3;
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // A load that completes with an empty URI still counts as failed.
                if (StringUtils.isEmpty(s)) {
                    titleImageState = 3;
                } else {
                    titleImageState = 2;
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                titleImageState = 3;
            }
        });

        imageLoader.displayImage(essayItemBean.getWXacode(), share_ma, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                wxCodeState = 3;
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (StringUtils.isEmpty(s)) {
                    wxCodeState = 3;
                } else {
                    wxCodeState = 2;
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                wxCodeState = 3;
            }
        });

        // Only sharing starts the polling. Binding for display leaves the image loads running
        // without capture.
        if (isShare) {
            generateShareImage(from);
        }
    }

    /**
     * Checks the two image states every 250 ms. retryCount goes from 0 to 21 over the rescheduled
     * runs, so a load still pending fails on the 22nd check, about 5.5 s after binding. When both
     * images have loaded, it posts 200003 and captures share_bady's drawing cache. Any failed
     * image, or a null bitmap, posts 200004. The source value from rides in the message count.
     */
    private void generateShareImage(int from) {
        ThreadUtil.postDelayed("", new Runnable() {
            @Override
            public void run() {
                if (titleImageState == 1 || wxCodeState == 1) {
                    if (retryCount > 20) {
                        EventBus.getDefault().post(new TaggedMessage(200004,from));
                    } else {
                        retryCount++;
                        generateShareImage(from);
                    }
                } else if (titleImageState == 2 && wxCodeState == 2) {
                    EventBus.getDefault().post(new TaggedMessage(200003,from));
                    share_bady.buildDrawingCache();
                    share_bady.setDrawingCacheEnabled(true);
                    Bitmap bitmap = share_bady.getDrawingCache();
                    if (bitmap != null) {
                        // Shares the captured bitmap of the card.
                        ShareHelper shareHelper = new ShareHelper(Theme.this, "示例应用", "", "", bitmap, null, "2", "0");
                        shareHelper.shareImageWithText();
                    } else {
                        EventBus.getDefault().post(new TaggedMessage(200004,from));
                    }
                } else {
                    EventBus.getDefault().post(new TaggedMessage(200004,from));
                }
            }
        }, 250);
    }

}
