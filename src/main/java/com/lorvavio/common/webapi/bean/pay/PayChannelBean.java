/*
 * Describes one channel entry with an int code, display fields and three int discount figures, all
 * plain properties with no arithmetic between them.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayChannelBean implements Serializable {

	private int payWay;
	private String img;
	private String name;
	/**
	 * limit, reduce and discount are independent ints that default to 0; nothing here relates them
	 * or checks their range.
	 */
	private int limit;
	private int reduce;
	private int discount;
	private boolean isRecommand = false;
	/**
	 * name and img start as null, but discountTitle and discountUrl start as empty Strings.
	 * Readers can call String methods on these two unless a setter stores null.
	 */
	private String discountTitle = "";
	private String discountUrl = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getPayWay() {
		return payWay;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getReduce() {
		return reduce;
	}

	public void setReduce(int reduce) {
		this.reduce = reduce;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	/**
	 * JavaBeans naming turns isRecommand and setRecommand into a boolean property called
	 * recommand.
	 */
	public boolean isRecommand() {
		return isRecommand;
	}

	public void setRecommand(boolean isRecommand) {
		this.isRecommand = isRecommand;
	}

	public String getDiscountTitle() {
		return discountTitle;
	}

	public void setDiscountTitle(String discountTitle) {
		this.discountTitle = discountTitle;
	}

	public String getDiscountUrl() {
		return discountUrl;
	}

	public void setDiscountUrl(String discountUrl) {
		this.discountUrl = discountUrl;
	}
	
	
	
}
