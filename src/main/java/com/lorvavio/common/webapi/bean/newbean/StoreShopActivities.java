/*
 * Describes one shop activity through coupon text fields, a button label, a tip and an end-time
 * string. It also holds ids for the activity and its creator, and an int type. The coupon count is
 * kept as a String, not a number, so it carries whatever text the producer sets and needs parsing
 * before any arithmetic.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * Unlike most beans here, it has no class comment, and its accessors follow no field order.
 */
public class StoreShopActivities implements Serializable {
	private String CouponCount;
	private String CouponTitle;
    private String Button;
	private String CouponSummary;
	private int ActivityId;
	private int CreateUserId;
	private String Tip;
    private String TicketEndTime;
    /**
     * A plain int with no named constants here; it reads 0 when never set.
     */
    private int Type;
    public int getType() {
        return Type;
    }
    public void setType(int type) {
        Type = type;
    }
	public String getCouponCount() {
		return CouponCount;
	}
	public void setCouponCount(String couponCount) {
		CouponCount = couponCount;
	}
	public String getCouponTitle() {
		return CouponTitle;
	}
	public void setCouponTitle(String couponTitle) {
		CouponTitle = couponTitle;
	}
	public String getCouponSummary() {
		return CouponSummary;
	}
	public void setCouponSummary(String couponSummary) {
		CouponSummary = couponSummary;
	}
	public String getButton() {
		return Button;
	}
	public void setButton(String button) {
		Button = button;
	}
	public int getActivityId() {
		return ActivityId;
	}
	public void setActivityId(int activityId) {
		ActivityId = activityId;
	}
	public int getCreateUserId() {
		return CreateUserId;
	}
	public void setCreateUserId(int createUserId) {
		CreateUserId = createUserId;
	}
	public String getTip() {
		return Tip;
	}
	public void setTip(String tip) {
		Tip = tip;
	}
	public String getTicketEndTime() {
		return TicketEndTime;
	}
	public void setTicketEndTime(String ticketEndTime) {
		TicketEndTime = ticketEndTime;
	}

}
