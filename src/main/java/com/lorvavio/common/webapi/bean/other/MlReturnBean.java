package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * Answer of the third-party (SSP) ad request that MlUploadBean describes. Field names follow the
 * SSP's snake_case JSON; rc 200 means an ad came back, ad_type "1" is an image ad.
 */
public class MlReturnBean implements Serializable {

	private int rc;
	private String ad_type;
	private String title;
	private String[] image_urls;
	/** Reports to call when the ad is tapped; their IT_CLK_* / IT_SCN_* placeholders take the touch points. */
	private String[] click_urls;
	/** Reports to call once the ad is shown. */
	private String[] show_urls;
	private String landing_url;

	public int getRc() {
		return rc;
	}

	public String getAd_type() {
		return ad_type;
	}

	public String getTitle() {
		return title;
	}

	public String[] getImage_urls() {
		return image_urls;
	}

	public String[] getClick_urls() {
		return click_urls;
	}

	public String[] getShow_urls() {
		return show_urls;
	}

	public String getLanding_url() {
		return landing_url;
	}
}
