/*
 * Shows car brands from a web request, with a letter side bar to jump through the list and an
 * optional slide-up panel listing the models of a tapped brand. onCreate binds the views, injects
 * the extras and starts the brand request. Every response comes back through onResult2, which
 * branches on the request code. The brands and models lists belong to the activity and are handed
 * by reference to their adapters, so each change to them is followed by notifyDataSetChanged.
 * Model and detailed-type choices arrive as EventBus events. Picking a model whose count is 2
 * opens SelectBrandType, and the AutoModelsItem it posts closes this screen too.
 */
package com.lorvavio.cdd.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AutoModelsItem;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.select.adapter.CarModelAdapter;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.ListAutoModelsDetailBean;
import com.lorvavio.common.webapi.bean.other.CarBrand;
import com.lorvavio.common.webapi.bean.other.CarListBrandResponse;
import com.lorvavio.common.webapi.bean.other.CarListModelsResponse;
import com.lorvavio.common.webapi.bean.other.CarModel;
import com.lorvavio.common.widget.Panel;
import com.lorvavio.common.widget.SideBar;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌选择
 */
@Route(path = "/select/brand", group = "m_tool")
public class SelectBrand extends AbsBackView implements ApiCallback {

    /**
     * LogUtil tag for this activity. Its text is AbsBackView's simple name, not this class's.
     */
    private final static String TAG20 = AbsBackView.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private ListView brandList;

    private TextView hitChar;

    private SideBar sideBar;

    /**
     * Filled only by the brand response, using addAll. BrandAdapter holds this same instance.
     */
    private final ArrayList<CarBrand> brands = new ArrayList<>();
    /**
     * Emptied and refilled on each model response, so the panel shows only the last tapped brand's
     * models. CarModelAdapter holds this same instance.
     */
    private final ArrayList<CarModel> models = new ArrayList<>();
    private BrandAdapter brandAdapter;


    @BindView(R.id.panel)
    Panel panel;// 上拉面板

    @BindView(R.id.btn_close)
    ImageButton btn_close;

    @BindView(R.id.list_models)
    ListView list_models;
    private CarModelAdapter modelAdapter;

    /**
     * Defaults to 0 when the caller sends no "type" extra. It is passed on to CarModelAdapter.
     */
    @Autowired
    int type=0;


    /**
     * When true, a brand tap saves the brand and leaves at once. When false, the tap opens the
     * model panel and requests that brand's models.
     */
    @Autowired
    boolean isOnlyBrand = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //页面布局
        setContentView(R.layout.select_brand);

        // Binding must run before initListViews, which uses title_bar and list_models.
        ButterKnife.bind(this);

        // Injection must run before initListViews, because type is passed into CarModelAdapter
        // there.
        ARouter.getInstance().inject(this);
        //请求品牌列表
        loadBrands();

