/*
 * Carries one VoucherListBean as an EventBus message. BaoVoucherItem posts a new instance each
 * time a voucher row body is tapped.
 */
package com.lorvavio.cdd.ui.bao.event;

import com.lorvavio.common.webapi.bean.newbean.VoucherListBean;

public class VoucherEvent {

    private VoucherListBean voucher;

    public VoucherEvent(VoucherListBean voucher) {
        this.voucher = voucher;
    }

    public VoucherListBean getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherListBean voucher) {
        this.voucher = voucher;
    }
}
