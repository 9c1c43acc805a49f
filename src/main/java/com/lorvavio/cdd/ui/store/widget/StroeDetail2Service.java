/*
 * Builds the services section. It shows up to six business-type tags as disabled, unchecked
 * checkboxes, then up to five service rows, with an empty placeholder when the service list is
 * null. A pay button routes to a payment screen for the given entId. initView inflates the layout,
 * keeps the inflater for creating tags, and sets the header to type 3.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceList;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBusiness;
import com.lorvavio.util.UrlConfig;

import java.util.ArrayList;

public class StroeDetail2Service extends LinearLayout {

    private Context     context           = null;
	private StroeDetail2ItemTitle title;
	private RelativeLayout typeLayout;
	private LineBreakLayout breakLayout;
	private LinearLayout bodyLayout;
	private LinearLayout emptyView;
	private View emptyLine;
	private LinearLayout payButton;
	/**
	 * Kept after initView because bindData inflates one tag view per business type.
	 */
	private LayoutInflater inflater = null;

    /**
     * Calls the base constructor directly and runs initView once, so the layout is
     * inflated once.
     */
    public StroeDetail2Service(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2Service(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2Service(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.store_detail2_service, this);
        this.context = context;

		title = (StroeDetail2ItemTitle)findViewById(R.id.title);
		typeLayout = (RelativeLayout)findViewById(R.id.ll_type);
		breakLayout = (LineBreakLayout)findViewById(R.id.breakLayout);
		bodyLayout = (LinearLayout)findViewById(R.id.ll_body);
		emptyView = (LinearLayout)findViewById(R.id.empty);
		emptyLine = findViewById(R.id.empty_line);
		payButton = (LinearLayout)findViewById(R.id.btn_pay);

		title.setUI(3);

    }
    
    public void bindData(ArrayList<StoreServiceList> services, ArrayList<StoreDetailBusiness> businesses, final String entId){

    	// 服务类型
		if(businesses != null && businesses.size() > 0){
			typeLayout.setVisibility(View.VISIBLE);
			// The tags are cleared only in this branch. When businesses is null or empty, old tags
			// stay in breakLayout, but typeLayout is hidden.
			breakLayout.removeAllViews();
			for(int i=0; i<businesses.size(); i++){
			    // At most six tags are added. For 9 business types, only the first 6 appear.
			    if(i >= 6){
			        break;
                }
				// The tag is inflated without a parent and attached to the LineBreakLayout by
				// addView below.
				CheckBox type = (CheckBox) inflater.inflate(R.layout.store_comment_text, null);
				type.setText(businesses.get(i).getTitle());
				type.setTextSize(11);
				type.setChecked(false);
				// Unchecked and disabled, so the tag only displays the title and cannot be
				// toggled.
				type.setEnabled(false);
				breakLayout.addView(type);
			}
		}else{
			typeLayout.setVisibility(View.GONE);
		}
		// 服务列表
		bodyLayout.removeAllViews();
		// Only null shows the placeholder. An empty but non-null list hides the placeholder and
		// adds no rows.
		if(services == null){
			emptyView.setVisibility(View.VISIBLE);
			emptyLine.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
			emptyLine.setVisibility(GONE);
			for(int i=0; i < services.size(); i++){
			    // At most five rows are added. For 7 services, indices 0 to 4 are shown.
			    if(i >= 5){  //最多显示5个
			        break;
                }
				StroeDetail2ServiceItem item = new StroeDetail2ServiceItem(context);
				item.setData(services.get(i));
				bodyLayout.addView(item);
			}
		}

		// The listener is replaced on each bind and captures this bind's entId.
		payButton.setOnClickListener(v -> {

			UrlConfig config = new UrlConfig(context);
			// The service id defaults to one constant and switches to another when UrlConfig
			// reports URL type 3.
			String sid = "100001032";
			if(config.getCddUrlType() == 3) {
				sid = "100001052";
			}

			// Opens the "/pay/main" route in group "m_main" with type 2, a fixed title, the chosen
			// service id and the store's entId.
			ARouter.getInstance().build("/pay/main", "m_main").withInt("type",2).withString("title","商户买单").withString("serviceid",sid).withString("entid", entId).navigation();
		});
    }
}
