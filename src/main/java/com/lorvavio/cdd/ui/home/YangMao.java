/*
 * Shows a pageable list of card offers fetched from a web API, filtered by a search word and a set
 * of selected bank ids. onCreate wires the search box and sends two requests: the bank list (id
 * 20202) and the first offer page (id 20201). Both replies come back through onResult2, which
 * stops the loading indicators and then dispatches on the id. The bank reply becomes a
 * CheckBoxBean and reveals the filter button; the chooser screen returns its selection as a
 * ResultEvent, which is turned into selectedBankIds. Any change of search word or banks goes
 * through refresh, which resets to page 1 and clears the list, while load-more only advances
 * pageIndex and appends.
 */
package com.lorvavio.cdd.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.cdd.main.R;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.adapter.BankActivityAdapter;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.BankActivityItem;
import com.lorvavio.common.webapi.bean.BankActivityList;
import com.lorvavio.common.webapi.bean.BankActivityType;
import com.lorvavio.common.webapi.bean.CheckBoxBean;
import com.lorvavio.common.webapi.bean.CheckBoxBody;
import com.lorvavio.common.webapi.bean.CheckBoxCell;
import com.lorvavio.event.ResultEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/home/main2_yangmao", group = "m_main")
public class YangMao extends AbsBackView implements ApiCallback {

    private static final String TAG = YangMao.class.getSimpleName();

    @BindView(R.id.title_bar) TitleBar title_bar;
    @BindView(R.id.btn_search) EditText btn_search;
    @BindView(R.id.search_img) ImageView search_img;
    @BindView(R.id.search_tv) TextView search_tv;
    @BindView(R.id.btn_choose) LinearLayout btn_choose;
    @BindView(R.id.mAbPullListView) AbPullListView mAbPullListView;
    @BindView(R.id.cdd_run) CddRun cdd_run;

    private View headerView;
    private RelativeLayout adGalleryContainer;
    private AdGalleryHelper adGallery;

