/*
 * Carries one CouponList through the EventBus. BaoTicketItem posts a new one each time a coupon
 * row body is tapped.
 */
package com.lorvavio.cdd.ui.bao.event;

import com.lorvavio.common.webapi.bean.CouponList;

public class CouponEvent {

    private CouponList coupon;

    public CouponEvent(CouponList coupon) {
        this.coupon = coupon;
    }

    public CouponList getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponList coupon) {
        this.coupon = coupon;
    }
}
