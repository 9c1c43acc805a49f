/*
 * Shows a rating-and-review form for a used ticket, either editable or read-only, submits it, and
 * auto-saves a draft when the page closes. onCreate picks the data source: with action "1" it asks
 * the server for a saved draft (request 30007), and onResult2 rebuilds ticketUsedInfoBean and
 * calls showSavedComment; otherwise the injected bean goes to showUsedInfo. Tags and free text
 * share one content string: submitComment writes each selected tag as "#tag#" followed by the
 * text, and both show methods split it back on "#". Up to three pictures are uploaded through a
 * separate route and come back as UploadEvents that fill picUrl1 to picUrl3 in order.
 */
package com.lorvavio.cdd.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.common.webapi.bean.newbean.SubmitUserSpecialBean;
import com.lorvavio.common.webapi.bean.newbean.TicketUsedInfoBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through ARouter at this path; callers pass orderId and action, plus a ticketUsedInfoBean
 * object unless action is "1".
 */
@Route(path = "/ticket/comment", group = "m_my", extras = 1)
public class TicketComment extends AbsView implements ApiCallback {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.et_comment) EditText et_comment;
    @BindView(R.id.btn_go) Button btn_go;
    @BindView(R.id.breakLayout) LineBreakLayout breakLayout;
    @BindView(R.id.ll_comment_none) LinearLayout ll_comment_none;
    @BindView(R.id.ll_comment_has) LinearLayout ll_comment_has;
    @BindView(R.id.tv_comment_has_line) TextView tv_comment_has_line;
    @BindView(R.id.tv_comment_has) TextView tv_comment_has;
    @BindView(R.id.tip) ImageView tip;
    @BindView(R.id.ll_pic) LinearLayout ll_pic;
    @BindView(R.id.pic_1) SimpleDraweeView pic_1;
    @BindView(R.id.pic_2) SimpleDraweeView pic_2;
    @BindView(R.id.pic_3) SimpleDraweeView pic_3;
    @BindView(R.id.breakLayout_has) LineBreakLayout breakLayout_has;
    @BindView(R.id.ratingBar) RatingBar ratingBar;
    @BindView(R.id.tv_fen) TextView tv_fen;
    /**
     * Sent with every submission; entId also gates the auto-save in onDestroy, which runs only
     * when it is above zero.
     */
    private int entId = 0;//门店id
    private int serviceId = 0;//服务id
    /**
     * Sent as "star"; it starts at 5, and the rating listener never lets it go below 1.
     */
    private float rating = 5;//分数
    /**
     * The two fixed tag sets are filled in onCreate; negativeTags are offered for ratings under 4
     * and positiveTags for 4 and up.
     */
    private final ArrayList<String> negativeTags = new ArrayList<>();//低分标签
    private final ArrayList<String> positiveTags = new ArrayList<>();//高分标签
    /**
     * Tags parsed from a finished comment and shown as checked, disabled boxes in the read-only
     * view.
     */
    private final ArrayList<String> contentTags = new ArrayList<>();//评论标签
    /**
     * Tags the user has ticked, in the order they were ticked, which is the order submitComment
     * writes them; cleared whenever showTags swaps tag sets.
     */
    private final ArrayList<String> selectedTags = new ArrayList<>();//选中了的标签
    /**
     * showTags sets this to true after loading positiveTags and to false after negativeTags, and
     * it rebuilds only when the flag disagrees with the requested set, so callers reset it first
     * to force a rebuild.
     */
    private boolean lowRating = false;//为true时当前显示的是高分标签
    /**
     * Becomes false once the comment is final, in the read-only view or after a successful submit;
     * this stops the auto-save and turns picture taps into gallery views.
     */
    private boolean editable = true;//是否可编辑
    /**
     * Filled by ARouter.inject; it is replaced in onResult2 when action is "1".
     */
    @Autowired
    TicketUsedInfoBean ticketUsedInfoBean = null;
    /**
     * Sent as couponId both when fetching a draft and when submitting.
     */
    @Autowired
    String orderId = "";
    /**
     * Chooses the data source in onCreate, where "1" loads a server draft, and is sent back
     * unchanged on submit.
     */
    @Autowired
    String action = "0";
    /**
     * The slot, 1 to 3, that a pending upload belongs to; the picture click handlers set it before
     * opening the picker.
     */
    private int picIndex = 0;
    /**
     * URL held by each picture slot; an empty string means that slot has nothing to submit.
     */
    private String picUrl1 = "";
    private String picUrl2 = "";
    private String picUrl3 = "";
    /**
     * Passed to the upload picker; the space name comes back in the UploadEvent and forms the
     * picture host.
     */
    private String uploadSpaceName = "cddcomment-pic";
    /**
     * Passed to the upload picker as its type; onEventMainThread ignores any UploadEvent whose
     * type differs.
     */
    private String uploadType = "TicketComment_upload";
    private static final String TAG = "TicketComment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_comment);
        ButterKnife.bind(this);
        // Injection has to run before action and ticketUsedInfoBean are read below, and the views
        // are bound first so that later steps can use them.
        ARouter.getInstance().inject(this);
        positiveTags.add("服务很认真，很仔细");
        positiveTags.add("服务热情");
        positiveTags.add("环境挺好");
        positiveTags.add("店铺很大");
        negativeTags.add("清洗不干净");
        negativeTags.add("服务态度差");
        negativeTags.add("排队时间长");
        negativeTags.add("环境差");
        negativeTags.add("店面小");
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        // With action "1" the form waits for the draft request, whose reply fills the bean and
        // calls showSavedComment; otherwise the injected bean must be present, because its ids are
        // read at once.
        if(action.equals("1")){
            showLoading(getString(R.string.common_receive_data));
            App.getApiClient().get(this, "https://apiv8.carwash.example/api/user/@getUserTempComment", 30007, SortedParams.buildSortedMap("couponId", orderId));
        }else{
            entId = ticketUsedInfoBean.getEntId();
            serviceId = ticketUsedInfoBean.getServiceId();
            showUsedInfo();
        }
    }

    @OnClick(R.id.body)
    void bodyClicked(){
        // Closing the page also triggers the auto-save in onDestroy.
        finish();
    }

    /**
     * A click handler makes this view consume its own taps; it does nothing else.
     */
    @OnClick(R.id.main)
    void mainClicked(){}

    @OnClick(R.id.btn_go)
    void btn_goClicked(){
        // The button stays unclickable while the request runs; onResult2 restores it for request
        // 30004, and submitComment restores it early when the text is too long.
        btn_go.setText("提交中");
        btn_go.setClickable(false);
        submitComment(30004);
    }

    /**
     * Rebuilds an editable form from a saved draft: the rating, the tag set chosen by star (4 and
     * up gives positive tags), tags ticked and text filled from the parsed content, and existing
     * pictures loaded as editable slots.
     */
    public void showSavedComment() {
        ratingBar.setRating(ticketUsedInfoBean.getStar());
        bindRatingListener();
        tv_fen.setText(ticketUsedInfoBean.getStar() + "分");
        rating = ticketUsedInfoBean.getStar();
        title.setText("请评分");
        ll_comment_has.setVisibility(View.GONE);
        tv_comment_has_line.setVisibility(View.GONE);
        tv_comment_has.setVisibility(View.GONE);
        ll_comment_none.setVisibility(View.VISIBLE);
        // Each slot first shows the add icon, and showCommentImages then overwrites the slots that
        // hold a picture.
        ImageLoader.loadImage(pic_1, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
        ImageLoader.loadImage(pic_2, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
        ImageLoader.loadImage(pic_3, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
        showCommentImages(ticketUsedInfoBean, true);
        String s = ticketUsedInfoBean.getContent();
        // Content with no "#" is plain text, content ending in "#" holds only tags, and in any
        // other case the part after the last "#" is the text.
        if (StringUtils.isEmpty(s)) {
            if (ticketUsedInfoBean.getStar() >= 4) {
                lowRating = false;
                showTags(true, null) ;
            } else {
                lowRating = true;
                showTags(false, null) ;
            }
        } else {
            if (s.indexOf("#") == -1) {// 不包含#代表只有评论信息，没有标签信息
                et_comment.setText(s);
                if (ticketUsedInfoBean.getStar() >= 4) {//星级不小于4时显示高分标签
                    lowRating = false;
                    showTags(true, null) ;
                } else {
                    lowRating = true;
                    showTags(false, null) ;
                }
            } else {
                // Example: "#A##B#" splits to ["", "A", "", "B"] because split drops trailing
                // empty strings; showTags ticks only elements equal to a tag, so the empty pieces
                // match nothing.
                if (s.substring(s.length() - 1, s.length()).equals("#")) {// 标签信息是#结尾，说明无评论文字
                    String[] sArray = s.split("#");
                    if (ticketUsedInfoBean.getStar() >= 4) {
                        lowRating = false;
                        showTags(true, sArray) ;
                    } else {
                        lowRating = true;
                        showTags(false, sArray) ;
                    }
                } else {//只截取最后一个符号#后的字符作为评论文字
                    // Example: "#A##B#nice" splits to ["", "A", "", "B", "nice"]; the last element
                    // goes into the text box, and the tags are ticked from the whole array.
                    String[] sArray = s.split("#");
                    for (int i = 0; i < sArray.length; i++) {
                        if (i == sArray.length - 1) {
                            et_comment.setText(sArray[i]);
                            break;
                        }
                        if (ticketUsedInfoBean.getStar() >= 4) {
                            lowRating = false;
                            showTags(true, sArray) ;
                        } else {
                            lowRating = true;
                            showTags(false, sArray) ;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the page from the injected bean in one of three states: star -1 means not yet rated,
     * canComment true means rated but still editable, and anything else shows the final comment
     * read-only.
     */
    public void showUsedInfo() {
        if (ticketUsedInfoBean.getStar() == -1) {//未评论
            // In the unrated state the rating field keeps its initial 5, and positive tags are
            // added directly instead of through showTags.
            bindRatingListener();
            ratingBar.setRating(5f);
            tv_fen.setText("5分");
            breakLayout.removeAllViews();
            addTagCheckBoxes(breakLayout, positiveTags, true,  null);
            title.setText("请评分");
            ll_comment_has.setVisibility(View.GONE);
            tv_comment_has_line.setVisibility(View.GONE);
            tv_comment_has.setVisibility(View.GONE);
            ll_comment_none.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(pic_1, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
            ImageLoader.loadImage(pic_2, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
            ImageLoader.loadImage(pic_3, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
        } else if (ticketUsedInfoBean.isCanComment()) {
            // Unlike showSavedComment, this branch ticks no tags and restores no pictures.
            ratingBar.setRating(ticketUsedInfoBean.getStar());
            bindRatingListener();
            tv_fen.setText(ticketUsedInfoBean.getStar() + "分");
            rating = ticketUsedInfoBean.getStar();
            if (ticketUsedInfoBean.getStar() >= 4) {
                lowRating = false;
                showTags(true, null) ;
            } else {
                lowRating = true;
                showTags(false, null) ;
            }
            title.setText("请评分");
            ll_comment_has.setVisibility(View.GONE);
            tv_comment_has_line.setVisibility(View.GONE);
            tv_comment_has.setVisibility(View.GONE);
            ll_comment_none.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(pic_1, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
            ImageLoader.loadImage(pic_2, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
            ImageLoader.loadImage(pic_3, "res://" + getPackageName() + "/" + R.drawable.icon_pic_add);
        } else {// 已评论, 评论后canComment=false
            // In the read-only state, editable set to false stops the auto-save and makes picture
            // taps open the gallery.
            btn_go.setText("已评论");
            btn_go.setEnabled(false);
            editable = false;
            ratingBar.setRating(ticketUsedInfoBean.getStar());
            tv_fen.setText(ticketUsedInfoBean.getStar() + "分");
            // Returning true consumes every touch, so the bar cannot be changed.
            ratingBar.setOnTouchListener((v, event) -> true);
            title.setText("评分");
            ll_comment_none.setVisibility(View.GONE);
            String s = ticketUsedInfoBean.getContent();
            if (StringUtils.isEmpty(s)) {
                ll_comment_has.setVisibility(View.GONE);
                tv_comment_has_line.setVisibility(View.GONE);
                tv_comment_has.setText("");
                tv_comment_has.setVisibility(View.VISIBLE);
            } else {
                if (s.indexOf("#") == -1) {//不包含#代表只有评论信息，没有标签信息
                    ll_comment_has.setVisibility(View.GONE);
                    tv_comment_has_line.setVisibility(View.GONE);
                    tv_comment_has.setText(s);
                    tv_comment_has.setVisibility(View.VISIBLE);
                    showCommentImages(ticketUsedInfoBean, false);
                } else {
                    if (s.substring(s.length() - 1, s.length()).equals("#")) {//标签信息是#结尾，说明无评论文字
                        // The tags are collected into contentTags and then shown as checked,
                        // disabled boxes.
                        String[] sArray = s.split("#");
                        for (int i = 0; i < sArray.length; i++) {
                            // Only array indexes below 10 are kept; in the "#A##B#" layout the
                            // tags sit at odd indexes, so at most five tags (indexes 1, 3, 5, 7
                            // and 9) appear.
                            if (sArray[i].toString().length() != 0 && i < 10) {
                                contentTags.add(sArray[i].toString());
                            }
                        }
                        addTagCheckBoxes(breakLayout_has, contentTags, false, null);
                        ll_comment_has.setVisibility(View.VISIBLE);
                        tv_comment_has_line.setVisibility(View.GONE);
                        tv_comment_has.setVisibility(View.GONE);
                        showCommentImages(ticketUsedInfoBean, false);
                    } else {//只截取最后一个符号#后的字符作为评论文字
                        String[] sArray = s.split("#");
                        for (int i = 0; i < sArray.length; i++) {
                            // The last element is the free text, and reaching it ends the loop.
                            if (i == sArray.length - 1) {// 截取最后一个字符
                                tv_comment_has.setText(sArray[i]);
                                break;
                            }
                            if (sArray[i].toString().length() != 0 && i < 10) {
                                contentTags.add(sArray[i].toString());
                            }
                        }
                        addTagCheckBoxes(breakLayout_has, contentTags, false, null);
                        ll_comment_has.setVisibility(View.VISIBLE);
                        tv_comment_has_line.setVisibility(View.VISIBLE);
                        tv_comment_has.setVisibility(View.VISIBLE);
                        showCommentImages(ticketUsedInfoBean, false);

                        // The tip is hidden only in this case, where there are both tags and text.
                        tip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows up to three pictures from the bean's image list. With editable true, the slot after
     * the last picture is revealed as the next add target, and the URLs are copied into picUrl1 to
     * picUrl3 so they are sent again; with false, only filled slots show.
     */
    public void showCommentImages(TicketUsedInfoBean useInfo, boolean editable) {
        // With no pictures, the row stays visible for adding when editable is true and is hidden
        // otherwise.
        if (useInfo.getCommentImageList() == null || useInfo.getCommentImageList().length == 0) {
            if (editable) {
                ll_pic.setVisibility(View.VISIBLE);
            } else {
                ll_pic.setVisibility(View.GONE);
            }
        } else {
            ll_pic.setVisibility(View.VISIBLE);
            ImageLoader.loadImageSized(pic_1,useInfo.getCommentImageList()[0], "1","");
                // Example with one picture and editable true: pic_1 shows the picture, pic_2 shows
                // its add icon, and pic_3 is hidden.
                if (editable) {
                    picUrl1 = useInfo.getCommentImageList()[0];
                    pic_2.setVisibility(View.VISIBLE);
                } else {
                    pic_2.setVisibility(View.GONE);
                }
                // pic_3 starts hidden, and the checks below reveal it once a second picture
                // exists.
                pic_3.setVisibility(View.GONE);
                if (useInfo.getCommentImageList().length > 1) {
                    pic_2.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(pic_2, useInfo.getCommentImageList()[1],"1","");
                        if (editable) {
                            picUrl2 = useInfo.getCommentImageList()[1];
                            pic_3.setVisibility(View.VISIBLE);
                            tip.setVisibility(View.GONE);
                        } else {
                            pic_3.setVisibility(View.GONE);
                        }
                }
                // Elements beyond the third are never shown.
                if (useInfo.getCommentImageList().length > 2) {
                    pic_3.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageSized(pic_3, useInfo.getCommentImageList()[2],"1","");
                        if (editable) {
                            picUrl3 = useInfo.getCommentImageList()[2];
                        }
                }
        }
    }

    private void bindRatingListener() {//星星评分
        // Ratings of 4 and up bring the positive tags and lower ones the negative tags; values at
        // or under 1 are forced to 1, so a rating of 0 becomes 1.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating >= 4) {
                this.rating = rating;
                showTags(true, null);
            } else {
                if (rating <= 1) {
                    ratingBar.setRating(1);
                    this.rating = 1;
                } else {
                    this.rating = rating;
                }
                showTags(false, null);
            }
            // The label shows this.rating, the value after the lower limit is applied, not the raw
            // listener argument.
            tv_fen.setText(this.rating + "分");
        });
    }

    /**
     * Makes breakLayout visible and swaps in the requested tag set only when lowRating says the
     * other set is loaded. A swap clears selectedTags, so ticks made in the other set are lost;
     * sArray, when given, marks the matching tags as ticked.
     */
    private void showTags(boolean highRating, String[] sArray) {//显示星级下的文字标签
        breakLayout.setVisibility(View.VISIBLE);
        if (highRating) {
            if (!lowRating) {
                lowRating = true;
                selectedTags.clear();
                breakLayout.removeAllViews();
                addTagCheckBoxes(breakLayout, positiveTags, true, sArray);
            }
        } else {
            if (lowRating) {
                lowRating = false;
                selectedTags.clear();
                breakLayout.removeAllViews();
                addTagCheckBoxes(breakLayout, negativeTags, true, sArray);
            }
        }
    }

    /**
     * Inflates one CheckBox per tag into layout. With canClick false every box is checked and
     * disabled; otherwise a box whose text equals an element of tagArray is checked and recorded
     * in selectedTags.
     */
    private void addTagCheckBoxes(LineBreakLayout layout, ArrayList<String> tags, boolean canClick, String[] tagArray) {//动态添加checkbox
        for (int i = 0; i < tags.size(); i++) {
            CheckBox cb = (CheckBox) inflater.inflate(R.layout.store_comment_text, null);
            cb.setText(tags.get(i));
            if (!canClick) {
                cb.setChecked(true);
                cb.setEnabled(false);
            } else {
                if (tagArray != null) {
                    for (String s : tagArray) {
                        if (tags.get(i).equals(s)) {
                            // setChecked runs before the listener is attached below, so this tag
                            // is added to selectedTags only here and not a second time by the
                            // listener.
                            cb.setChecked(true);
                            selectedTags.add(s);
                            break;
                        }
                    }
                }
            }
            // Keeps selectedTags in step with the box: ticking appends the text, and unticking
            // removes the first matching entry.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (canClick) {
                    if (isChecked) {
                        selectedTags.add(buttonView.getText().toString());
                    } else {
                        for (int j = 0; j < selectedTags.size(); j++) {
                            if (selectedTags.get(j).equals(buttonView.getText().toString())) {
                                selectedTags.remove(j);
                                break;
                            }
                        }
                    }
                }
            });
            layout.addView(cb);
        }
    }

    @Override
    protected void onDestroy() {// 退出页面的时候保存数据
        // Auto-saves through request 30005 while the form is still editable and holds a store id
        // above zero; submitComment sends nothing when there are no tags and no text.
        if (entId > 0 && editable) {
            submitComment(30005);
        }
        super.onDestroy();
    }

    /**
     * The request id passed as what, 30004 for a manual submit and 30005 for the auto-save, comes
     * back to onResult2 with the reply.
     */
    private void submitComment(int what) {
        String s = et_comment.getText().toString().trim();
        // Over 300 characters after trimming, nothing is sent; for example, 305 characters gives a
        // toast naming 5 extra.
        if (s.length() > 300) {
            showToast("哎呀，评论字数超了" + (s.length() - 300) + "个");
            if (what == 30004) {// 恢复提交按钮
                btn_go.setText("保存");
                btn_go.setClickable(true);
            }
            return;
        }
        // The tags are written first, each wrapped as "#tag#", and the free text is appended last.
        // This is the format the parsers in showSavedComment and showUsedInfo expect.
        String commentStr = "";
        // Example: ticking A and then B with the text "ok" gives "#A##B#ok".
        for (int i = 0; i < selectedTags.size(); i++) {
            commentStr += "#" + selectedTags.get(i) + "#";
        }
        if (!StringUtils.isEmpty(s)) {
            commentStr += s;
        }
        // The auto-save sends nothing when both the tags and the text are empty, while a manual
        // submit still sends.
        if (what == 30005 && StringUtils.isEmpty(commentStr)) {
            return;
        }

        // Pictures are joined with commas only while the slots are filled in order: picUrl2 is
        // read only if picUrl1 is set, and picUrl3 only if picUrl2 is, so slots 1 and 3 alone send
        // just the first URL.
        String commentImgs = "";
        if(!StringUtils.isEmpty(picUrl1)){
            commentImgs = commentImgs + picUrl1;
            if(!StringUtils.isEmpty(picUrl2)){
                commentImgs = commentImgs + "," + picUrl2;
                if(!StringUtils.isEmpty(picUrl3)){
                    commentImgs = commentImgs + "," + picUrl3;
                }
            }
        }

        // The star is sent as the float's text, so 4 becomes "4.0".
        App.getApiClient().postJson(this, "https://apiv8.carwash.example/api/user/@submitUserComment", what, null, gson.toJson(SortedParams.buildSortedMap(
                "entId", entId + "", "content", commentStr, "action", action, "star", rating + "", "couponId", orderId, "images", commentImgs, "serviceId", serviceId + "")));
    }

    @Override
    public void onResult2(int requestId, Object... arrayOfObject) {
        // Dismissing the loading dialog is guarded so that a failure here cannot stop the reply
        // from being handled.
        try{
            dismissLoading();
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            switch (requestId) {
                // After a manual submit the button is always restored; on code 1, editable goes
                // false before finish so onDestroy does not save again, and a TaggedMessage 30006
                // is posted on EventBus.
                case 30004://星级评价结果
                    btn_go.setText("保存");
                    btn_go.setClickable(true);
                    try {
                        String err = (String) arrayOfObject[0];
                        if (err.length() == 0) {
                            ComJsonModel json = (ComJsonModel) arrayOfObject[1];
                            Toast.makeText(getApplicationContext(), json.getMsg(), Toast.LENGTH_SHORT).show();
                            if (json.getCode() == 1) {
                                editable = false;
                                EventBus.getDefault().post(new TaggedMessage(30006));//发通知刷新
                                finish();
                            }
                        } else
                            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "保存失败" + requestId, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The auto-save request is sent from onDestroy, so its errors are ignored; success
                // posts the same 30006 message.
                case 30005://自动评论结果
                    try {
                        String err = (String) arrayOfObject[0];
                        if (err.length() == 0) {
                            ComJsonModel json = (ComJsonModel) arrayOfObject[1];
                            if (json.getCode() == 1) {
                                EventBus.getDefault().post(new TaggedMessage(30006));//发通知刷新
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 30007:
                    // A fresh bean is always marked canComment, and a star of -1 becomes 5; an
                    // error, empty data or parse failure gives default values, including an entId
                    // of 0, which also turns off the auto-save.
                    ticketUsedInfoBean = new TicketUsedInfoBean();
                    try{
                        String err = (String) arrayOfObject[0];
                        if(err.length()==0){
                            ComJsonModel json = (ComJsonModel) arrayOfObject[1];
                            Gson gson = new Gson();
                            // Writing the data back to JSON and parsing it again turns it into a
                            // SubmitUserSpecialBean.
                            SubmitUserSpecialBean specialBean = gson.fromJson(gson.toJson(json.getData()), SubmitUserSpecialBean.class);
                            if (specialBean != null) {
                                if(!StringUtils.isEmpty(specialBean.getImages())){
                                    // The images string is comma-separated, the same format that
                                    // submitComment sends.
                                    ticketUsedInfoBean.setCommentImageList(specialBean.getImages().split(","));
                                }
                                if(specialBean.getStar()==-1){
                                    ticketUsedInfoBean.setStar(5);
                                }else{
                                    ticketUsedInfoBean.setStar(specialBean.getStar());
                                }
                                ticketUsedInfoBean.setEntId(specialBean.getEntId());
                                ticketUsedInfoBean.setServiceId(specialBean.getServiceId());
                                ticketUsedInfoBean.setContent(specialBean.getContent());
                                ticketUsedInfoBean.setCanComment(true);
                            } else {
                                fillDefaultUsedInfo(ticketUsedInfoBean);
                            }
                        }else{
                            fillDefaultUsedInfo(ticketUsedInfoBean);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        fillDefaultUsedInfo(ticketUsedInfoBean);
                    }
                    entId = ticketUsedInfoBean.getEntId();
                    serviceId = ticketUsedInfoBean.getServiceId();
                    showSavedComment();
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Defaults used when there is no draft: empty content, editable, 5 stars and ids of 0.
     */
    public void fillDefaultUsedInfo(TicketUsedInfoBean useInfo) {
        useInfo.setContent("");
        useInfo.setCanComment(true);
        useInfo.setEntId(0);
        useInfo.setServiceId(0);
        useInfo.setStar(5);
    }


    /**
     * When editable, this picks a picture for slot 1 through the upload route; when read-only, it
     * opens the gallery at index 0 if at least one picture exists.
     */
    @OnClick(R.id.pic_1)
    void pic_1Clicked(){
        if(editable){
            picIndex = 1;
            openUploadPicker();
        }else{
            if(ticketUsedInfoBean.getCommentImageList() != null && ticketUsedInfoBean.getCommentImageList().length > 0){
                ARouter.getInstance().build("/store/gallery", "m_shop").withObject("imgUrls", ticketUsedInfoBean.getCommentImageList()).withInt("position",0).navigation();
            }
        }
    }
    @OnClick(R.id.pic_2)
    void pic_2Clicked(){
        // Works like pic_1Clicked for slot 2, opening the gallery at index 1 when at least two
        // pictures exist.
        if(editable){
            picIndex = 2;
            openUploadPicker();
        }else{
            if(ticketUsedInfoBean.getCommentImageList() != null && ticketUsedInfoBean.getCommentImageList().length > 1){
                ARouter.getInstance().build("/store/gallery", "m_shop").withObject("imgUrls", ticketUsedInfoBean.getCommentImageList()).withInt("position",1).navigation();
            }
        }
    }
    @OnClick(R.id.pic_3)
    void pic_3Clicked(){
        // Slot 3; this gallery jump also sets a fade transition and navigates from this activity.
        if(editable){
            picIndex = 3;
            openUploadPicker();
        }else{
            if(ticketUsedInfoBean.getCommentImageList() != null && ticketUsedInfoBean.getCommentImageList().length > 2){
                ARouter.getInstance().build("/store/gallery", "m_shop").withObject("imgUrls", ticketUsedInfoBean.getCommentImageList()).withInt("position",2).withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come).navigation(this);
            }
        }
    }

    /**
     * The result arrives later as an UploadEvent that carries uploadType and the space name.
     */
    private void openUploadPicker() {
        ARouter.getInstance().build("/util/upload_select", "m_tool").withString("type", uploadType).withString("spaceName", uploadSpaceName).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadEvent event) {
        if (event != null && event.getType().equals(uploadType)) {
            LogUtil.debug(TAG, event.getResponse());
            try{
                JSONObject jObj = new JSONObject(event.getResponse());
                int code = jObj.getInt("code");
                String url = jObj.getString("url");
                // The full URL joins the returned space name and path, and it is built before the
                // code is checked.
                String picUrl = "http://" + event.getSpaceName() + "-upy.carwash.example" + url;
                LogUtil.debug(TAG, picUrl);
                // On code 200 the slot's URL is stored and the next slot is revealed, so the slots
                // fill in order.
                if(code==200){
                    Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                    switch (picIndex) {
                        case 1:
                            picUrl1 = picUrl;
                            ImageLoader.loadImageSized(pic_1, picUrl,"1","");
                            pic_2.setVisibility(View.VISIBLE);
                            tip.setVisibility(View.GONE);
                            break;
                        case 2:
                            picUrl2 = picUrl;
                            ImageLoader.loadImageSized(pic_2, picUrl,"1","");
                            pic_3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            picUrl3 = picUrl;
                            ImageLoader.loadImageSized(pic_3, picUrl,"1","");
                            break;
                    }
                }else{
                    // On failure the raw response is shown when there is one, and a fixed message
                    // otherwise.
                    if(!StringUtils.isEmpty(event.getResponse())){
                        Toast.makeText(getApplicationContext(), event.getResponse(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                    dismissLoading();
                }
            }catch(JSONException e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        }
    }

    @Override
    protected int getStatusBarMode() {
        // Mode 1: a transparent status bar drawn over this dialog-style page.
        return 1;
    }
}