    /**
     * Backing list handed to the adapter; being final, the adapter keeps seeing the same instance,
     * which only refresh clears and only the 20201 reply appends to.
     */
    private final ArrayList<BankActivityItem> bankActivityItems = new ArrayList<BankActivityItem>();
    private BankActivityAdapter adapter;
    /**
     * Bank ids taken from the selected CheckBoxCell values; when empty, loadActivities sends an
     * empty bankIds parameter.
     */
    private ArrayList<String> selectedBankIds = new ArrayList<String>();
    /**
     * One-based page number; onLoadMore increments it and refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no search filter; it is sent to the API as is.
     */
    private String searchWord = "";
    /**
     * Stays null until a non-empty bank list reply arrives, and is later replaced by the edited
     * copy returned from the chooser.
     */
    private CheckBoxBean checkBoxBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yangmao);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("我的卡优惠");
        btn_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action commits the typed text; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String srcStr = v.getText().toString();
                    // Blank input clears the filter, so the following refresh loads unfiltered
                    // offers.
                    if (!StringUtils.isEmpty(srcStr)) {
                        searchWord = srcStr;
                    } else {
                        searchWord = "";
                    }
                    ActivityUtils.hideKeyboard(YangMao.this);
                    refresh();
                }
                return false;
            }
        });
        btn_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon and label act as a placeholder: they are hidden as soon as any text is
                // present and return when the box is emptied.
                if (!StringUtils.isEmpty(s.toString())) {
                    search_img.setVisibility(View.GONE);
                    search_tv.setVisibility(View.GONE);
                } else {
                    search_img.setVisibility(View.VISIBLE);
                    search_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Bank list request with no parameters; its reply is handled under id 20202 and feeds
        // showBankChoices.
        App.getApiClient().get(this, "https://apiv8.seltatro.com/api/user/@getCreditCardBanks", 20202, null);
        initListView();
        // Whichever reply reaches onResult2 first stops this animation.
        cdd_run.startAnimation();
        loadActivities();
    }

    /**
     * Joins selectedBankIds with commas, e.g. ["3","7"] gives "3,7", and requests one page of 10
     * offers using the current pageIndex and searchWord; the reply arrives as id 20201.
     */
    private void loadActivities() {
        String bankStr = "";
        if (selectedBankIds != null && selectedBankIds.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < selectedBankIds.size(); i++) {
                // The first id gets no leading comma, so there is never a trailing or leading
                // separator.
                if (i == 0) {
                    buffer.append(selectedBankIds.get(i));
                } else {
                    buffer.append("," + selectedBankIds.get(i));
                }
            }
            bankStr = buffer.toString();
        }
        App.getApiClient().get(YangMao.this, "https://apiv8.seltatro.com/api/user/@getCreditCardOffers", 20201,
                SortedParams.buildSortedMap(
                        "pageIndex", pageIndex + "",
                        "pageSize", "10",
                        "searchWord", searchWord,
                        "bankIds", bankStr));
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        // The offer list gets a banner header only when the banners returned for model 108 hold at
        // least one entry.
        ArrayList<BannerBean> bannerList = getBannersByModel(108);
        if (bannerList != null && bannerList.size() > 0) {
            ArrayList<CddAdBean> ads = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                CddAdBean adBean = new CddAdBean();
                adBean.setImg(bannerList.get(i).getImg());
                adBean.setUrl(bannerList.get(i).getLink());
                // Each banner is marked to open its link as a web page.
                adBean.setIsWeb(true);
                ads.add(adBean);
            }

            headerView = inflater.inflate(R.layout.yangmao_head, null);
            // Passing false keeps the banner header from being selectable as a list item.
            mAbPullListView.addHeaderView(headerView, null, false);
            adGalleryContainer = (RelativeLayout) headerView.findViewById(R.id.ad_gallery);
            adGallery = new AdGalleryHelper(this, ads, 6000, 0.2617801047120419, 0.0, 13);
            adGalleryContainer.addView(adGallery.getRoot());
            adGallery.startGallery();
        }

        // The adapter shares bankActivityItems, so notifyDataSetChanged is enough to show appended
        // or cleared items.
        adapter = new BankActivityAdapter(this, bankActivityItems, R.layout.yangmao_listview);
        mAbPullListView.setAdapter(adapter);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested with the same filters, and its reply is appended
                // rather than replacing the list.
                pageIndex++;
                loadActivities();
            }
        });
    }

    /**
     * 刷新信息
     */
    private void refresh() {
        // Load-more is re-enabled here because an empty page reply turns it off.
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        pageIndex = 1;
        // The list is cleared and the adapter notified before loading, so page 1 does not append
        // to old results and the list empties while the request runs.
        bankActivityItems.clear();
        adapter.notifyDataSetChanged();
        cdd_run.startAnimation();
        loadActivities();
    }

    @Override
    public void onResult2(int id, Object... datas) {
        // Indicators are stopped for every reply; the try keeps a failure here from skipping the
        // result handling below.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        switch (id) {
            case 20201:
                try {
                    // An empty state string means success, with the payload in datas[1]; any other
                    // state is shown as a toast message.
                    String state = (String) datas[0];
                    if (state.length() == 0) {
                        ComJsonModel model = (ComJsonModel) datas[1];
                        Gson gson = new Gson();
                        // The untyped data is serialised back to JSON and parsed again to obtain a
                        // typed BankActivityList.
                        BankActivityList res = gson.fromJson(gson.toJson(model.getData()), BankActivityList.class);
                        if (res == null) {
                            showToast("数据获取失败20201,请返回重试");
                            break;
                        }
                        if (res.getList().size() > 0) {
                            bankActivityItems.addAll(res.getList());
                        }
                        // With an empty page, if the list is empty (e.g. a first page with no
                        // hits) a toast is shown; if earlier pages filled it (say 20 items),
                        // load-more is disabled; any non-empty page keeps it enabled.
                        if (bankActivityItems.size() == 0) {
                            showToast("暂无可用优惠信息");
                        } else if (res.getList().size() > 0) {
                            mAbPullListView.setPullLoadEnable(true);
                        } else {
                            mAbPullListView.setPullLoadEnable(false);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(state);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败20201,请退出重试");
                }
                break;
            case 20202:
                try {
                    String state = (String) datas[0];
                    if (state.length() == 0) {
                        ComJsonModel model = (ComJsonModel) datas[1];
                        Gson gson = new Gson();
                        // A TypeToken keeps the element type of the list so Gson builds
                        // BankActivityType objects.
                        Type type = new TypeToken<List<BankActivityType>>() {
                        }.getType();
                        ArrayList<BankActivityType> bankActivityTypes = gson.fromJson(gson.toJson(model.getData()), type);
                        // With a null or empty list, checkBoxBean stays as it was and the filter
                        // button is not revealed here.
                        if (bankActivityTypes != null && bankActivityTypes.size() > 0) {
                            showBankChoices(bankActivityTypes);
                        }
                    } else {
                        showToast(state);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败20201,请退出重试");
                }
                break;
        }
    }

    /**
     * 初始化银行筛选数据
     */
    private void showBankChoices(ArrayList<BankActivityType> list) {
        // Builds a chooser model with a single title and one body holding one cell per bank, with
        // the bank name as key and its id as a string value; those values are what later fill
        // selectedBankIds.
        checkBoxBean = new CheckBoxBean();
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("银行");
        checkBoxBean.setTitles(titles);

        CheckBoxBody checkBoxBody = new CheckBoxBody();
        ArrayList<CheckBoxCell> cells = new ArrayList<CheckBoxCell>();
        for (int i = 0; i < list.size(); i++) {
            CheckBoxCell cell = new CheckBoxCell();
            cell.setKey(list.get(i).getName());
            cell.setValue(list.get(i).getId() + "");
            cells.add(cell);
        }
        checkBoxBody.setCells(cells);

        ArrayList<CheckBoxBody> bodys = new ArrayList<CheckBoxBody>();
        bodys.add(checkBoxBody);
        checkBoxBean.setBodys(bodys);
        // The filter button is revealed only once a chooser model exists.
        btn_choose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_choose)
    void btn_chooseClicked() {
        // Job id 200101 tags this request so onEventMainThread can recognise the matching
        // ResultEvent.
        ARouter.getInstance().build("/util/check_box", "m_tool")
                .withObject("checkBoxBean", (Object) checkBoxBean)
                .withInt("jobId", 200101)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultEvent event) {
        // Only events carrying this job id are handled; all others are ignored.
        if (event.getType() == 200101) {
            // The returned model replaces the stored one, so the next time the chooser opens it
            // starts from the returned state.
            checkBoxBean = (CheckBoxBean) event.getData();
            selectedBankIds.clear();
            // Only the first body is read, matching the single body built in showBankChoices;
            // cells whose isShow is true count as selected.
            for (int i = 0; i < checkBoxBean.getBodys().get(0).getCells().size(); i++) {
                if (checkBoxBean.getBodys().get(0).getCells().get(i).isShow()) {
                    selectedBankIds.add(checkBoxBean.getBodys().get(0).getCells().get(i).getValue());
                }
            }
            // Reloads from page 1 with the new bank filter.
            refresh();
        }
    }

}
