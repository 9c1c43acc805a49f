/*
 * Fills each row of a store comment list with the user name, star rating and score, time, a coupon
 * marker, the comment text led by an icon and the store name, and up to three photos. Rows are
 * recycled through a view holder kept in the view tag, so every bind sets each view's content and
 * visibility again. Tapping a photo opens a gallery route with full-size addresses and the tapped
 * index. Tapping elsewhere on the row opens the store page, and both taps log an analytics event.
 */
package com.lorvavio.cdd.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.cdd.main.R;
import com.lorvavio.common.webapi.bean.newbean.HomeCommentBean;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.widget.CenteredImageSpan;

import java.util.List;

/**
 * 商铺评论列表适配器
 */

public class CommentListAdapter extends BaseAdapter {
    private final int layoutRes;
    private final LayoutInflater inflater;
    private final List<HomeCommentBean> comments;
    private Context context;
    /**
     * Caches the thirteen child views of a row; picRow holds up to three thumbnails, while
     * picSingle is a separate view used when a comment has exactly one photo.
     */
    static class CommentViewHolder {
        private LinearLayout body;
        private ImageView quanIcon;
        private View quanLine;
        private TextView nameText;
        private RatingBar ratingBar;
        private TextView scoreText;
        private TextView contentText;
        private TextView timeText;
        private LinearLayout picRow;
        private SimpleDraweeView picFirst;
        private SimpleDraweeView picSecond;
        private SimpleDraweeView picThird;
        private SimpleDraweeView picSingle;
    }
    public CommentListAdapter(Context context,List<HomeCommentBean> comments, int layoutRes){
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.comments = comments;
        this.context=context;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in it.
        if(comments==null){
            return 0;
        }else{
            return comments.size();
        }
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
        CommentViewHolder commentHolder= null;
        // A new row is inflated without a parent and its holder filled once; any layout passed as
        // layoutRes must contain every id looked up here, or the later calls on the holder fail.
        if(convertView==null){
            convertView = inflater.inflate(layoutRes, null);
            commentHolder=new CommentViewHolder();
            commentHolder.body = (LinearLayout)convertView.findViewById(R.id.ll_body);
            commentHolder.quanIcon = (ImageView)convertView.findViewById(R.id.iv_quan);
            commentHolder.quanLine = convertView.findViewById(R.id.iv_quan_line);
            commentHolder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
            commentHolder.ratingBar=(RatingBar)convertView.findViewById(R.id.ratingBar);
            commentHolder.scoreText = (TextView)convertView.findViewById(R.id.tv_fen);
            commentHolder.contentText = (TextView)convertView.findViewById(R.id.tv_content);
            commentHolder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
            commentHolder.picRow = (LinearLayout)convertView.findViewById(R.id.pic_body3);
            commentHolder.picFirst = (SimpleDraweeView)convertView.findViewById(R.id.pic_body3_1);
            commentHolder.picSecond = (SimpleDraweeView)convertView.findViewById(R.id.pic_body3_2);
            commentHolder.picThird = (SimpleDraweeView)convertView.findViewById(R.id.pic_body3_3);
            commentHolder.picSingle = (SimpleDraweeView)convertView.findViewById(R.id.pic_body1_1);
            convertView.setTag(commentHolder);

        }else{
            commentHolder=(CommentViewHolder) convertView.getTag();
        }
        //评论对象
        final HomeCommentBean commentBean = comments.get(position);
        // The comment bean is stored on the name view's tag, replacing whatever the recycled view
        // carried for its earlier row.
        commentHolder.nameText.setTag(commentBean);
        // Both branches set visibility because a recycled row may still show the marker from an
        // earlier comment; ticket ids above zero show the icon and its line.
        if(commentBean.getTicketId() > 0) {
            commentHolder.quanIcon.setVisibility(View.VISIBLE);
            commentHolder.quanLine.setVisibility(View.VISIBLE);
        }else{
            commentHolder.quanIcon.setVisibility(View.GONE);
            commentHolder.quanLine.setVisibility(View.GONE);
        }
        commentHolder.nameText.setText(commentBean.getUserName());
        commentHolder.ratingBar.setRating(commentBean.getStar());
        // Concatenation turns the star value into text for the score label.
        commentHolder.scoreText.setText(commentBean.getStar() + "");
        commentHolder.timeText.setText(commentBean.getCreateTime());
        //在店铺名前加入评论图标，失败时只显示文字
        try {
            // The 一 before the store name is a placeholder: the orange part renders as 一Name：, and
            // the span set below over index 0 to 1 draws the icon in its place. For store A and
            // comment good, the row reads icon, A：, then good.
            SpannableString ss = new SpannableString(Html.fromHtml("<font color=\"#ff9900\">" + "一" + commentBean.getEntName() + "：" + "</font>" + commentBean.getComment()));
            Drawable d = context.getDrawable(R.drawable.home_comment_icon);
            // An image span draws its drawable at the drawable's bounds, so the bounds are set to
            // its minimum size before the span is made.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            CenteredImageSpan span = new CenteredImageSpan(d);//与字体居中的图片
            ss.setSpan(span, 0, 1, 1);
            commentHolder.contentText.setText(ss);
        }catch (Exception e){
            // On any exception while building the icon text, this fallback drops the placeholder
            // and the colon, so the same example reads Agood with A in orange.
            commentHolder.contentText.setText(Html.fromHtml("<font color=\"#ff9900\">" + commentBean.getEntName() + "</font>" + commentBean.getComment()));
        }

        //评论添加的图片
        if(!(commentBean.getImages()==null||commentBean.getImages().length()==0)){
            String[] imgUrls=commentBean.getImages().split(",");
            //点击查看时使用带 _org 后缀的地址
            final String[] imgUrls_ = new String[imgUrls.length];
            for(int i = 0; i < imgUrls.length; i++){
                imgUrls_[i] = imgUrls[i] + "_org";
            }
            // One photo uses the standalone view and hides the row; the three row thumbnails keep
            // their old state but sit inside the hidden row.
            if(imgUrls.length==1){
                commentHolder.picRow.setVisibility(View.GONE);
                commentHolder.picSingle.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picSingle,imgUrls[0],"","");
                commentHolder.picSingle.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    // Each photo tap logs the same event id that the row tap logs.
                    MobclickAgent.onEvent(context, "194", "");
                });
            }else if(imgUrls.length==2){
                commentHolder.picRow.setVisibility(View.VISIBLE);
                commentHolder.picFirst.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picFirst,imgUrls[0],"","");
                commentHolder.picSecond.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picSecond,imgUrls[1],"","");
                // INVISIBLE rather than GONE keeps the third slot's space in the row while leaving
                // it empty.
                commentHolder.picThird.setVisibility(View.INVISIBLE);
                commentHolder.picSingle.setVisibility(View.GONE);
                // Each thumbnail's position extra is its index in imgUrls_, so the gallery opens
                // on the tapped photo.
                commentHolder.picFirst.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    MobclickAgent.onEvent(context, "194", "");
                });
                commentHolder.picSecond.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 1)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    MobclickAgent.onEvent(context, "194", "");
                });
            }else if(imgUrls.length==3){
                commentHolder.picRow.setVisibility(View.VISIBLE);
                commentHolder.picFirst.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picFirst,imgUrls[0],"","");
                commentHolder.picSecond.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picSecond,imgUrls[1],"","");
                commentHolder.picThird.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSized(commentHolder.picThird,imgUrls[2],"","");
                commentHolder.picSingle.setVisibility(View.GONE);
                commentHolder.picFirst.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 0)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    MobclickAgent.onEvent(context, "194", "");
                });
                commentHolder.picSecond.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 1)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    MobclickAgent.onEvent(context, "194", "");
                });
                commentHolder.picThird.setOnClickListener(v -> {
                    ARouter.getInstance().build("/store/gallery", "m_shop")
                            .withObject("imgUrls", imgUrls_).withInt("position", 2)
                            .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                            .navigation(context);
                    MobclickAgent.onEvent(context, "194", "");
                });
            }else{
                // Four or more photos show no photo area, the same as having none.
                commentHolder.picRow.setVisibility(View.GONE);
                commentHolder.picSingle.setVisibility(View.GONE);
            }
        }else{
            commentHolder.picRow.setVisibility(View.GONE);
            commentHolder.picSingle.setVisibility(View.GONE);
        }
        // The row tap is set again on every bind so it follows the current comment, and it passes
        // the store id to the store page as a string.
        commentHolder.body.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/store/main", "m_shop")
                    .withString("entId", "" + commentBean.getEntId()).navigation();
            MobclickAgent.onEvent(context, "194", "");
        });
        return convertView;
    }
}
