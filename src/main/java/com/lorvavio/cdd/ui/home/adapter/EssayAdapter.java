/*
 * Binds a list of essay beans to rows of three layouts: a video player row, a theme card row, and
 * a shared row that shows one picture, three pictures or a wide image, depending on the item's
 * type and image string. getView first parses the ';'-separated image string into a lead URL and a
 * three-picture flag. It then picks a layout, reusing a row only when its tag holds the matching
 * holder class. Each tap on a row part posts an EssayClickEvent on the default EventBus carrying
 * the item and an action code, and the ad types also post a TextItem each time they are bound.
 * Fresco controllers built by two helper methods load the images, except the video thumbnail,
 * which goes through Universal Image Loader.
 */
package com.lorvavio.cdd.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.event.EssayClickEvent;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.main.R;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EssayAdapter extends BaseAdapter {
    /**
     * Row kinds matched against the item's type: 0 to 3 are content kinds, and 11 to 13 are ad
     * kinds drawn in the shared essay_layout1 row.
     */
    private static final int TYPE_NEWS_TEXT = 0;
    private static final int TYPE_NEWS_MOVIE = 1;
    private static final int TYPE_NEWS_VIDEO = 2;
    private static final int TYPE_NEWS_THEME = 3;
    private static final int TYPE_ADS_START = 11;
    private static final int TYPE_ADS_GIF = 12;
    private static final int TYPE_SPECIAL_LINK_AD = 13;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held as passed, not copied, so later changes the caller makes show after
     * notifyDataSetChanged; getCount treats a null list as empty.
     */
    private final List<EssayItemBean> items;
    /**
     * Row width in pixels from the caller; the video player size and the single-picture size are
     * derived from it.
     */
    private int itemWidth = 0;
    /**
     * Passed unchanged into the EssayClickEvents that carry a source value.
     */
    private int source = 1;
    private ImageLoader imageLoader = null;
    /**
     * Last touch coordinates, shared by all rows of this adapter: each shared row's touch listener
     * writes them and its click listener reads them for special ads, so they hold the most recent
     * press and release on any row.
     */
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    private int downRawX = 0;
    private int downRawY = 0;
    private int upRawX = 0;
    private int upRawY = 0;

    public EssayAdapter(Context context, List<EssayItemBean> items, int itemWidth, int source) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.source = source;
        this.items = items;
        this.itemWidth = itemWidth;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return ((items == null) ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or recycles one row. getViewTypeCount is not overridden, so the ListView may hand
     * back a row of any layout; each branch reuses convertView only if its tag is the matching
     * holder class, and otherwise inflates a fresh row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EssayItemBean item = items.get(position);
        boolean isImage = false;
        String url = "";
        // Image string rules: with ';' the first part is the lead URL, and exactly three parts
        // mark a three-picture item. "a;b;c" gives url "a" and isImage true, "a;b" gives url "a"
        // and false, and plain "a" gives url "a" and false. Java's split drops trailing empty
        // parts, so "a;b;" counts as two. An empty image leaves url as "".
        if (!StringUtils.isEmpty(item.getImg())) {
            if (item.getImg().contains(";")) {
                final String str[] = item.getImg().split(";");
                url = str[0];
                if (str.length == 3) {
                    isImage = true;
                } else {
                    isImage = false;
                }
            } else {
                isImage = false;
                url = item.getImg();
            }
        }
        // Any item with a video address is forced to the video kind, and the type is written back
        // to the bean, so later binds and other readers of the bean see type 2.
        if (!StringUtils.isEmpty(item.getVideo())) {
            item.setType(TYPE_NEWS_VIDEO);
        }

        if (item.getType() == TYPE_NEWS_VIDEO) {
            VideoViewHolder viewHolder;
            if (convertView != null && convertView.getTag() != null &&
                    convertView.getTag() instanceof VideoViewHolder) {
                viewHolder = (VideoViewHolder) convertView.getTag();
            } else {
                viewHolder = new VideoViewHolder();
                convertView = inflater.inflate(R.layout.essay_layout2, null);
                viewHolder.playerContainer = (RelativeLayout) convertView.findViewById(R.id.videoplayer_main);
                viewHolder.player = (JZVideoPlayerStandard) convertView.findViewById(R.id.videoplayer);
                viewHolder.playerSource = (TextView) convertView.findViewById(R.id.videoplayer_come);
                viewHolder.playerDislike = (ImageView) convertView.findViewById(R.id.videoplayer_dislike);
                convertView.setTag(viewHolder);
            }

            // Height follows width at 1.775 to 1: a 720-pixel row gives 720 / 1.775 = 405.6,
            // truncated to 405. The cast requires the player's parent in essay_layout2 to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.player.getLayoutParams();
            params.width = itemWidth;
            params.height = (int) ((double) ((double) itemWidth / 1.775));
            viewHolder.player.setLayoutParams(params);
            viewHolder.player.setUp(item.getVideo(), 1,
                    item.getTitle());

            // The thumbnail uses the lead URL parsed above, which is "" when the item has no
            // image.
            imageLoader.displayImage(url, viewHolder.player.thumbImageView);

            // Text is set on both paths, even to "", so a recycled row never keeps the previous
            // item's author; the other rows follow the same rule.
            if (!StringUtils.isEmpty(item.getAuthor())) {
                viewHolder.playerSource.setText(item.getAuthor());
            } else {
                viewHolder.playerSource.setText("");
            }
            // Listeners are set again on every bind so the lambdas capture the current item, not
            // the one the row was first built for.
            viewHolder.playerContainer.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 1, source));
            });
            viewHolder.playerDislike.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 2, source));
            });

        } else if (item.getType() == TYPE_NEWS_THEME) {
            ThemeViewHolder viewHolder;
            if (convertView != null && convertView.getTag() != null &&
                    convertView.getTag() instanceof ThemeViewHolder) {
                viewHolder = (ThemeViewHolder) convertView.getTag();
            } else {
                viewHolder = new ThemeViewHolder();
                convertView = inflater.inflate(R.layout.essay_layout3, null);
                viewHolder.themeImage = (SimpleDraweeView) convertView.findViewById(R.id.theme_img);
                viewHolder.themeBody = (LinearLayout) convertView.findViewById(R.id.theme_body);
                viewHolder.themeTitle = (TextView) convertView.findViewById(R.id.theme_title);
                viewHolder.themeContent = (TextView) convertView.findViewById(R.id.theme_content);
                viewHolder.themeVisitText = (TextView) convertView.findViewById(R.id.theme_visit_tv);
                viewHolder.themeCommentText = (TextView) convertView.findViewById(R.id.theme_comment_tv);
                viewHolder.themeVote = (TextView) convertView.findViewById(R.id.theme_vote);
                viewHolder.themeVoteText = (TextView) convertView.findViewById(R.id.theme_vote_tv);
                viewHolder.themeShare1 = (LinearLayout) convertView.findViewById(R.id.theme_share1);
                viewHolder.themeShare2 = (LinearLayout) convertView.findViewById(R.id.theme_share2);
                convertView.setTag(viewHolder);
            }
            if(item.getImage().contains("autoservice-file-upy"))
            {
                loadThemeImage(viewHolder.themeImage, item.getImage());
            }
            else
            {
                loadThemeImage(viewHolder.themeImage, item.getImage());
            }
            viewHolder.themeTitle.setText(item.getTitle());
            viewHolder.themeContent.setText(item.getDesc());

            // Counts are turned into plain decimal text by string concatenation.
            viewHolder.themeVisitText.setText("" + item.getVisitNum());

            viewHolder.themeCommentText.setText("" + item.getCommentNum());

            // Vote icon and count are shown or hidden together, and both branches set both views
            // because the row may be recycled from an item with the opposite state.
            if (item.getVoteNum() > 0) {
                viewHolder.themeVote.setVisibility(View.VISIBLE);
                viewHolder.themeVoteText.setVisibility(View.VISIBLE);
                viewHolder.themeVoteText.setText("" + item.getVoteNum());
            } else {
                viewHolder.themeVoteText.setVisibility(View.GONE);
                viewHolder.themeVote.setVisibility(View.GONE);
            }

            // The image and the text body report the same action code, 3.
            viewHolder.themeImage.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 3, source));
            });
            viewHolder.themeBody.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 3, source));
            });


            // The two share areas report distinct codes, 4 and 5.
            viewHolder.themeShare1.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 4, source));
            });
            viewHolder.themeShare2.setOnClickListener(v -> {
                EventBus.getDefault().post(new EssayClickEvent(item, 5, source));
            });

        } else {
            EssayViewHolder viewHolder;
            if (convertView != null && convertView.getTag() != null &&
                    convertView.getTag() instanceof EssayViewHolder) {
                viewHolder = (EssayViewHolder) convertView.getTag();
            } else {
                viewHolder = new EssayViewHolder();
                convertView = inflater.inflate(R.layout.essay_layout1, null);
                viewHolder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.item_btn);
                viewHolder.singlePicBody = (RelativeLayout) convertView.findViewById(R.id.item_body_pic1);
                viewHolder.singlePicImage = (SimpleDraweeView) convertView.findViewById(R.id.item_img1_pic1);
                viewHolder.singlePicTitle = (TextView)convertView.findViewById(R.id.item_title_pic1);
                viewHolder.singlePicSource = (TextView) convertView.findViewById(R.id.item_come_pic1);
                viewHolder.singlePicDislike = (ImageView) convertView.findViewById(R.id.item_dislike_pic1);
                viewHolder.triplePicBody = (LinearLayout) convertView.findViewById(R.id.item_body_pic3);
                viewHolder.triplePicTitle = (TextView) convertView.findViewById(R.id.item_title_pic3);
                viewHolder.triplePicImage1 = (SimpleDraweeView) convertView.findViewById(R.id.item_img1_pic3);
                viewHolder.triplePicImage2 = (SimpleDraweeView) convertView.findViewById(R.id.item_img2_pic3);
                viewHolder.triplePicImage3 = (SimpleDraweeView) convertView.findViewById(R.id.item_img3_pic3);
                viewHolder.triplePicSource = (TextView) convertView.findViewById(R.id.item_come_pic3);
                viewHolder.triplePicDislike = (ImageView) convertView.findViewById(R.id.item_dislike_pic3);
                viewHolder.gifImage = (SimpleDraweeView) convertView.findViewById(R.id.item_img1_gif);
                viewHolder.bottomBody = (RelativeLayout) convertView.findViewById(R.id.item_bottom);
                viewHolder.bottomSource = (TextView) convertView.findViewById(R.id.item_come_bottom);
                viewHolder.bottomDislike = (ImageView) convertView.findViewById(R.id.item_dislike_bottom);
                viewHolder.lastLine = convertView.findViewById(R.id.last_line);
                viewHolder.bottomLine = convertView.findViewById(R.id.last_line2);
                convertView.setTag(viewHolder);
            }

            // The row background and divider lines as essay_layout1 has them; only the GIF ad below removes them.
            viewHolder.buttonLayout.setBackgroundColor(0xFFFFFFFF);
            viewHolder.lastLine.setVisibility(View.VISIBLE);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);

            // Each type below sets all four section visibilities itself, because a recycled row
            // may come from a different type.
            if (item.getType() == TYPE_NEWS_TEXT) {
                if (isImage) {
                    viewHolder.singlePicBody.setVisibility(View.GONE);
                    viewHolder.triplePicBody.setVisibility(View.VISIBLE);
                    viewHolder.gifImage.setVisibility(View.GONE);
                    viewHolder.bottomBody.setVisibility(View.GONE);

                    viewHolder.triplePicTitle.setText(item.getTitle());
                    // Splits again to reach the second and third pictures; isImage guarantees
                    // exactly three parts here, and the first part is already in url.
                    final String str[] = item.getImg().split(";");
                    // Three-picture thumbnails get a 1.44 width-to-height ratio and the small-size
                    // suffix (isSmall 1).
                    loadImage(viewHolder.triplePicImage1, url, 1.44f, 1);
                    loadImage(viewHolder.triplePicImage2, str[1], 1.44f, 1);
                    loadImage(viewHolder.triplePicImage3, str[2], 1.44f, 1);
                    if (!StringUtils.isEmpty(item.getAuthor())) {
                        viewHolder.triplePicSource.setText(item.getAuthor());
                    } else {
                        viewHolder.triplePicSource.setText("");
                    }
                    viewHolder.triplePicDislike.setVisibility(View.VISIBLE);
                    viewHolder.triplePicDislike.setOnClickListener(v -> {
                        EventBus.getDefault().post(new EssayClickEvent(item, 2, source));
                    });
                } else {
                    // The single picture gets an explicit size: a third of the row less 32dp, at
                    // 1.44 to 1. If dip2px(context, 32) returns 96 on a 1080-pixel row, width is
                    // (1080 - 96) / 3 = 328 and height is 328 / 1.44 = 227.8, truncated to 227.
                    // The integer division by 3 happens before the double division.
                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.singlePicImage.getLayoutParams();
                    params.width = (itemWidth - DisplayUtil.dip2px(context, 32)) / 3;
                    params.height = (int) ((itemWidth - DisplayUtil.dip2px(context, 32)) / 3 / 1.44);
                    viewHolder.singlePicImage.setLayoutParams(params);

                    viewHolder.singlePicBody.setVisibility(View.VISIBLE);
                    viewHolder.triplePicBody.setVisibility(View.GONE);
                    viewHolder.gifImage.setVisibility(View.GONE);
                    viewHolder.bottomBody.setVisibility(View.GONE);

                    // Ratio 0 leaves the explicit layout size above in control instead of an
                    // aspect ratio.
                    loadImage(viewHolder.singlePicImage, url, 0, 1);
                    viewHolder.singlePicTitle.setText(item.getTitle());
                    if (!StringUtils.isEmpty(item.getAuthor())) {
                        viewHolder.singlePicSource.setText(item.getAuthor());
                    } else {
                        viewHolder.singlePicSource.setText("");
                    }
                    viewHolder.singlePicDislike.setVisibility(View.VISIBLE);
                    viewHolder.singlePicDislike.setOnClickListener(v -> {
                        EventBus.getDefault().post(new EssayClickEvent(item, 2, source));
                    });
                }
            }

            // Shows the wide image with the bottom source bar. It passes the whole image string,
            // not the parsed lead URL, and asks for the big-size suffix at 1.775 to 1.
            if (item.getType() == TYPE_NEWS_MOVIE) {
                viewHolder.singlePicBody.setVisibility(View.GONE);
                viewHolder.triplePicBody.setVisibility(View.GONE);
                viewHolder.gifImage.setVisibility(View.VISIBLE);
                viewHolder.bottomBody.setVisibility(View.VISIBLE);

                loadImage(viewHolder.gifImage, item.getImg(), 1.775f, 2);

                if (!StringUtils.isEmpty(item.getAuthor())) {
                    viewHolder.bottomSource.setText(item.getAuthor());
                } else {
                    viewHolder.bottomSource.setText("");
                }
                viewHolder.bottomDislike.setOnClickListener(v -> {
                    EventBus.getDefault().post(new EssayClickEvent(item, 2, source));
                });
            }

            if (item.getType() == TYPE_ADS_START) {
                //单图广告
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.singlePicImage.getLayoutParams();
                // Same sizing as the single-picture item, but the image loads from the unsuffixed
                // URL (isSmall 0) and the dislike button is hidden.
                params.width = (itemWidth - DisplayUtil.dip2px(context, 32)) / 3;
                params.height = (int) ((itemWidth - DisplayUtil.dip2px(context, 32)) / 3 / 1.44);
                viewHolder.singlePicImage.setLayoutParams(params);

                viewHolder.singlePicBody.setVisibility(View.VISIBLE);
                viewHolder.triplePicBody.setVisibility(View.GONE);
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.bottomBody.setVisibility(View.GONE);

                loadImage(viewHolder.singlePicImage, url, 0, 0);
                viewHolder.singlePicTitle.setText(item.getTitle());
                // Picks between two fixed labels. The first is used when params contain the host
                // marker without the statistics transfer address, or when params are empty; the
                // second is used otherwise.
                if (!StringUtils.isEmpty(item.getParams())) {
                    if(item.getParams().contains("autoservice.example")&&!item.getParams().contains("https://m.autoservice.example/Package/TransferForStatistics"))
                    {
                        viewHolder.singlePicSource.setText("安途");
                    }
                    else
                    {
                        viewHolder.singlePicSource.setText("广告");
                    }
                } else {
                    viewHolder.singlePicSource.setText("安途");
                }
                viewHolder.singlePicDislike.setVisibility(View.GONE);
                // Posted each time this row is bound, including when it scrolls back into view;
                // the tag is "1000" followed by the id, so id 57 gives "100057".
                EventBus.getDefault().post(new TextItem("1000" + item.getId()));
            }

            if (item.getType() == TYPE_ADS_GIF) {
                //单gif图
                viewHolder.singlePicBody.setVisibility(View.GONE);
                viewHolder.triplePicBody.setVisibility(View.GONE);
                viewHolder.gifImage.setVisibility(View.VISIBLE);
                viewHolder.bottomBody.setVisibility(View.GONE);

                // The GIF ad removes the row background and divider lines; the binding above
                // restores them when the row is reused for another type.
                viewHolder.buttonLayout.setBackground(null);

                viewHolder.lastLine.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);

                // Full-width GIF ad at 1.705 to 1, loaded from the whole image string without a
                // size suffix; the controller from loadImage plays its animation automatically.
                loadImage(viewHolder.gifImage, item.getImg(), 1.705f, 0);
                EventBus.getDefault().post(new TextItem("1000" + item.getId()));
            }

            if (item.getType() == TYPE_SPECIAL_LINK_AD) {
                //三图广告
                viewHolder.singlePicBody.setVisibility(View.GONE);
                viewHolder.triplePicBody.setVisibility(View.VISIBLE);
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.bottomBody.setVisibility(View.GONE);

                viewHolder.triplePicTitle.setText(item.getTitle());
                // Expects at least three ';'-separated URLs; unlike the three-picture item, it
                // loads them all unsuffixed (isSmall 0).
                final String str[] = item.getImg().split(";");
                loadImage(viewHolder.triplePicImage1, str[0], 1.44f, 0);
                loadImage(viewHolder.triplePicImage2, str[1], 1.44f, 0);
                loadImage(viewHolder.triplePicImage3, str[2], 1.44f, 0);
                viewHolder.triplePicDislike.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getParams())) {
                    if(item.getParams().contains("autoservice.example")&&!item.getParams().contains("https://m.autoservice.example/Package/TransferForStatistics"))
                    {
                        viewHolder.triplePicSource.setText("安途");

                    }
                    else
                    {
                        viewHolder.triplePicSource.setText("广告");
                    }
                } else {
                    viewHolder.triplePicSource.setText("安途");
                }
                EventBus.getDefault().post(new TextItem("1000" + item.getId()));
            }

            // 记录按下和抬起的坐标，特殊广告点击时一并发送
            viewHolder.buttonLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //当手指按下的时候
                            downX = (int) event.getX();
                            downRawX = (int) event.getRawX();
                            downY = (int) event.getY();
                            downRawY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            //当手指离开的时候
                            upX = (int) event.getX();
                            upRawX = (int) event.getRawX();
                            upY = (int) event.getY();
                            upRawY = (int) event.getRawY();
                            break;
                    }
                    return false; // 此处必须返回false，否则OnClickListener获取不到监听
                }

            });


            // The touch listener runs before the view's own click handling, so the up coordinates
            // read here come from this tap; the down values come from the last ACTION_DOWN seen on
            // any shared row.
            viewHolder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Special ads send the eight recorded coordinates instead of the source value.
                    if (item.isSpecialAd()) {
                        EventBus.getDefault().post(new EssayClickEvent(item, 1, downX, downY, upX,
                                upY, downRawX, downRawY, upRawX, upRawY));
                    } else {
                        EventBus.getDefault().post(new EssayClickEvent(item, 1, source));
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * Points a drawee at one URL with 6dp rounding on every corner and fixed failure and progress
     * drawables. isSmall picks the URL form: 0 uses it as given, 1 appends "_android.small" and 2
     * appends "_android.big", so "p.jpg" with 1 becomes "p.jpg_android.small". Any other value
     * leaves the Uri null.
     */
    private void loadImage(SimpleDraweeView imageView, String imgurl, float hw, int isSmall) {
        final GenericDraweeHierarchy hierarchy =
                new GenericDraweeHierarchyBuilder(context.getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadii(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6)))
                        .setFailureImage(R.drawable.picture_fail_90)
                        .setProgressBarImage(R.drawable.picture_wait_90)
                        .build();

        Uri uri = null;
        if (isSmall == 0) {
            uri = Uri.parse(imgurl);
        }
        if (isSmall == 1) {
            uri = Uri.parse(imgurl + "_android.small");
        }
        if (isSmall == 2) {
            uri = Uri.parse(imgurl + "_android.big");
        }

        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        // hw is width over height for setAspectRatio; 0 keeps whatever sizing the view already
        // has.
        if (hw != 0) {
            imageView.setAspectRatio(hw);
        }
        // A new hierarchy is built on each call, so every bind replaces the placeholders and
        // rounding on the recycled view.
        imageView.setController(controller);
        imageView.setHierarchy(hierarchy);
    }

    /**
     * Like loadImage, but it rounds only the two top corners by 6dp and uses an overlay to paint
     * the cut-off corners in the main_bg colour. It sets no aspect ratio, so the image size comes
     * from essay_layout3.
     */
    private void loadThemeImage(SimpleDraweeView imageView, String imgurl) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 6), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0));
        roundingParams.setOverlayColor(context.getResources().getColor(R.color.main_bg));

        final GenericDraweeHierarchy hierarchy =
                builder.setRoundingParams(roundingParams)
                        .setFailureImage(R.drawable.picture_fail_90)
                        .setProgressBarImage(R.drawable.picture_wait_90)
                        .build();
        Uri uri = null;
        // URLs containing either storage marker get the "_topic" suffix, so ".../t.png" becomes
        // ".../t.png_topic"; all other URLs are used as given.
        if(imgurl.contains("autoservice-file-upy")||imgurl.contains("upy.autoservice"))//主题大图，选择_topic分辨率
        {
            uri =Uri.parse(imgurl + "_topic");
        }
        else
        {
            uri =Uri.parse(imgurl );
        }

        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        imageView.setController(controller);
        imageView.setHierarchy(hierarchy);
    }

    /**
     * Holds every section of essay_layout1. The text, movie and ad types show only the sections
     * they use and hide the rest.
     */
    static class EssayViewHolder {
        LinearLayout buttonLayout;
        RelativeLayout singlePicBody;
        SimpleDraweeView singlePicImage;
        TextView singlePicTitle;
        TextView singlePicSource;
        ImageView singlePicDislike;
        LinearLayout triplePicBody;
        TextView triplePicTitle;
        SimpleDraweeView triplePicImage1;
        SimpleDraweeView triplePicImage2;
        SimpleDraweeView triplePicImage3;
        TextView triplePicSource;
        ImageView triplePicDislike;
        SimpleDraweeView gifImage;
        RelativeLayout bottomBody;
        TextView bottomSource;
        ImageView bottomDislike;
        View lastLine;
        View bottomLine;
    }

    /**
     * Views of essay_layout2, stored as the row's tag. Unlike EssayViewHolder this is a non-static
     * inner class, so each instance also holds a reference to the adapter.
     */
    class VideoViewHolder {
        JZVideoPlayerStandard player;
        RelativeLayout playerContainer;
        TextView playerSource;
        ImageView playerDislike;
    }

    /**
     * Views of essay_layout3, stored as the row's tag; the image and text body both report action
     * 3.
     */
    class ThemeViewHolder {
        SimpleDraweeView themeImage;
        LinearLayout themeBody;
        TextView themeTitle;
        TextView themeContent;
        TextView themeVisitText;
        TextView themeCommentText;
        TextView themeVote;
        TextView themeVoteText;
        LinearLayout themeShare1;
        LinearLayout themeShare2;
    }
}
