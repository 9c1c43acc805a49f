/*
 * Shows a store's intro text, up to three honor images with titles, and up to five worker rows.
 * Each section is hidden, or replaced by a placeholder, when its data is missing. The constructors
 * inflate the layout and cache the child views in initView. After that, bindData fills everything
 * and can be called again, because it resets slot visibility and clears the worker container
 * before refilling it. Tapping an honor image calls openGallery, which routes to a gallery with
 * every honor URL and the tapped index.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployeesList;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailHonors;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

public class StroeDetail2Info extends LinearLayout {

    /**
     * Kept so bindData can create worker rows with it and openGallery can navigate with it.
     */
    private Context     context           = null;
	private StroeDetail2ItemTitle infoTitle;
	private TextView infoText;
	private LinearLayout emptyView;
	private StroeDetail2ItemTitle honorTitle;
	private LinearLayout honorBody;
	private LinearLayout honorItem1;
	private LinearLayout honorItem2;
	private LinearLayout honorItem3;
	private SimpleDraweeView honorImg1;
	private SimpleDraweeView honorImg2;
	private SimpleDraweeView honorImg3;
	private TextView honorText1;
	private TextView honorText2;
	private TextView honorText3;
	private StroeDetail2ItemTitle workerTitle;
	private LinearLayout workerContainer;
	private View lastEmpty;
    /**
     * Calls the superclass constructor directly so initView inflates the layout only once.
     */
    public StroeDetail2Info(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2Info(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2Info(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail2_info, this);
        this.context = context;

		infoTitle = (StroeDetail2ItemTitle)findViewById(R.id.title_info);
		infoText = (TextView)findViewById(R.id.info_tv);
		emptyView = (LinearLayout)findViewById(R.id.empty);
		honorTitle = (StroeDetail2ItemTitle)findViewById(R.id.title_honor);
		honorBody = (LinearLayout)findViewById(R.id.honor_body);
		honorItem1 = (LinearLayout)findViewById(R.id.honor_item1);
		honorItem2 = (LinearLayout)findViewById(R.id.honor_item2);
		honorItem3 = (LinearLayout)findViewById(R.id.honor_item3);
		honorImg1 = (SimpleDraweeView)findViewById(R.id.honor_img1);
		honorImg2 = (SimpleDraweeView)findViewById(R.id.honor_img2);
		honorImg3 = (SimpleDraweeView)findViewById(R.id.honor_img3);
		honorText1 = (TextView)findViewById(R.id.honor_tv1);
		honorText2 = (TextView)findViewById(R.id.honor_tv2);
		honorText3 = (TextView)findViewById(R.id.honor_tv3);
		workerTitle = (StroeDetail2ItemTitle)findViewById(R.id.title_worker);
		workerContainer = (LinearLayout)findViewById(R.id.ll_worker);
		lastEmpty = findViewById(R.id.last_empty);
		// Types 5, 6 and 7 select the fixed header texts. Each header's click also posts an
		// EventBus message carrying its type.
		infoTitle.setUI(5);
		honorTitle.setUI(6);
		workerTitle.setUI(7);

    }
    
    public void bindData(String info, ArrayList<StoreDetailHonors> honors, ArrayList<StoreDetailEmployeesList> workers){
    	// Text is shown only when StringUtils.isEmpty rejects info. Otherwise the empty
    	// placeholder takes the text view's place.
    	if(!StringUtils.isEmpty(info)){
			infoText.setVisibility(View.VISIBLE);
			infoText.setText(info);
			emptyView.setVisibility(View.GONE);
		}else{
			infoText.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

		if(honors != null && honors.size() >0){
			honorTitle.setVisibility(View.VISIBLE);
			honorBody.setVisibility(View.VISIBLE);
			honorItem2.setVisibility(VISIBLE);
			honorItem3.setVisibility(VISIBLE);
			// Only sizes 1 and 2 have their own cases, so any list of 3 or more falls into
			// default, which reads the first three. With 5 honors, slots show items 0 to 2, but
			// the gallery still receives all 5 URLs.
			switch (honors.size()){
				case 1:
					// Slots 2 and 3 are made INVISIBLE, not GONE, so slot 1 keeps its width. They
					// are set back to VISIBLE before the switch, so rebinding with more honors
					// shows them again.
					honorItem2.setVisibility(INVISIBLE);
					honorItem3.setVisibility(INVISIBLE);
					// The thumbnail URL is the honor image with "_W400H280" appended. openGallery
					// passes the URLs without this suffix.
					honorImg1.setImageURI(Uri.parse(honors.get(0).getImg()+ "_W400H280"));
					honorText1.setText(honors.get(0).getTitle());
					// The lambda captures this bind's honors list. Rebinding replaces the
					// listener, so a tap always uses the latest list.
					honorImg1.setOnClickListener(v -> {
                        openGallery(honors, 0);
                    });
					break;
				case 2:
					// With two honors only slot 3 is hidden. Slots 1 and 2 keep their widths.
					honorItem3.setVisibility(INVISIBLE);
					honorImg1.setImageURI(Uri.parse(honors.get(0).getImg()+ "_W400H280"));
					honorImg2.setImageURI(Uri.parse(honors.get(1).getImg()+ "_W400H280"));
					honorText1.setText(honors.get(0).getTitle());
					honorText2.setText(honors.get(1).getTitle());
					honorImg1.setOnClickListener(v -> {
                        openGallery(honors, 0);
                    });
					honorImg2.setOnClickListener(v -> {
                        openGallery(honors, 1);
                    });
					break;
				default:
					honorImg1.setImageURI(Uri.parse(honors.get(0).getImg()+ "_W400H280"));
					honorImg2.setImageURI(Uri.parse(honors.get(1).getImg()+ "_W400H280"));
					honorImg3.setImageURI(Uri.parse(honors.get(2).getImg()+ "_W400H280"));
					honorText1.setText(honors.get(0).getTitle());
					honorText2.setText(honors.get(1).getTitle());
					honorText3.setText(honors.get(2).getTitle());
					honorImg1.setOnClickListener(v -> {
                        openGallery(honors, 0);
                    });
					honorImg2.setOnClickListener(v -> {
                        openGallery(honors, 1);
                    });
					honorImg3.setOnClickListener(v -> {
                        openGallery(honors, 2);
                    });
					break;
			}
		}else{
			// Without honors the title and body are hidden. The slot images, texts and listeners
			// from an earlier bind stay set but out of view.
			honorTitle.setVisibility(View.GONE);
			honorBody.setVisibility(View.GONE);
		}

		// Cleared before the null/size check so a rebind never duplicates rows and an empty list
		// leaves no old rows behind.
		workerContainer.removeAllViews();
		if(workers != null && workers.size() >0){
			workerTitle.setVisibility(View.VISIBLE);
			// The trailing spacer is shown only when there are no workers.
			lastEmpty.setVisibility(View.GONE);
			for(int i=0; i<workers.size(); i++){
			    // The loop stops at index 5. For 8 workers, rows are added for indices 0 to 4.
			    if(i >= 5){ //最多显示五个技师
			        break;
                }
				// Each row is built from the context stored in initView and filled before being
				// added.
				StroeDetail2InfoWorker iw = new StroeDetail2InfoWorker(context);
				iw.setData(workers.get(i));
				workerContainer.addView(iw);
			}
		}else{
			workerTitle.setVisibility(View.GONE);
			lastEmpty.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * 查看大图
	 */
	public void openGallery(ArrayList<StoreDetailHonors> list, int pos){
        try {
            // Collects every honor's raw image URL in list order, so pos indexes the tapped image
            // in the array.
            String[] urls = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                urls[i] = list.get(i).getImg();
            }
            // Opens the "/store/gallery" route in group "m_shop" with the URL array and start
            // position, using fade animations and this view's context.
            ARouter.getInstance().build("/store/gallery", "m_shop").withObject("imgUrls", urls).withInt("position",pos).withTransition(com.lorvavio.cdd.main.R.anim.activity_fade_in_come, com.lorvavio.cdd.main.R.anim.activity_fade_out_come).navigation(context);
        }catch (Exception e){
            // Any exception while building the array or navigating is printed instead of escaping
            // the click listener.
            ThrowableExtension.printStackTrace(e);
        }
	}

}
