/*
 * Shows a paged, searchable list of service points that can be filtered by type, with distance,
 * call and navigation actions on each row. onCreate wires the search box, then requests the type
 * list (job 190402) and the first page of points (job 190401) through the shared API client; both
 * answers come back through onResult2, keyed by job id. The fields points, pageIndex, searchWord
 * and selectedTypeIds are shared: refresh resets the page and list before reloading, and load-more
 * only advances the page. The type response becomes a CheckBoxBean that the choose button hands to
 * a check-box screen, whose selection returns as ResultEvent 200102. A row's navigation button
 * posts TaggedMessage 140101, which onEventMainThread turns into a route dialog.
 */
package com.lorvavio.cdd.ui.nearby;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.CheckBoxBean;
import com.lorvavio.common.webapi.bean.CheckBoxBody;
import com.lorvavio.common.webapi.bean.CheckBoxCell;
import com.lorvavio.common.webapi.bean.ServicePointBean;
import com.lorvavio.common.webapi.bean.ServicePointList;
import com.lorvavio.common.webapi.bean.ServicePointType;
import com.lorvavio.event.ResultEvent;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 办事网点
@Route(path = "/service/point", group = "m_more")
public class ServicePoint extends AbsView implements ApiCallback {

    @BindView(com.lorvavio.cdd.more.R.id.cdd_run)
    CddRun cdd_run;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(com.lorvavio.cdd.more.R.id.btn_search)
    EditText btn_search;
    @BindView(com.lorvavio.cdd.more.R.id.btn_choose)
    LinearLayout btn_choose;
    @BindView(com.lorvavio.cdd.more.R.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(com.lorvavio.cdd.more.R.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.search_img)
    ImageView search_img;
    /**
     * Every page received so far, in arrival order. The adapter reads this list directly, so it
     * must change only on the main thread and be followed by notifyDataSetChanged.
     */
    private final ArrayList<ServicePointList> points = new ArrayList<>();
    /**
     * Type ids ticked in the filter screen. Rebuilt from scratch on each ResultEvent 200102 and
     * joined into the typeIds request parameter.
     */
    private ArrayList<String> selectedTypeIds = new ArrayList<>();
    /**
     * One-based page number sent with each point request. refresh sets it back to 1 and onLoadMore
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Set only when the IME search action fires, so typing alone does not change the query; an
     * empty box searches with "".
     */
    private String searchWord = "";
    private PointAdapter adapter;
    /**
     * Null until the type list arrives; afterwards it holds the filter model, and it is replaced
     * by the edited copy that the check-box screen sends back.
     */
    private CheckBoxBean checkBoxBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.lorvavio.cdd.more.R.layout.service_point);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("办事网点");
        // Only the keyboard search action starts a new query. It stores the trimmed-or-not input
        // as typed, hides the keyboard and reloads from page 1.
        this.btn_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int key, KeyEvent event) {
                if (key == EditorInfo.IME_ACTION_SEARCH) {
                    String input = v.getText().toString();
                    if (!StringUtils.isEmpty(input)) {
                        searchWord = input;
                    } else {
                        searchWord = "";
                    }
                    ActivityUtils.hideKeyboard(ServicePoint.this);
                    refresh();
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // of the editor action still runs.
                return false;
            }
        });
        this.btn_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint icon and text overlay the field, so they are hidden while it has any
                // text and shown again when it is emptied.
                if (!StringUtils.isEmpty(s.toString())) {
                    search_img.setVisibility(View.GONE);
                    search_tv.setVisibility(View.GONE);
                } else {
                    search_img.setVisibility(View.VISIBLE);
                    search_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        this.empty_error_view.setConfig("暂无网点", com.lorvavio.cdd.more.R.drawable.icon_voucher_error, null, "数据获取失败", com.lorvavio.cdd.more.R.drawable.icon_voucher_error, "");
        // Tapping the error view retries the current page and filter without resetting pageIndex
        // or points.
        this.empty_error_view.setOnErrorClickListener(click -> {
            this.cdd_run.startAnimation();
            this.loadPoints();
        });
        // Fires the type-list request with no parameters; the result arrives in onResult2 as job
        // 190402 and enables the filter button.
        App.getApiClient().get(this, "https://api.stations.example/api/micro-ent/@getNearStationTypes", 190402, null);
        this.initListView();
        this.cdd_run.startAnimation();
        this.loadPoints();
    }

    /**
     * Builds the point request from the current page, search word and selected types. For
     * selectedTypeIds ["3","7"] the loop produces "3,7"; with no selection typeIds stays "". Page
     * size is fixed at 10.
     */
    private void loadPoints() {
        String typeIds = "";
        if (this.selectedTypeIds != null && this.selectedTypeIds.size() > 0) {
            StringBuffer sbLeaveTypeIds = new StringBuffer();
            for (int i = 0; i < this.selectedTypeIds.size(); i++) {
                if (i == 0) {
                    sbLeaveTypeIds.append(this.selectedTypeIds.get(i));
                } else {
                    sbLeaveTypeIds.append("," + this.selectedTypeIds.get(i));
                }
            }
            typeIds = sbLeaveTypeIds.toString();
        }
        // Result arrives in onResult2 as job 190401, which appends the page to points.
        App.getApiClient().get(this, "https://api.stations.example/api/micro-ent/@getNearStations", 190401, SortedParams
            .buildSortedMap("pageIndex", "" + this.pageIndex, "pageSize",
                "10", "searchWord", this.searchWord, "typeIds", typeIds));
    }

    private void initListView() {
        this.mAbPullListView.setPullRefreshEnable(true);
        this.mAbPullListView.setPullLoadEnable(true);
        this.mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources()
            .getDrawable(com.lorvavio.cdd.main.R.drawable.progress_circular));
        this.mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources()
            .getDrawable(com.lorvavio.cdd.main.R.drawable.progress_circular));
        this.adapter = new PointAdapter(this, com.lorvavio.cdd.more.R.layout.service_point_listview);
        this.mAbPullListView.setAdapter(this.adapter);
        // Pull-down reloads from page 1; pull-up asks for the next page and relies on onResult2 to
        // append it.
        this.mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the request carries the next page number.
                ++pageIndex;
                loadPoints();
            }
        });
    }

    /**
     * Re-enables both pull directions (load-more may have been switched off when a page came back
     * empty), clears the list and notifies the adapter first so stale rows vanish before the new
     * page 1 arrives.
     */
    private void refresh() {
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        pageIndex = 1;
        points.clear();
        adapter.notifyDataSetChanged();
        cdd_run.startAnimation();
        loadPoints();
    }


    @OnClick(R.id.btn_map)
    void btn_mapClicked() {
        ARouter.getInstance().build("/service/point/map", "m_more").navigation();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = false,
        priority = 0
    )
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            if (message.getType() == 140101) {
                try {

                    // The start point comes from the stored settings location, not from the app2
                    // latitude and longitude used for the distance shown on each row.
                    LatLng start = new LatLng(this.app2.getSettings().getLat(), this.app2.getSettings().getLon());
                    LatLng dst = new LatLng(DisplayUtil.parseCoord(message.getText(), false), DisplayUtil.parseCoord(message.getText(), true));
                    // showNaviDialog takes longitude before latitude for both points. Any parse or
                    // lookup failure is only logged and no dialog appears.
                    this.showNaviDialog(start.longitude, start.latitude, dst.longitude, dst.latitude);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onResult2(int jobId, Object... obj) {
        try {
            // Spinner and both pull indicators are stopped for every job, including the type
            // request, before the job-specific handling.
            this.cdd_run.stopAnimation();
            this.mAbPullListView.stopRefresh();
            this.mAbPullListView.stopLoadMore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (jobId) {
            case 190401: {
                try {
                    // A non-empty message means the request failed; the message is shown and the
                    // error view replaces the list.
                    if (((String) obj[0]).length() == 0) {
                        ComJsonModel data = (ComJsonModel) obj[1];
                        Gson gson = new Gson();
                        // data.getData() is serialized back to JSON and reparsed, turning the
                        // untyped payload into a ServicePointBean.
                        ServicePointBean servicePointBean = gson.fromJson(gson.toJson(data.getData()), ServicePointBean.class);
                        if (servicePointBean == null) {
                            this.showMessage("数据获取失败190401,请返回重试");
                            this.empty_error_view.showError();
                            break;
                        }
                        // Each page is appended to points. Only refresh clears it, so a
                        // refresh or new filter starts from page 1.
                        if (servicePointBean.getList().size() > 0) {
                            this.points.addAll(servicePointBean.getList());
                        }
                        // Empty is shown only when nothing has been loaded on any page; an empty
                        // later page keeps the existing rows.
                        if (this.points.size() == 0) {
                            this.empty_error_view.showEmpty();
                        } else {
                            this.empty_error_view.hide();
                            // A page with no items switches pull-up loading off, so the user
                            // cannot keep requesting pages past the end; refresh turns it back on.
                            if (servicePointBean.getList().size() > 0) {
                                this.mAbPullListView.setPullLoadEnable(true);
                            } else {
                                this.mAbPullListView.setPullLoadEnable(false);
                            }
                        }
                        this.adapter.notifyDataSetChanged();
                    } else {
                        this.showMessage((String) obj[0]);
                        this.empty_error_view.showError();
                    }
                } catch (Exception ex) {
                    // Any exception here, such as a cast failure or a missing list, is reported
                    // the same way as a server error.
                    this.showMessage("数据获取失败190401,请退出重试");
                    this.empty_error_view.showError();
                }
                break;
            }
            case 190402: {
                try {
                    if (((String) obj[0]).length() == 0) {
                        ComJsonModel data = (ComJsonModel) obj[1];
                        Gson gson = new Gson();
                        // Same JSON round trip, using a TypeToken so Gson produces a list of
                        // ServicePointType rather than generic maps.
                        ArrayList<ServicePointType> types = gson.fromJson(gson.toJson(data.getData()), new TypeToken<List<ServicePointType>>() {
                        }.getType());
                        // With a null or empty type list the filter button is left as it is, so no
                        // filter is offered.
                        if (types != null && types.size() > 0) {
                            this.showTypeFilter(types);
                        }
                    } else {
                        this.showMessage((String) obj[0]);
                    }
                } catch (Exception ex) {
                    this.showMessage("数据获取失败190402,请退出重试");
                }
                break;
            }
        }
    }

    /**
     * Turns the type tree into the check-box model: titles and bodys are index-aligned, one entry
     * per type, and each cell holds an item's display name as key and its typeId as value. For
     * types [A{a1,a2}, B{b1}] this yields titles [A,B] and bodys [[a1,a2],[b1]].
     */
    private void showTypeFilter(ArrayList<ServicePointType> types) {
        checkBoxBean = new CheckBoxBean();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            titles.add(types.get(i).getName());
        }
        checkBoxBean.setTitles(titles);

        ArrayList<CheckBoxBody> bodys = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            CheckBoxBody body = new CheckBoxBody();
            ArrayList<CheckBoxCell> cells = new ArrayList<>();
            for (int j = 0; j < types.get(i).getItems().size(); j++) {
                CheckBoxCell cell = new CheckBoxCell();
                cell.setKey(types.get(i).getItems().get(j).getName());
                cell.setValue(types.get(i).getItems().get(j).getTypeId());
                cells.add(cell);
            }
            body.setCells(cells);
            bodys.add(body);
        }
        checkBoxBean.setBodys(bodys);
        // btn_choose is made visible only here, after a model exists for the check-box screen.
        btn_choose.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_choose)
    void btn_chooseClicked() {
        // The current model and job id 200102 are passed on; the check-box screen reports back
        // through a ResultEvent with that type.
        ARouter.getInstance().build("/util/check_box", "m_tool").withObject("checkBoxBean", checkBoxBean).withInt("jobId", 200102).navigation();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = false,
        priority = 0
    )
    public void onEventMainThread(ResultEvent event) {
        // Only results tagged 200102 belong to the type filter. The returned bean replaces the
        // local one so the ticks are kept the next time the screen opens.
        if (event.getType() == 200102) {
            checkBoxBean = (CheckBoxBean) event.getData();
            selectedTypeIds.clear();
            // Collects the typeId of every cell with isShow set, across all groups; the group a
            // cell belongs to is not recorded, so ids from several types are mixed in one list.
            for (int i = 0; i < checkBoxBean.getBodys().size(); i++) {
                for (int j = 0; j < checkBoxBean.getBodys().get(i).getCells().size(); j++) {
                    if (checkBoxBean.getBodys().get(i).getCells().get(j).isShow()) {
                        selectedTypeIds.add(checkBoxBean.getBodys().get(i).getCells().get(j).getValue());
                    }
                }

            }
            // A changed filter always restarts from page 1 with the current search word.
            refresh();
        }
    }

    /**
     * Adapter over the outer points list. Rows are recycled through ViewHolder, so every view
     * whose state depends on the item is set on both branches below.
     */
    public class PointAdapter extends BaseAdapter {
        private final Context context;
        private final LayoutInflater inflater;
        private final int layoutId;

        public PointAdapter(Context context, int layoutId) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            // Count follows points directly, so any change to points must be followed by
            // notifyDataSetChanged.
            return ServicePoint.this.points == null ? 0 : ServicePoint.this.points.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the layout parameters of the row's root come
                // from the list rather than from the layout file.
                convertView = this.inflater.inflate(this.layoutId, (ViewGroup) null);
                holder = new ViewHolder();
                holder.btnNavi = (LinearLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.btn_navi);
                holder.tvNavi = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tv_navi);
                holder.btnCall = (LinearLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.btn_call);
                holder.ivCall = (ImageView) convertView.findViewById(com.lorvavio.cdd.more.R.id.iv_call);
                holder.tvCall = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tv_call);
                holder.tvName = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tv_name);
                holder.tvAddress = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tv_add);
                holder.tvTime = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tv_time);
                holder.breakLayoutRl = (RelativeLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.breakLayout_rl);
                holder.breakLayoutTv = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.breakLayout_tv);
                holder.breakLayout = (LineBreakLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.breakLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row reads its item by position straight from the activity's list.
            final ServicePointList cells = (ServicePointList) ServicePoint.this.points.get(position);
            holder.tvName.setText(cells.getName());
            holder.tvAddress.setText("地址：" + cells.getAddress());
            if (StringUtils.isEmpty(cells.getWorkTime())) {
                holder.tvTime.setText("工作时间：暂无信息");
            } else {
                holder.tvTime.setText("工作时间：" + cells.getWorkTime());
            }

            // Posts the position string through EventBus instead of navigating here; the
            // activity's TaggedMessage handler builds the route. Items without a position do
            // nothing on click.
            holder.btnNavi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(cells.getPosition())) {
                        EventBus.getDefault().post(new TaggedMessage(140101, cells.getPosition()));
                    }
                }
            });
            try {
                // Distance is shown only when both coordinates of the current location are
                // non-zero; otherwise, and on any parse error, the label is cleared so a recycled
                // row shows no old distance.
                if (ServicePoint.this.app2.getLatitude() != 0.0D && ServicePoint.this.app2.getLongitude() != 0.0D) {
                    LatLng myPoint = new LatLng(ServicePoint.this.app2.getLatitude(), ServicePoint.this.app2.getLongitude());
                    LatLng dest = new LatLng(DisplayUtil.parseCoord(cells.getPosition(), false), DisplayUtil.parseCoord(cells.getPosition(), true));
                    double dis = DistanceUtil.getDistance(myPoint, dest);
                    // DistanceUtil returns metres, so the value is divided into kilometres before
                    // formatting: 1530.0 m becomes the string "1.53". The ".0米" suffix is then
                    // trimmed from the formatted result.
                    String s = "" + dis / 1000;
                    holder.tvNavi.setText(DisplayUtil.formatDistance(s).replace(".0米", "米"));
                } else {
                    holder.tvNavi.setText("");
                }
            } catch (Exception ex) {
                holder.tvNavi.setText("");
            }

            // Without a phone number the call button gets the inactive icon and color, and its
            // listener is cleared so a recycled row cannot dial a previous item's number.
            if (StringUtils.isEmpty(cells.getTel())) {
                holder.ivCall.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_phone_u);
                holder.tvCall.setTextColor(this.context.getResources().getColor(com.lorvavio.cdd.more.R.color.setting_btn_u));
                holder.btnCall.setOnClickListener(null);
            } else {
                holder.ivCall.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_phone_p);
                holder.tvCall.setTextColor(this.context.getResources().getColor(com.lorvavio.cdd.more.R.color.text_com5));
                holder.btnCall.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PointAdapter.this.context.startActivity(PhoneUtils.dialIntent(cells.getTel()));
                    }
                });
            }

            int idx;
            if (StringUtils.isEmpty(cells.getTypeName())) {
                holder.breakLayoutRl.setVisibility(View.GONE);
            } else {
                // Labels from a previous use of this row are removed before the new ones are
                // added.
                holder.breakLayout.removeAllViews();
                holder.breakLayoutRl.setVisibility(View.VISIBLE);
                // typeName is a comma-separated list; "A,B" produces two label views in the
                // line-breaking layout.
                String[] myLabel = cells.getTypeName().split(",");
                for (idx = 0; idx < myLabel.length; ++idx) {
                    TextView tv = (TextView) this.inflater.inflate(com.lorvavio.cdd.more.R.layout.service_point_listview_label, null);
                    tv.setText(myLabel[idx]);
                    holder.breakLayout.addView(tv);
                }

                // isHasClick holds the expanded state on the item itself, so it survives
                // recycling. Expanded uses wrap_content height (-2); collapsed clips the labels to
                // 28dp.
                if (((ServicePointList) ServicePoint.this.points.get(position)).isHasClick()) {
                    holder.breakLayoutTv.setText("...收起");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    holder.breakLayoutRl.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(this.context, 28.0F));
                    holder.breakLayoutRl.setLayoutParams(layoutParams);
                    holder.breakLayoutTv.setText("...展开");
                }

                // Toggling flips the item's flag and redraws all rows so the new height and
                // caption apply.
                holder.breakLayoutTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ((ServicePointList) ServicePoint.this.points.get(position)).setHasClick(!((ServicePointList) ServicePoint.this.points.get(position)).isHasClick());
                        PointAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            TextView breakLayoutTv;
            TextView tvCall;
            TextView tvAddress;
            LinearLayout btnCall;
            TextView tvName;
            TextView tvNavi;
            LinearLayout btnNavi;
            ImageView ivCall;
            TextView tvTime;
            RelativeLayout breakLayoutRl;
            LineBreakLayout breakLayout;

            ViewHolder() {
            }
        }

    }
}
