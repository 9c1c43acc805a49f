/*
 * Shows a paged list of a shop's customer comments, filtered by star type, and loads each page
 * through App.getApiClient(), which answers through onResult2. onActivityCreated reads the shop,
 * service and star type from the arguments, wires up the empty/error view and the list, then
 * starts the first load. Pull-to-refresh goes through reloadComments, which resets to page 1,
 * while load-more increments pageIndex before loading. Pages build up in the shared comments list,
 * which CommentAdapter reads directly, so each change to it is followed by notifyDataSetChanged.
 * Each parsed response also posts a TaggedMessage carrying the count for the active star type, and
 * a TaggedMessage of type 200003 delivered to onEventMainThread triggers a full reload.
 */
package com.lorvavio.cdd.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.CommentList;
import com.lorvavio.common.webapi.bean.GetEnterpriseCommentBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiCallback so that the response to each loadComments request comes back through
 * onResult2, tagged with the id passed in that request.
 */
public class StoreCommentFragment extends AbsFragmentView implements ApiCallback {
    private Unbinder unbinder;
    /**
     * Sent as StarType and also decides which count onResult2 posts; any value other than 1 to 3
     * posts no count.
     */
    private int startType = 0;// 1:好评,2:中评,3:差评
    private int shopId = 0;
    private int serviceId = 0;
    /**
     * Holds every page loaded since the last reload; CommentAdapter indexes into this list, so it
     * is the data source of the list view.
     */
    private ArrayList<CommentList> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Sent unchanged as PageSize on every request; nothing in this class assigns it.
     */
    private String pageSize = "";
    /**
     * Page number starting at 1; onLoadMore increments it before requesting and reloadComments
     * resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Footer added in initListView; its tv_status text tells whether more pages remain, and it is
     * hidden while a page loads.
     */
    private View footerView;
    private TextView footerStatus;
    /**
     * These fields are filled by StoreCommentFragment_ViewBinding when onCreateView binds the
     * layout, and set back to null by unbind in onDestroyView.
     */
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R2.id.btn_go)
    Button btn_go;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_comment_fragment, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, so no callback may touch them once the view
        // is gone.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);

        // Missing keys read as 0 through Bundle.getInt; a shopId of 0 makes a tap on the empty
        // view show a toast instead of navigating.
        startType = getArguments().getInt("startype");
        shopId = getArguments().getInt("entId");
        serviceId = getArguments().getInt("serviceId");

        // Sets the text and icons that showEmptyState and showError display.
        empty_error_view.setConfig("还没有车主评论哦", R.drawable.icon_voucher_error, "",  "", R.drawable.icon_voucher_error, "");

        // The empty view's tap opens the same /store/comment route as btn_go, but only when shopId
        // is non-zero.
        empty_error_view.setOnEmptyClickListener(view -> {
            if (0 != shopId) {
                ARouter.getInstance()
                        .build("/store/comment", "m_shop")
                        .withString("entID", "" + shopId)
                        .withInt("serviceid", serviceId)
                        .navigation();
            } else {
                showToast("");
            }
        });

        // Retrying from the error state restarts the loading animation and reloads from page 1.
        empty_error_view.setOnErrorClickListener(view -> {
            cdd_run.startAnimation();
            reloadComments();
        });

        // The list and adapter must exist before the first load, because onResult2 updates the
        // footer and notifies the adapter.
        initListView();
        cdd_run.startAnimation();
        loadComments();
    }

    private void loadComments() {
        // Sends one GET for the current page, with the shop, service, star type and paging values
        // as strings; 50005 is the callback id that onResult2 switches on. The answer arrives
        // later, so pageIndex must be set before this call.
        App.getApiClient().get(this, "https://apiv8.shop-api.example/api/user/@getEnterpriseComments", 50005, SortedParams.buildSortedMap(
                "EntId", "" + shopId,
                "ServiceId", "" + serviceId,
                "StarType", "" + startType,
                "PageIndex", "" + pageIndex,
                "PageSize", "" + pageSize
        ));
    }


    private void initListView() {
        // Both pull gestures start enabled; onResult2, showEmptyState and showError turn them off
        // as the data requires.
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);
        // 使用自带的脚布局
        footerView = inflater.inflate(R.layout.com_self_listview_foot, null);
        // The footer is added before setAdapter, so it appears below the rows from the first
        // render.
        mAbPullListView.addFooterView(footerView, null, true);
        footerStatus = (TextView) footerView.findViewById(R.id.tv_status);
        // Stays hidden until a page with rows arrives.
        footerStatus.setVisibility(View.GONE);

        // 使用自定义的进度条
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        adapter = new CommentAdapter(getActivity());
        mAbPullListView.setAdapter(adapter);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                reloadComments();
            }

            @Override
            public void onLoadMore() {
                // Hides the status text while the next page loads; onResult2 shows it again.
                footerStatus.setVisibility(View.GONE);
                // For example, after page 1 has loaded, a load-more requests PageIndex 2.
                pageIndex = pageIndex + 1;
                loadComments();
            }
        });
    }

    /**
     * Turns the gestures back on after the empty or error state disabled them, resets to page 1
     * and empties the list. The adapter is notified at once, so old rows vanish before the new
     * response arrives.
     */
    private void reloadComments() {
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        pageIndex = 1;
        comments.clear();
        adapter.notifyDataSetChanged();
        loadComments();
    }

    /**
     * btn_go is shown only while the list holds comments; onResult2 sets its visibility.
     */
    @OnClick(R2.id.btn_go)
    void btn_goClicked() {
        ARouter.getInstance()
                .build("/store/comment", "m_shop")
                .withString("entID", "" + shopId)
                .withInt("serviceid", serviceId)
                .navigation();
    }

    /**
     * Disables both gestures so the empty view stays in place; only reloadComments enables them
     * again.
     */
    private void showEmptyState() {
        empty_error_view.showEmpty();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
    }

    /**
     * Like showEmptyState, but shows the error view and the given message as a toast.
     */
    private void showError(String message) {
        empty_error_view.showError();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        showToast(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        // Null events and any other type are ignored.
        if (event != null && event.getType() == 200003) {
            cdd_run.startAnimation();
            reloadComments();
        }
    }

    @Override
    public void onResult2(int callBackId, Object... results) {
        // Stops the loading animation and both pull indicators for every callback, whatever its
        // id; an exception here is printed and result handling goes on.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (callBackId) {
            case 50005: {
                try {
                    // A non-empty results[0] is treated as an error text and passed to showError;
                    // results[1] is parsed only when results[0] is empty.
                    String str = (String) results[0];
                    if (str.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) results[1];
                        Gson gson = new Gson();
                        // Serializes the generic data payload back to JSON and parses it again to
                        // get a typed GetEnterpriseCommentBean.
                        GetEnterpriseCommentBean resultBean = gson.fromJson(gson.toJson(jsonModel.getData()), GetEnterpriseCommentBean.class);

                        if (resultBean == null) {
                            showError("");
                        } else {
                            // Posts the total for the active filter as a string, tagged with
                            // 190207 and startType.
                            switch (startType) {
                                case 1:
                                    EventBus.getDefault().post(new TaggedMessage(190207, startType, "" + resultBean.getGoodStarNum()));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new TaggedMessage(190207, startType, "" + resultBean.getCommonStarNum()));
                                    break;
                                case 3:
                                    EventBus.getDefault().post(new TaggedMessage(190207, startType, "" + resultBean.getBadStarNum()));
                                    break;
                                default:
                                    break;
                            }

                            // Pages are appended, so after page 2 the list holds the rows of both
                            // pages.
                            if (resultBean.getList().size() > 0) {
                                comments.addAll(resultBean.getList());
                            }

                            // Emptiness is judged on the whole list, not on this page: an empty
                            // page 3 after two full pages keeps the rows and only ends paging.
                            if (comments.size() == 0) {
                                btn_go.setVisibility(View.GONE);
                                showEmptyState();
                            } else {
                                btn_go.setVisibility(View.VISIBLE);
                                empty_error_view.hide();
                                footerStatus.setVisibility(View.VISIBLE);
                                // More pages are offered only when this page had rows and the list
                                // is still below the total passed through zeroAsMaxValue. For
                                // example, 20 rows held of a total of 45 keeps load-more on, and
                                // 45 of 45 turns it off.
                                if (resultBean.getList().size() > 0 && comments.size() < zeroAsMaxValue(resultBean.getCount())) {
                                    mAbPullListView.setPullLoadEnable(true);
                                    footerStatus.setText("上滑加载更多");
                                } else {
                                    mAbPullListView.setPullLoadEnable(false);
                                    footerStatus.setText("没有更多了哦");
                                }
                            }

                            // Runs in every non-null branch, so the rows always match the comments
                            // list.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showError(str);
                    }
                } catch (Exception e) {
                    printMessage("");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Serves the fragment's comments list directly, so its count and rows follow that list; row
     * views are inflated with the fragment's inflater field.
     */
    private class CommentAdapter extends BaseAdapter {
        private Context context;

        CommentAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions and change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given; the holder is stored as the
            // tag so that findViewById runs once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.store_comment_fragment_listview, null);
                StoreCommentFragment.CommentViewHolder holder = new StoreCommentFragment.CommentViewHolder();
                holder.couponIcon = (ImageView) convertView.findViewById(R.id.iv_quan);
                holder.couponLine = convertView.findViewById(R.id.iv_quan_line);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
                holder.scoreText = (TextView) convertView.findViewById(R.id.tv_fen);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
                holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.ll_reply);
                holder.replyText = (TextView) convertView.findViewById(R.id.tv_reply);
                holder.threePicLayout = (LinearLayout) convertView.findViewById(R.id.pic_body3);
                holder.pic1 = (SimpleDraweeView) convertView.findViewById(R.id.pic_body3_1);
                holder.pic2 = (SimpleDraweeView) convertView.findViewById(R.id.pic_body3_2);
                holder.pic3 = (SimpleDraweeView) convertView.findViewById(R.id.pic_body3_3);
                holder.singlePic = (SimpleDraweeView) convertView.findViewById(R.id.pic_body1_1);
                holder.line = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            }

            // Visibilities are set explicitly in each branch below, because a recycled row keeps
            // the state of the comment it showed last.
            StoreCommentFragment.CommentViewHolder holder = (StoreCommentFragment.CommentViewHolder) convertView.getTag();
            CommentList commentList = comments.get(position);
            // A positive ticket id shows the coupon icon and its divider line.
            if (commentList.getTicketId() > 0) {
                holder.couponIcon.setVisibility(View.VISIBLE);
                holder.couponLine.setVisibility(View.VISIBLE);
            } else {
                holder.couponIcon.setVisibility(View.GONE);
                holder.couponLine.setVisibility(View.GONE);
            }

            holder.nameText.setText(commentList.getUserName());
            holder.ratingBar.setRating(commentList.getStar());
            holder.scoreText.setText(commentList.getStar() + "");
            holder.contentText.setText(commentList.getComment());
            holder.timeText.setText(commentList.getCreateTime());
            // Reply contents are joined with newlines and no trailing one; for example, the
            // replies A and B give "A\nB".
            if (commentList.getReplyList() != null && commentList.getReplyList().size() > 0) {
                holder.replyLayout.setVisibility(View.VISIBLE);

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < commentList.getReplyList().size(); i++) {
                    sb.append("");
                    sb.append(commentList.getReplyList().get(i).getContent());
                    if (i != commentList.getReplyList().size() - 1) {
                        sb.append("\n");
                    }
                }

                holder.replyText.setText(sb.toString());
            } else {
                holder.replyLayout.setVisibility(View.GONE);
            }

            // A null or empty image list hides both image areas.
            if (commentList.getImageList() == null || commentList.getImageList().length == 0) {
                holder.threePicLayout.setVisibility(View.GONE);
                holder.singlePic.setVisibility(View.GONE);
            } else {
                // Gallery URLs are the image URLs with "_org" appended, while thumbnails load the
                // plain URL; for example, x.jpg opens in the gallery as x.jpg_org.
                String[] imgUrls = new String[commentList.getImageList().length];
                for (int i = 0; i < commentList.getImageList().length; i++) {
                    imgUrls[i] = commentList.getImageList()[i] + "_org";
                }

                // One image uses the single large view, and two or three use the three-slot row.
                if (commentList.getImageList().length == 1) {
                    holder.threePicLayout.setVisibility(View.GONE);
                    holder.singlePic.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.singlePic, commentList.getImageList()[0], "", "");

                    // A tap opens the gallery with the full URL array and the index of the tapped
                    // image, so the gallery starts on that image.
                    holder.singlePic.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                } else if (commentList.getImageList().length == 2) {
                    holder.threePicLayout.setVisibility(View.VISIBLE);
                    holder.pic1.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.pic1, commentList.getImageList()[0], "", "");
                    holder.pic2.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.pic2, commentList.getImageList()[1], "", "");
                    // With two images, the third slot is INVISIBLE rather than GONE, so it keeps
                    // its space in the row.
                    holder.pic3.setVisibility(View.INVISIBLE);
                    holder.singlePic.setVisibility(View.GONE);

                    holder.pic1.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                    holder.pic2.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 1)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                } else if (commentList.getImageList().length == 3) {
                    holder.threePicLayout.setVisibility(View.VISIBLE);
                    holder.pic1.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.pic1, commentList.getImageList()[0], "", "");
                    holder.pic2.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.pic2, commentList.getImageList()[1], "", "");
                    holder.pic3.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(holder.pic3, commentList.getImageList()[2], "", "");
                    holder.singlePic.setVisibility(View.GONE);

                    holder.pic1.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                    holder.pic2.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 1)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                    holder.pic3.setOnClickListener(v -> ARouter.getInstance()
                            .build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls)
                            .withInt("position", 2)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(getActivity()));
                } else {
                    // More than three images show no image area at all.
                    holder.threePicLayout.setVisibility(View.GONE);
                    holder.singlePic.setVisibility(View.GONE);
                }

                // The divider is hidden on the first row and shown on the others; this is set only
                // when the comment has images.
                if (0 == position) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }
    }

    /**
     * Caches one row's child views; one instance is created for each inflated row and stored as
     * that row's tag.
     */
    static class CommentViewHolder {
        private ImageView couponIcon;
        private View couponLine;
        private TextView nameText;
        private RatingBar ratingBar;
        private TextView scoreText;
        private TextView contentText;
        private LinearLayout replyLayout;
        private TextView replyText;
        private TextView timeText;
        private LinearLayout threePicLayout;
        private SimpleDraweeView pic1;
        private SimpleDraweeView pic2;
        private SimpleDraweeView pic3;
        private SimpleDraweeView singlePic;
        private View line;
    }
}