        //初始化页面列表
        initListViews();

    }


    /**
     * 请求品牌列表
     */
    private void loadBrands() {
        //加载动画
        showLoading(getString(R.string.common_receive_data));

        // The request code 1600005 routes the response to the brand branch of onResult2, which
        // also dismisses the loading indicator shown above.
        App.getLegacyJsonClient().get(this, "https://service.example/api/tgtxl/listAutoBrand", 1600005);

    }


    /**
     * 初始化品牌列表、字母索引和车系列表
     */
    private void initListViews() {
        //标题
        title_bar.setTitleText("品牌选择");
        brandList = (ListView) findViewById(R.id.list);

        hitChar = (TextView) findViewById(R.id.tv_hitchar);

        sideBar = (SideBar) findViewById(R.id.sidrbar);

        //设置触动时显示的文本框
        sideBar.setTextView(hitChar);

        //将滚动条和listview绑定，点击滚动条显示相应listview位置
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Returns the index of the first brand whose letter starts with the touched character,
            // or -1. For example, if no brand starts with "Q", the list stays where it is.
            int position = brandAdapter.getPositionForLetter(s.charAt(0));
            if (position != -1) {
                brandList.setSelection(position);
            }
        });

        // list初始化
        brandAdapter = new BrandAdapter(this, R.layout.select_brand_listview, brands);

        brandList.setAdapter(brandAdapter);

        if (brands == null) {
            brandList.invalidate();
        }

        // 车系列表初始化
        modelAdapter = new CarModelAdapter(this, R.layout.select_models_listview, models, imageLoader, type);

        // The list starts empty and fills only after a brand tap when isOnlyBrand is false.
        list_models.setAdapter(modelAdapter);

        list_models.invalidate();

    }


    /**
     * 关闭上拉面板响应
     */
    @OnClick(R.id.btn_close)
    void btn_closeClicked() {
        panel.setOpen(false, true);
    }

    /**
     * 上拉面板点击响应
     *
     * @param carModelItem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarModelItem carModelItem) {
        if (carModelItem != null) {
            // A count of 2 means this model has detailed types to fetch. Any other count makes the
            // tapped model the final choice: it is highlighted, the panel closes and the screen
            // finishes.
            if (carModelItem.getCount() == 2) {
                //type == 2 进入车的下面的小类型
                //loading ...
                showLoading(getString(R.string.common_receive_data));
                // Sends the model id as the "mid" parameter. The 210203 response either opens
                // SelectBrandType or posts TaggedMessage(210210) and finishes.
                App.getLegacyJsonClient().get(this, "https://service.example/api/tgtxl/ListAutoModelsDetail", 210203, null, SortedParams.buildSortedMap("mid", "" + carModelItem.getCarModel().getId()));

            } else {
                modelAdapter.setSelectedPosition(carModelItem.getPosition());
                modelAdapter.notifyDataSetChanged();
                panel.setOpen(false, true);
                finish();
            }
        }
    }

    /**
     * 车型选择完成后关闭页面
     *
     * @param autoModelsItem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoModelsItem autoModelsItem) {
        // SelectBrandType posts this event when a detailed type is tapped, so this screen closes
        // behind it as well.
        if (autoModelsItem != null) {
            finish();
        }
    }

    @Override
    public void onResult2(int reqCode, Object... objects) {

        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new Gson();

            switch (reqCode) {
                case 1600005: {
                    final String errmsg = (String) objects[0];
                    if (errmsg.length() == 0) {
                        CarListBrandResponse carListBrandResponse = null;

                        carListBrandResponse = gson.fromJson((String) objects[1], CarListBrandResponse.class);
                        // A missing or empty result leaves the brand list as it was and only logs.
                        if (carListBrandResponse == null || carListBrandResponse.getTotal() <= 0) {
                            LogUtil.error(TAG20, "JOB_CAR_LIST_BRAND is empty");
                            return;
                        }
                        // The brands are appended without clearing first, so each successful brand
                        // response adds to the rows already shown.
                        brands.addAll(carListBrandResponse.getData());
                        //notify
                        brandAdapter.notifyDataSetChanged();

                    } else {
                        showToast(errmsg);
                    }
                }
                break;
                //选择车品牌之后设置品牌的车车重
                case 1600006: {
                    final String errmsg = (String) objects[0];
                    if (errmsg.length() == 0) {
                        CarListModelsResponse carListModelsResponse = null;
                        carListModelsResponse = gson.fromJson((String) objects[1], CarListModelsResponse.class);
                        if (carListModelsResponse == null ||
                                carListModelsResponse.getTotal() <= 0) {
                            LogUtil.error(TAG20, "JOB_CAR_LIST_MODELS is empty");
                            return;
                        }

                        // Clearing first makes a second brand's models replace the first brand's
                        // instead of adding to them.
                        models.clear();
                        models.addAll(carListModelsResponse.getData());
                        //notify
                        modelAdapter.notifyDataSetChanged();

                    } else {
                        showToast(errmsg);
                    }
                }
                break;

                case 210203: {
                    // 210203
                    final String errmsg = (String) objects[0];

                    // This inner try makes any failure in the detail step, such as bad JSON or a
                    // null bean, end like an empty result: TaggedMessage(210210) is posted and the
                    // screen finishes.
                    try {
                        if (errmsg.length() == 0) {

                            Type oType = new TypeToken<ListAutoModelsDetailBean>() {
                            }.getType();

                            ListAutoModelsDetailBean listAutoModelsDetailBean = gson.fromJson((String) objects[1], oType);

                            if (listAutoModelsDetailBean.getTotal() > 0) {
                                // withObject serializes the bean into a string extra.
                                // SelectBrandType's injector parses it back through
                                // SerializationService.
                                ARouter.getInstance().build("/select/brand_type", "m_tool").withObject("listAutoModelsDetailBean", listAutoModelsDetailBean).navigation();
                            } else {
                                EventBus.getDefault().post(new TaggedMessage(210210));
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new TaggedMessage(210210));
                            finish();
                        }
                    } catch (Exception e) {
                        EventBus.getDefault().post(new TaggedMessage(210210));
                        finish();
                    }

                }
                break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class BrandViewHolder {
        TextView letterView;
        TextView nameView;
        ImageView logoView;
        LinearLayout container;
    }

    /**
     * Draws one row per brand, showing a letter header only on the first row of each run of equal
     * letters. It also highlights the row the user last tapped.
     */
    private class BrandAdapter extends BaseAdapter {

        private final ArrayList<CarBrand> brands;

        private final Context context;

        /**
         * A value of -1 means no row is highlighted.
         */
        private int selectedPosition = -1;

        BrandAdapter(Context context, int textViewResourceId, ArrayList<CarBrand> brands) {
            this.brands = brands;
            this.context = context;
        }

        /**
         * Linear scan that compares the upper-cased first character of each brand's letter with
         * the side-bar character. For example, a brand lettered "b" matches the letter 'B'.
         */
        int getPositionForLetter(int letter) {
            for (int index = 0; index < getCount(); index++) {
                if ((brands.get(index).getLetter().toUpperCase().charAt(0)) == letter) {
                    return index;
                }
            }
            return -1;
        }

        void setSelectedPosition(int pos) {
            selectedPosition = pos;
        }

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public Object getItem(int position) {
            return brands.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_brand_listview, null);
                BrandViewHolder holder = new BrandViewHolder();
                holder.letterView = (TextView) convertView.findViewById(R.id.contact_title);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.logoView = (ImageView) convertView.findViewById(R.id.img_logo);
                holder.container = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                convertView.setTag(holder);
            }
            BrandViewHolder holder = (BrandViewHolder) convertView.getTag();

            String letter = brands.get(position).getLetter();
            // Row 0 always shows a header. After that, the header is hidden when the letter equals
            // the previous row's. For letters A, A, B: row 1 hides its header and row 2 shows "B".
            if (position == 0) {
                holder.letterView.setVisibility(View.VISIBLE);
                holder.letterView.setText("A");
            } else if (letter.equals(brands.get(position - 1).getLetter())) {
                holder.letterView.setVisibility(View.GONE);

            } else {
                holder.letterView.setVisibility(View.VISIBLE);
                holder.letterView.setText(letter);
            }

            if (selectedPosition > -1 && selectedPosition == position) {
                holder.container.setBackgroundColor(getResources().getColor(R.color.select_btn_bg_p));
            } else {
                holder.container.setBackgroundResource(R.drawable.select_btn_bg);
            }

            holder.nameView.setText(brands.get(position).getName());
            // Images are cached on disk only, not in memory, and stretched to fill the logo view
            // exactly.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .displayer(new SimpleBitmapDisplayer())
                    .build();

            imageLoader.displayImage(brands.get(position).getLogo(), holder.logoView, options, null);

            // The listener is set again on every getView call, so a recycled row always acts on
            // its current position.
            holder.container.setOnClickListener(view -> {
                // Ignores a click whose captured position is past the end of the current list.
                if (position >= brands.size()) {
                    return;
                }
                brandAdapter.setSelectedPosition(position);
                brandAdapter.notifyDataSetChanged();

                // switch to models
                if (!isOnlyBrand) {

                    // 选择车系列表
                    if (!panel.isOpen()) {
                        panel.setOpen(true, true);
                    }

                    // Request code 1600006 with the brand id as "bid". The response replaces the
                    // models list shown in the panel.
                    App.getLegacyJsonClient().get(SelectBrand.this, "https://service.example/api/tgtxl/listAutoModels", 1600006, null, SortedParams.buildSortedMap("bid", "" + brands.get(position).getId()));

                } else {

                    // 直接选择车品牌
                    // 存储到本地
                    CarBrand brand = brands.get(position);

                    // A logged-out user always has the brand saved. A logged-in user gets it saved
                    // only when the stored mycar_brand_id is 0, which is also the default when the
                    // key is missing, or -1.
                    if (!isLoggedIn()) {
                        saveBrand(brand);
                    } else {
                        LogUtil.debug(TAG20, "" + mmkv.decodeInt("mycar_brand_id", 0));
                        int temp = mmkv.decodeInt("mycar_brand_id", 0);
                        if (temp == 0 || temp == -1) {
                            saveBrand(brand);
                        }
                    }
                    // Opens the next screen with type 1 and the chosen brand as an object extra,
                    // then closes this screen.
                    ARouter.getInstance().build("/nearby/text","m_more").withInt("type",1).withObject("mCarBrand",brand).navigation();

                    SelectBrand.this.finish();
                }
            });

            return convertView;
        }
    }

    /**
     * Writes to the *_temp keys, not to the mycar_brand_id key that the click handler reads.
     */
    private void saveBrand(CarBrand brand) {
        mmkv.encode("mycar_brand_id_temp", brand.getId());
        mmkv.encode("mycar_brand_name_temp", brand.getName());
    }


}
