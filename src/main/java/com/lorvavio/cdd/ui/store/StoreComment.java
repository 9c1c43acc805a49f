/*
 * Activity screen where a user rates a store, ticks preset tags, writes text and attaches up to
 * three uploaded pictures, then submits them all as one comment. The rating bar's listener swaps
 * between the positive and negative tag sets, and each tag checkbox keeps selectedTags in step
 * with its checked state. Tapping a picture slot records its index and opens an upload picker
 * route; the UploadEvent that comes back writes into that slot's URL. The send button joins tags,
 * text and URLs into one JSON post, and onResult2 handles the reply, closing the screen on
 * success.
 */
package com.lorvavio.cdd.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.R;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/store/comment", group = "m_shop", extras = 1)
public class StoreComment extends AbsBackView implements ApiCallback {
	private static final String logTag = StoreComment.class.getSimpleName();
	@BindView(com.lorvavio.cdd.shop.R.id.btn_send)
	Button btn_send;
	@BindView(com.lorvavio.cdd.shop.R.id.et_comment)
	EditText et_comment;
	@BindView(com.lorvavio.cdd.shop.R.id.breakLayout)
	LineBreakLayout breakLayout;
	@BindView(2131493343)
	SimpleDraweeView pic_1;
	@BindView(2131493344)
	SimpleDraweeView pic_2;
	@BindView(2131493345)
	SimpleDraweeView pic_3;
	@BindView(2131493369)
	RatingBar ratingBar;
	@BindView(2131493485)
	ImageView tip;
	@BindView(2131493559)
	TextView tv_score;
	/**
	 * Shown and sent as the star value; stays 5.0 until the rating bar reports a change.
	 */
	private float score = 5.0f;
	private final String[] positiveTags = new String[] { "服务很认真，很仔细", "服务热情", "环境挺好", "店铺很大" };
	private final String[] negativeTags = new String[] { "清洗不干净", "服务态度差", "排队时间长", "环境差", "店面小" };
	/**
	 * Holds only tags from the set on screen, because every swap of sets clears it; its order is
	 * the order in which boxes were ticked.
	 */
	private final ArrayList<String> selectedTags = new ArrayList<String>();
	@BindView(2131493495)
	TitleBar title_bar;
	/**
	 * Lets the rating listener rebuild the tag layout only when the rating crosses into the other
	 * set.
	 */
	private boolean showingPositiveTags = true;
	/**
	 * Filled by the generated injector from the extras "entID", "serviceid" and "couponID".
	 */
	@Autowired
	String entId = "";
	@Autowired
	int serviceId = 0;
	@Autowired
	String couponId = "";
	/**
	 * Only 1 to 3 match a case in the upload handler; at 0 a successful upload result is stored
	 * nowhere.
	 */
	private int selectedPicIndex = 0;// 当前操作的图片索引
	private String picUrl1 = "";
	private String picUrl2 = "";
	private String picUrl3 = "";
	/**
	 * Both are passed to the picker; uploadType filters incoming UploadEvents to this screen, and
	 * the space name returned in the event forms the picture host.
	 */
	private String uploadSpaceName = "cddcomment-pic";
	private String uploadType = "StoreComment_upload";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lorvavio.cdd.shop.R.layout.store_comment);
		ButterKnife.bind(this);
		// Injection runs before initCommentForm and the log line, so both see the extras' values
		// rather than the defaults.
		ARouter.getInstance().inject(this);
		ActivityUtils.init(this);
		LogUtil.debug(logTag, "entID:" + entId);
		initCommentForm();
	}

	private void initCommentForm() {
		title_bar.setTitleText("发布评论");
		showingPositiveTags = true;
		showPositiveTags();
		ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
			// A rating of 0 or 0.5 is pushed back up to 1.0, and the score follows it, so the
			// lowest possible star value is 1.0.
			if (rating <= 1.0) {
				ratingBar.setRating(1.0f);
				score = 1.0f;
				tv_score.setText(score + "分");
				if (showingPositiveTags) {
					selectedTags.clear();
					showNegativeTags();
					showingPositiveTags = false;
				}
			} else if (rating >= 4) {
				score = rating;
				tv_score.setText(score + "分");
				if (!showingPositiveTags) {
					selectedTags.clear();
					showPositiveTags();
					showingPositiveTags = true;
				}
			} else {
				score = rating;
				tv_score.setText(score + "分");
				if (showingPositiveTags) {
					selectedTags.clear();
					showNegativeTags();
					showingPositiveTags = false;
				}
			}

		});
		tv_score.setText(score + "分");

		ImageLoader.loadImage(pic_1, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.icon_pic_add);
		ImageLoader.loadImage(pic_2, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.icon_pic_add);
		ImageLoader.loadImage(pic_3, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.icon_pic_add);
	}

	private void showPositiveTags() {
		breakLayout.removeAllViews();
		for (int i = 0; i < positiveTags.length; i++) {
			// Boxes are ticked from selectedTags before their listener is attached, so restoring a
			// tick does not add the tag a second time.
			CheckBox cb = (CheckBox) inflater.inflate(com.lorvavio.cdd.shop.R.layout.store_comment_text, null);
			cb.setText(positiveTags[i]);
			for (String selected : selectedTags) {
				if (selected.equals(positiveTags[i])) {
					cb.setChecked(true);
				}
			}
			cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
				if (isChecked) {
					selectedTags.add(compoundButton.getText().toString());
				} else {
					// Unticking removes only the first entry with equal text.
					for (int si = 0; si < selectedTags.size(); si++) {
						String selected = selectedTags.get(si);
						if (selected.equals(compoundButton.getText().toString())) {
							selectedTags.remove(si);
							break;
						}
					}
				}
			});
			breakLayout.addView(cb);
		}
	}

	/**
	 * Mirrors showPositiveTags with the negative texts.
	 */
	private void showNegativeTags() {
		breakLayout.removeAllViews();
		for (int i = 0; i < negativeTags.length; i++) {
			CheckBox cb = (CheckBox) inflater.inflate(com.lorvavio.cdd.shop.R.layout.store_comment_text, null);
			cb.setText(negativeTags[i]);
			for (String selected : selectedTags) {
				if (selected.equals(negativeTags[i])) {
					cb.setChecked(true);
				}
			}
			cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
				if (isChecked) {
					selectedTags.add(compoundButton.getText().toString());
				} else {
					for (int si = 0; si < selectedTags.size(); si++) {
						String selected = selectedTags.get(si);
						if (selected.equals(compoundButton.getText().toString())) {
							selectedTags.remove(si);
							break;
						}
					}
				}
			});
			breakLayout.addView(cb);
		}
	}

	@OnClick(2131492983)
	void btn_sendClicked() {
		String content = et_comment.getText().toString().trim();
		// Measured after trimming; 305 characters gives a toast reporting 5 over, and nothing is
		// sent.
		if (content.length() > 300) {
			showToast("哎呀，评论字数超了" + (content.length() - 300) + "个");
			return;
		}
		String tags = "";
		for (int i = 0; i < selectedTags.size(); i++) {
			// Each tag is wrapped in its own pair of hashes, so tags "A" and "B" with text "ok"
			// become "#A##B#ok".
			tags += "#" + selectedTags.get(i) + "#";
		}
		if (!StringUtils.isEmpty(content)) {
			tags += content;
		}
		// 依次取出已上传的图片地址，以逗号分割
		String images = "";
		// URLs are only taken in slot order: an empty first slot sends no images at all, and slot
		// 3 counts only when slots 1 and 2 are filled.
		if (!StringUtils.isEmpty(picUrl1)) {
			images += picUrl1;
			if (!StringUtils.isEmpty(picUrl2)) {
				images += "," + picUrl2;
				if (!StringUtils.isEmpty(picUrl3)) {
					images += "," + picUrl3;
				}
			}
		}
		// The button stays disabled until onResult2 sees task 50006 come back.
		btn_send.setText("提交中");
		btn_send.setClickable(false);
		// Parameters go through SortedParams before serializing; star is the score as text, for
		// example "4.5", and task id 50006 ties the reply to this request.
		App.getApiClient().postJson(this, "https://apiv8.carservice.example/api/user/@submitUserComment", 50006, null, gson.toJson(SortedParams.buildSortedMap("entId", entId, "content", tags, "action", "0", "star", "" + score, "couponId", couponId, "images", images, "serviceId", serviceId + "")));
	}


	@Override
	public void onResult2(int taskId, Object... result) {
		// The button is restored before the reply is checked, so it comes back whether the post
		// succeeded or failed.
		if (taskId == 50006) {
			btn_send.setText("提交评论");
			btn_send.setClickable(true);
		}
		try {
			dismissLoading();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		if (taskId == 50006) {
			try {
				// result[0] is an error message that is empty when the request went through, and
				// result[1] is the parsed reply.
				String errorMsg = (String) result[0];
				if (errorMsg.length() == 0) {
					ComJsonModel json = (ComJsonModel) result[1];
					if (json == null) {
						showToast("数据获取失败50006,请返回重试");
					} else {
						// Only code 1 counts as success; it posts tagged message 200003 before the
						// screen closes.
						if (json.getCode() == 1) {
							showToast("评论成功");
							EventBus.getDefault().post(new TaggedMessage(200003));
							finish();
						} else {
							showToast(json.getMsg());
						}
					}
				} else {
					showToast(errorMsg);
				}
			} catch (Exception e) {
				// Also covers a result array that is too short or holds unexpected types.
				showToast("数据获取失败50006,请返回重试");
			}
		}
	}

	@OnClick(2131493343)
	void pic_1Clicked() {
		// The slot number tells the upload handler which URL field and view to fill.
		selectedPicIndex = 1;
		openUploadPicker();
	}

	@OnClick(2131493344)
	void pic_2Clicked() {
		selectedPicIndex = 2;
		openUploadPicker();
	}

	@OnClick(2131493345)
	void pic_3Clicked() {
		selectedPicIndex = 3;
		openUploadPicker();
	}

	private void openUploadPicker() {
		ARouter.getInstance().build("/util/upload_select", "m_tool").withString("type", uploadType).withString("spaceName", uploadSpaceName).navigation();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UploadEvent event) {
		// Events from other screens' uploads carry a different type and are ignored.
		if (event != null && event.getType().equals(uploadType)) {
			LogUtil.debug(logTag, event.getResponse());
			try {
				JSONObject json = new JSONObject(event.getResponse());
				int code = json.getInt("code");
				String url = json.getString("url");
				String fullUrl = "http://" + event.getSpaceName() + "-upy.carservice.example" + url;
				LogUtil.debug(logTag, fullUrl);
				if (code == 200) {
					showToast("上传成功");
					// Filling slot 1 reveals slot 2 and hides the tip, and filling slot 2 reveals
					// slot 3, so pictures are added in order.
					switch (selectedPicIndex) {
					case 1:
						picUrl1 = fullUrl;
						ImageLoader.loadImageSized(pic_1, fullUrl, "1", "");
						pic_2.setVisibility(View.VISIBLE);
						tip.setVisibility(View.GONE);
						break;
					case 2:
						picUrl2 = fullUrl;
						ImageLoader.loadImageSized(pic_2, fullUrl, "1", "");
						pic_3.setVisibility(View.VISIBLE);
						break;
					case 3:
						picUrl3 = fullUrl;
						ImageLoader.loadImageSized(pic_3, fullUrl, "1", "");
						break;
					}
				} else {
					// On a non-200 code the raw response text is shown as the message when it is
					// not empty.
					if (!StringUtils.isEmpty(event.getResponse())) {
						showToast(event.getResponse());
					} else {
						showToast("上传失败，请重试");
					}
					dismissLoading();
				}
			} catch (JSONException e) {
				// A response without a numeric code or a url field lands here and is treated as a
				// failed upload.
				ThrowableExtension.printStackTrace(e);
				showToast("上传失败，请重试");
				dismissLoading();
			}
		}
	}
}
