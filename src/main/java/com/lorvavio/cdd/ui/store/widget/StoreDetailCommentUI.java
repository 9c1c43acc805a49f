/*
 * Fills a comment view, inflated into itself, from a StoreDetailComment. It shows or hides the
 * coupon marks and the reply block, and picks a one-picture or three-picture layout. Each picture
 * opens the gallery route at its own index. setUI resets every picture view before showing any, so
 * the same view can be filled again with another comment.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailComment;
import com.lorvavio.image.ImageLoader;

/**
 * One comment row (same layout as the comment list): coupon mark, user, stars, time, text, the
 * store's replies and up to three photos, each opening the gallery at its place.
 */
public class StoreDetailCommentUI extends LinearLayout {

    /**
     * Kept for navigation when a picture is tapped.
     */
    private Context context = null;

    public StoreDetailCommentUI(Context context) {
        this(context, null);
    }

    public StoreDetailCommentUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Inflates the row layout with this view as the root, so the layout's views become
        // children and findViewById works directly on this.
        LayoutInflater.from(context).inflate(R.layout.store_comment_fragment_listview, this);
    }

    public void setUI(StoreDetailComment comment) {
        // Both coupon marks follow one rule: they are shown only when the ticket id is positive,
        // and an id of 0 or below hides them.
        int coupon = comment.getTicketId() > 0 ? View.VISIBLE : View.GONE;
        findViewById(R.id.iv_quan).setVisibility(coupon);
        findViewById(R.id.iv_quan_line).setVisibility(coupon);
        ((TextView) findViewById(R.id.tv_name)).setText(comment.getUserName());
        ((RatingBar) findViewById(R.id.ratingBar)).setRating(comment.getStar());
        ((TextView) findViewById(R.id.tv_fen)).setText(comment.getStar() + "");
        ((TextView) findViewById(R.id.tv_time)).setText(comment.getCreateTime());
        ((TextView) findViewById(R.id.tv_content)).setText(comment.getComment());

        View replyLayout = findViewById(R.id.ll_reply);
        // A null or empty reply list hides the reply block. Otherwise each reply is prefixed and
        // the replies are joined by newlines: replies "a" and "b" give "商家回复：a\n商家回复：b".
        if (comment.getReplyList() != null && comment.getReplyList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < comment.getReplyList().size(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append("商家回复：").append(comment.getReplyList().get(i).getContent());
            }
            ((TextView) findViewById(R.id.tv_reply)).setText(sb.toString());
            replyLayout.setVisibility(View.VISIBLE);
        } else {
            replyLayout.setVisibility(View.GONE);
        }

        String[] images = comment.getImageList();
        SimpleDraweeView single = (SimpleDraweeView) findViewById(R.id.pic_body1_1);
        LinearLayout three = (LinearLayout) findViewById(R.id.pic_body3);
        SimpleDraweeView[] pics = {(SimpleDraweeView) findViewById(R.id.pic_body3_1),
                (SimpleDraweeView) findViewById(R.id.pic_body3_2), (SimpleDraweeView) findViewById(R.id.pic_body3_3)};
        // All picture views are hidden first, so values from a previous comment never remain
        // visible.
        single.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        for (SimpleDraweeView pic : pics) {
            pic.setVisibility(View.GONE);
        }
        // With no images, the method stops here and every picture view stays hidden.
        if (images == null || images.length == 0) {
            return;
        }
        // The gallery gets each address with "_org" appended, while the thumbnails below load the
        // plain addresses.
        String[] imgUrls = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            imgUrls[i] = images[i] + "_org";
        }
        // One image uses the single large view. Two or more use the row of three.
        if (images.length == 1) {
            single.setVisibility(View.VISIBLE);
            ImageLoader.loadImageSized(single, images[0], "", "");
            single.setOnClickListener(v -> openGallery(imgUrls, 0));
        } else {
            three.setVisibility(View.VISIBLE);
            // With 2 images, the third slot is INVISIBLE rather than GONE, so the two pictures
            // keep their place. With more than 3 images, only the first three get thumbnails, but
            // every image is in the gallery array.
            for (int i = 0; i < pics.length; i++) {
                if (i < images.length) {
                    // The loop index is copied into a final local because the click lambda
                    // captures it.
                    final int position = i;
                    pics[i].setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(pics[i], images[i], "", "");
                    pics[i].setOnClickListener(v -> openGallery(imgUrls, position));
                } else {
                    pics[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Opens the gallery route in the m_shop group. It passes all the addresses and the index to
     * start at, and uses the fade in and fade out transitions.
     */
    private void openGallery(String[] imgUrls, int position) {
        ARouter.getInstance().build("/store/gallery", "m_shop")
                .withObject("imgUrls", imgUrls).withInt("position", position)
                .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                .navigation(context);
    }
}
