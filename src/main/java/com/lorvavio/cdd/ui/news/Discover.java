/*
 * A routed fragment screen made of an ad gallery and four grid sections, each filled from a list
 * of BannerBean obtained through getBannersForModel with its own key. The same five fill calls run
 * once when the activity is created, and again whenever a TaggedMessage of type 10103 arrives, so
 * every refresh rebuilds each section from scratch. A section with no data is hidden with GONE
 * instead of being left empty. All four grid adapters share one pattern: a holder cached in the
 * row tag, and a click that posts a TaggedMessage with the banner's link on EventBus and then
 * records two MobclickAgent events.
 */
package com.lorvavio.cdd.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/discover", group = "m_more")
public class Discover extends AbsFragmentView implements ApiCallback
{
    private static final String TAG7 = "Discover";
    /**
     * The bound fields below are assigned by ButterKnife in onCreateView and set back to null by
     * unbind. They are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.ad_gallery)
    RelativeLayout ad_gallery;
    @BindView(R.id.my_price)
    LinearLayout my_price;
    @BindView(R.id.my_price_gridview)
    MyGridView my_price_gridview;
    @BindView(R.id.good_shop)
    LinearLayout good_shop;
    @BindView(R.id.good_shop_gridview)
    MyGridView good_shop_gridview;
    @BindView(R.id.nearby_query)
    LinearLayout nearby_query;
    @BindView(R.id.nearby_query_gridview)
    MyGridView nearby_query_gridview;
    @BindView(R.id.nice_tool)
    LinearLayout nice_tool;
    @BindView(R.id.nice_tool_gridview)
    MyGridView nice_tool_gridview;

    /**
     * Replaced by a new helper each time showAdBanners receives data.
     */
    private AdGalleryHelper banner;
    private MyPriceAdapter myPriceAdapter;
    private GoodShopAdapter goodShopAdapter;
    private NearbyQueryAdapter nearbyQueryAdapter;
    private NiceToolAdapter niceToolAdapter;
    /**
     * The handle returned by ButterKnife.bind, kept so that onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;
    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lorvavio.cdd.more.R.layout.discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so none of the show methods may run after this
        // point.
        unbinder.unbind();
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);
        
        // Fills the five sections in a fixed order. Each section passes its own key, 110 through
        // 114, to getBannersForModel.
        showAdBanners(getBannersForModel(110));
        showMyPrice(getBannersForModel(111));
        showGoodShop(getBannersForModel(112));
        showNearbyQuery(getBannersForModel(113));
        showNiceTool(getBannersForModel(114));
        
    }
    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, which the view changes in
     * the show methods require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage msg)
    {
        if (msg == null)
        {
            return;
        }
        // Only type 10103 triggers a refresh, and it repeats exactly the five calls made in
        // onActivityCreated. Every other type is ignored.
        switch (msg.getType())
        
        {
            case 10103:
                showAdBanners(getBannersForModel(110));
                showMyPrice(getBannersForModel(111));
                showGoodShop(getBannersForModel(112));
                showNearbyQuery(getBannersForModel(113));
                showNiceTool(getBannersForModel(114));
                break;
                
            default:
                break;
        }

    }

    /**
     * Shows the ad gallery for a non-empty list and hides it for a null or empty one.
     */
    public void showAdBanners(ArrayList<BannerBean> banners)
    {
        try
        {
            if (banners != null && banners.size() > 0)
            {
                ad_gallery.setVisibility(View.VISIBLE);
                // Each banner's image and link are copied into a CddAdBean flagged as a web link,
                // giving one ad per banner in the same order.
                ArrayList<CddAdBean> ad = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++)
                {
                    CddAdBean ad1 = new CddAdBean();
                    ad1.setImg(banners.get(i).getImg());
                    ad1.setUrl(banners.get(i).getLink());
                    ad1.setIsWeb(true);
                    ad.add(ad1);
                }
                // A new helper is built on every call from the fresh ad list, with fixed numeric
                // arguments.
                banner =  new AdGalleryHelper(getActivity(), ad, 6000, 0.5555555555555556, 0.0, 11);
                
                // Clearing the container first keeps a refresh from stacking a second gallery
                // beside the old one.
                ad_gallery.removeAllViews();
                ad_gallery.addView(banner.getRoot());
                banner.startGallery();
                
            }
            else
            {
                ad_gallery.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // Any failure while building the gallery hides it and prints the stack trace. Because
            // the exception is caught here, the other four sections still get filled afterwards.
            ad_gallery.setVisibility(View.GONE);
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Uses the same show-or-hide rule as the other sections. A new adapter is set on every call
     * instead of updating the old adapter's list.
     */
    public void showMyPrice(ArrayList<BannerBean> banners)
    {
        if (banners != null && banners.size() > 0)
        {
            my_price.setVisibility(View.VISIBLE);
            myPriceAdapter = new MyPriceAdapter(this.getActivity(), banners);
            my_price_gridview.setAdapter(myPriceAdapter);
        } else
        {
            my_price.setVisibility(View.GONE);
        }

    }

    public void showGoodShop(ArrayList<BannerBean> banners)
    {
        if (banners != null && banners.size() > 0)
        {
            good_shop.setVisibility(View.VISIBLE);
            goodShopAdapter = new GoodShopAdapter(this.getActivity(), banners);
            good_shop_gridview.setAdapter(goodShopAdapter);
        } else
        {
            good_shop.setVisibility(View.GONE);
        }

    }

    public void showNearbyQuery(ArrayList<BannerBean> banners)
    {
        if (banners != null && banners.size() > 0)
        {
            nearby_query.setVisibility(View.VISIBLE);
            nearbyQueryAdapter = new NearbyQueryAdapter(this.getActivity(), banners);
            nearby_query_gridview.setAdapter(nearbyQueryAdapter);
        } else
        {
            nearby_query.setVisibility(View.GONE);
        }

    }

    public void showNiceTool(ArrayList<BannerBean> banners)
    {
        if (banners != null && banners.size() > 0)
        {
            nice_tool.setVisibility(View.VISIBLE);
            niceToolAdapter = new NiceToolAdapter(this.getActivity(), banners);
            nice_tool_gridview.setAdapter(niceToolAdapter);
        } else
        {
            nice_tool.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the row views for MyPriceAdapter, so a recycled row skips findViewById.
     */
    static class MyPriceHolder
    {
        RelativeLayout body;
        SimpleDraweeView image;
        TextView title;
        TextView content;
    }

    /**
     * An inner class rather than a static one, because getView calls the fragment's
     * getScreenDensity.
     */
    class MyPriceAdapter extends BaseAdapter
    {
        private final Context context;
        private final List<BannerBean> banners;

        MyPriceAdapter(Context context, final List<BannerBean> banners)
        {
            this.context = context;
            this.banners = banners;
        }

        @Override
        public int getCount()
        {
            // A null list and an empty list both give zero rows.
            if (banners == null || (banners.size() == 0))
            {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object getItem(int position)
        {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            MyPriceHolder holder;

            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(
                        com.lorvavio.cdd.more.R.layout.discover_myprice, null);
                holder = new MyPriceHolder();

                holder.body = (RelativeLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.price_body);
                holder.image = (SimpleDraweeView) convertView.findViewById(com.lorvavio.cdd.more.R.id.price_img);
                holder.title = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.price_title);
                holder.content = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.price_content);

                convertView.setTag(holder);
            } else
            {
                holder = (MyPriceHolder) convertView.getTag();
            }
            final BannerBean item = banners.get(position);
            // bgColor must be a string that Color.parseColor accepts, such as "#FF8800". Otherwise
            // parseColor throws and the row is not built.
            holder.body.setBackgroundColor(Color.parseColor(item.getBgColor()));
            // The image is loaded through the project's ImageLoader, sized using the screen
            // density, with an empty string as the third argument.
            ImageLoader.loadImageSized(holder.image, item.getImg(), "", getScreenDensity());
            holder.title.setText(item.getTitle());
            holder.content.setText(item.getContent());
            // A new listener is set on every bind, so the captured item always matches the row's
            // current position. A click posts type 10006 with the banner's link, then records
            // event 195 with an empty value and event 198 with the title.
            holder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TaggedMessage(10006,1,item.getLink()));
                    MobclickAgent.onEvent(context, "195","");
                    MobclickAgent.onEvent(context, "198",item.getTitle());
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the row views for GoodShopAdapter.
     */
    static class GoodShopHolder
    {
        RelativeLayout body;
        ImageView image;
        TextView title;
        TextView content;
    }

    class GoodShopAdapter extends BaseAdapter
    {
        private final Context context;
        private final List<BannerBean> banners;

        /**
         * The Universal Image Loader singleton, looked up once per adapter in the constructor.
         */
        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

        GoodShopAdapter(Context context, final List<BannerBean> banners)
        {
            this.context = context;
            this.banners = banners;
            this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount()
        {
            if (banners == null || (banners.size() == 0))
            {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object getItem(int position)
        {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            GoodShopHolder holder;

            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(
                        com.lorvavio.cdd.more.R.layout.discover_goodshop, null);
                holder = new GoodShopHolder();

                holder.body = (RelativeLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.shop_body);
                holder.image = (ImageView) convertView.findViewById(com.lorvavio.cdd.more.R.id.shop_img);
                holder.title = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.shop_title);
                holder.content = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.shop_content);

                convertView.setTag(holder);
            } else
            {
                holder = (GoodShopHolder) convertView.getTag();
            }
            BannerBean item = banners.get(position);
            // Universal Image Loader fills the ImageView from the image URL without blocking this
            // call.
            this.imageLoader.displayImage(item.getImg(), holder.image);
            holder.title.setText(item.getTitle());
            holder.content.setText(item.getContent());
            // The same bgColor rule as the price grid applies: an unparseable color throws here.
            holder.body.setBackgroundColor(Color.parseColor(item.getBgColor()));

            // Fetches the same element again to give the listener a final reference. It is the
            // same object as item.
            final BannerBean item1 = banners.get(position);
            holder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click flow as the price grid, with 199 as the event specific to this
                    // section.
                    EventBus.getDefault().post(new TaggedMessage(10006,1,item1.getLink()));
                    MobclickAgent.onEvent(context, "195","");
                    MobclickAgent.onEvent(context, "199",item1.getTitle());
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the row views for NearbyQueryAdapter. Here the body is a LinearLayout and the row has
     * no content text.
     */
    static class NearbyQueryHolder
    {
        LinearLayout body;
        ImageView image;
        TextView title;
    }

    class NearbyQueryAdapter extends BaseAdapter
    {
        private final Context context;
        private final List<BannerBean> banners;

        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

        NearbyQueryAdapter(Context context, final List<BannerBean> banners)
        {
            this.context = context;
            this.banners = banners;
            this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount()
        {
            if (banners == null || (banners.size() == 0))
            {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object getItem(int position)
        {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            NearbyQueryHolder holder;

            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(
                        com.lorvavio.cdd.more.R.layout.discover_nearbyquery, null);
                holder = new NearbyQueryHolder();

                // The ids use the nearyby_ spelling, so they must match the discover_nearbyquery
                // layout exactly.
                holder.body = (LinearLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.nearyby_body);
                holder.image = (ImageView) convertView.findViewById(com.lorvavio.cdd.more.R.id.nearyby_img);
                holder.title = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.nearyby_title);

                convertView.setTag(holder);
            } else
            {
                holder = (NearbyQueryHolder) convertView.getTag();
            }
            BannerBean item = banners.get(position);
            this.imageLoader.displayImage(item.getImg(), holder.image);
            holder.title.setText(item.getTitle());

            final BannerBean item1 = banners.get(position);
            holder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Differs from the other sections only in the section-specific event, 200.
                    EventBus.getDefault().post(new TaggedMessage(10006,1,item1.getLink()));
                    MobclickAgent.onEvent(context, "195","");
                    MobclickAgent.onEvent(context, "200",item1.getTitle());
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the row views for NiceToolAdapter, with a RelativeLayout body and no content text.
     */
    static class NiceToolHolder
    {
        RelativeLayout body;
        ImageView image;
        TextView title;
    }

    /**
     * Follows the same pattern as NearbyQueryAdapter, with its own layout and event 201 on click.
     */
    class NiceToolAdapter extends BaseAdapter
    {
        private final Context context;
        private final List<BannerBean> banners;

        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

        NiceToolAdapter(Context context, final List<BannerBean> banners)
        {
            this.context = context;
            this.banners = banners;
            this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount()
        {
            if (banners == null || (banners.size() == 0))
            {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object getItem(int position)
        {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            NiceToolHolder holder;

            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(
                        com.lorvavio.cdd.more.R.layout.discover_nicetool, null);
                holder = new NiceToolHolder();

                holder.body = (RelativeLayout) convertView.findViewById(com.lorvavio.cdd.more.R.id.tool_body);
                holder.image = (ImageView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tool_img);
                holder.title = (TextView) convertView.findViewById(com.lorvavio.cdd.more.R.id.tool_title);

                convertView.setTag(holder);
            } else
            {
                holder = (NiceToolHolder) convertView.getTag();
            }
            BannerBean item = banners.get(position);
            this.imageLoader.displayImage(item.getImg(), holder.image);
            holder.title.setText(item.getTitle());

            final BannerBean item1 = banners.get(position);
            holder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TaggedMessage(10006,1,item1.getLink()));
                    MobclickAgent.onEvent(context, "195","");
                    MobclickAgent.onEvent(context, "201",item1.getTitle());
                }
            });

            return convertView;
        }
    }
    
    /**
     * Required by ApiCallback. The body is empty, so results delivered here change nothing on this
     * screen.
     */
    @Override
    public void onResult2(int ret, Object... objects) {
    }
}
