/*
 * Shows a user's ticket and voucher packages. Each time the screen resumes, it starts the loading
 * animation and requests the package data, and onResult2 turns the reply for request code 20101
 * into two lists of item views with counts and "more" links. Coupon and voucher events received on
 * the main thread are routed by their fields to other ARouter pages or to routeUrl. The header
 * buttons open the full lists or a purchase page, and the error view lets the user retry the same
 * request.
 */
package com.lorvavio.cdd.ui.bao;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.bao.event.CouponEvent;
import com.lorvavio.cdd.ui.bao.event.VoucherEvent;
import com.lorvavio.cdd.ui.bao.widget.BaoTicketItem;
import com.lorvavio.cdd.ui.bao.widget.BaoVoucherItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.BaoBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bao/main", group = "m_my", extras = 1)
public class BaoView extends AbsBackView implements ApiCallback {
  @BindView(R2.id.title_bar)
  TitleBar title_bar;

  @BindView(R2.id.empty_error_view)
  EmptyErrorView empty_error_view;

  @BindView(R2.id.cdd_run)
  CddRun cdd_run;

  @BindView(R2.id.ticket_left)
  TextView ticket_left;

  @BindView(R2.id.voucher_left)
  TextView voucher_left;

  @BindView(R2.id.ticket_body)
  LinearLayout ticket_body;

  @BindView(R2.id.voucher_body)
  LinearLayout voucher_body;

  @BindView(R2.id.ticket_more)
  TextView ticket_more;

  @BindView(R2.id.voucher_more)
  TextView voucher_more;

  @BindView(R2.id.ticket_empty)
  LinearLayout ticket_empty;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bao);
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    title_bar.setTitleText("卡券包");

    empty_error_view.setConfig("空", R.drawable.icon_voucher_error, null, "数据获取失败",
        R.drawable.icon_voucher_error, "");
    // Retry restarts the animation and repeats the same request; onResult2 stops the animation
    // whatever the outcome.
    empty_error_view.setOnErrorClickListener(v -> {
      cdd_run.startAnimation();
      loadData();
    });
  }

  @Override
  protected void onResume() {
    // Loading here rather than in onCreate refreshes both lists each time the screen returns to
    // the foreground. It also covers the first display, since onResume follows onCreate.
    super.onResume();
    cdd_run.startAnimation();
    loadData();
  }

  private void loadData() {
    // Asks for page 0 with page size 3, including history. The reply comes back through onResult2
    // tagged with code 20101, the only code that method handles.
    App.getApiClient().get(this, "https://api.example/api/payment/@getTicketPackageForAppByUserId", 20101,
        SortedParams.buildSortedMap("pageIndex", "0", "pageSize", "3", "forApp", "1", "history", "true"));
  }

  @Override
  public void onResult2(int result, Object... data) {
    // Stopping the animation is wrapped so that a failure there cannot skip handling the reply.
    try {
      cdd_run.stopAnimation();
    } catch (Exception e) {
      e.printStackTrace();
    }
    String msg = (String) data[0];
    if (result == 20101) {
      try {
        if (msg.length() == 0) {
          ComJsonModel res = (ComJsonModel) data[1];
          Gson gson = new Gson();
          BaoBean info = gson.fromJson(gson.toJson(res.getData()), BaoBean.class);
          if (info == null) {
            showToast("数据获取失败20101,请退出重试");
            empty_error_view.showError();
          } else {
            // A missing section, a zero count or a null list all show the empty placeholder with a
            // zero count and clear old rows, so a reload never leaves stale items.
            if(info.getUserTicketData() == null || info.getUserTicketData().getCount() == 0 || info.getUserTicketData().getList() == null){
              ticket_empty.setVisibility(View.VISIBLE);
              ticket_left.setText("（0张可用）");
              ticket_body.removeAllViews();
              ticket_more.setVisibility(View.GONE);
            }else {
              ticket_empty.setVisibility(View.GONE);
              ticket_left.setText("（" + info.getUserTicketData().getCount() + "张可用）");
              // Old rows are removed before new ones are added because onResume reloads on every
              // return and would otherwise append duplicates.
              ticket_body.removeAllViews();

              for(int i=0;i<info.getUserTicketData().getList().size();i++){
                BaoTicketItem ticketItem = new BaoTicketItem(this);
                ticketItem.bindCoupon(this, info.getUserTicketData().getList().get(i),mmkv.decodeBool("is_spring"));
                ticket_body.addView(ticketItem);
              }
              // The header uses count, not the list size. With count 5 it shows 5 and the more
              // link appears; with count 3 the link is hidden.
              if(info.getUserTicketData().getCount() > 3){
                ticket_more.setVisibility(View.VISIBLE);
              }else{
                ticket_more.setVisibility(View.GONE);
              }
            }
            // Vouchers follow the same rules as tickets, except that no empty placeholder is
            // toggled.
            if(info.getInsteadTicketData() == null || info.getInsteadTicketData().getCount() == 0 || info.getInsteadTicketData().getList() == null){
              voucher_left.setText("（0张可用）");
              voucher_body.removeAllViews();
              voucher_more.setVisibility(View.GONE);
            }else {
              voucher_left.setText("（" + info.getInsteadTicketData().getCount() + "张可用）");
              voucher_body.removeAllViews();
              for(int i=0;i<info.getInsteadTicketData().getList().size();i++){
                BaoVoucherItem voucherItem = new BaoVoucherItem(this);
                voucherItem.bindVoucher(this, info.getInsteadTicketData().getList().get(i));
                voucher_body.addView(voucherItem);
              }

              if(info.getInsteadTicketData().getCount() > 3){
                voucher_more.setVisibility(View.VISIBLE);
              }else{
                voucher_more.setVisibility(View.GONE);
              }
            }

          }
        } else {
          showToast(msg);
          empty_error_view.showError();
        }
      } catch (Exception e) {
        showToast("数据获取失败20101,请返回重试");
        empty_error_view.showError();
      }
    }
  }

  @OnClick(R2.id.btn_ticket_all)
  void btn_ticket_allClicked(){
    ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
  }

  @OnClick(R2.id.ticket_more)
  void ticket_moreClicked(){
    ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
  }

  @OnClick(R2.id.ticket_buy)
  void ticket_buyClicked() {
    // The route depends only on whether the banner list for model 108 is null or empty: an empty
    // list goes to /setting/self_clean, otherwise the route is /home/main2_yangmao.
    ArrayList<BannerBean> bannerBeans = getBannersByModel(108);
    if (bannerBeans == null || bannerBeans.size() == 0) {
      ARouter.getInstance().build("/setting/self_clean", "m_shop").navigation();
    } else {
      ARouter.getInstance().build("/home/main2_yangmao", "m_main").navigation();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CouponEvent couponEvent) {
    // Checks run in a fixed order and each match returns. The is_spring flag blocks everything
    // with a toast, then a non-empty link goes to routeUrl, then packages open the ticket list,
    // and only after that does the state pick the page.
    if (couponEvent != null && couponEvent.getCoupon() != null) {
      if (mmkv.decodeBool("is_spring")) {
        showToast("春节暂停服务，请谅解");
        return;
      }
      if (!StringUtils.isEmpty(couponEvent.getCoupon().getLink())) {
        routeUrl(couponEvent.getCoupon().getLink(), "");
        return;
      }
      if (couponEvent.getCoupon().getIsPackage()) {
        ARouter.getInstance().build("/ticket/list", "m_my")
            .withString("serviceid", couponEvent.getCoupon().getTicketId())
            .withString("title", couponEvent.getCoupon().getName())
            .navigation();
        return;
      }
      // States other than -1 to 3 do nothing. State 0 parses the ticket id with Integer.valueOf,
      // which throws NumberFormatException for a non-numeric id.
      switch (couponEvent.getCoupon().getState()) {
        case -1:
          if (!StringUtils.isEmpty(couponEvent.getCoupon().getLink())) {
            routeUrl(couponEvent.getCoupon().getLink(), "");
          }
          break;
        case 0:
          ARouter.getInstance().build("/ticket/code", "m_my")
              .withInt("couponID", Integer.valueOf(couponEvent.getCoupon().getTicketId()))
              .withBoolean("IsForceCoord", couponEvent.getCoupon().getIsForceCoord())
              .navigation();

          break;
        case 1:
          ARouter.getInstance().build("/ticket/detail2", "m_my")
              .withString("orderId", couponEvent.getCoupon().getTicketId())
              .navigation();
          break;
        case 2:
          showToast("券已失效");
          break;
        case 3:
          showToast("该券未到有效期");
          break;
      }

    }
  }

  @OnClick(R2.id.btn_voucher_all)
  void btn_voucher_allClicked(){
    ARouter.getInstance().build("/voucher/unuse", "m_my").navigation();
  }

  @OnClick(R2.id.voucher_more)
  void voucher_moreClicked(){
    ARouter.getInstance().build("/voucher/unuse", "m_my").navigation();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(VoucherEvent voucherEvent) {
    // Vouchers without a link are ignored, and unlike the coupon handler, the is_spring flag is
    // not consulted here.
    if (voucherEvent != null && voucherEvent.getVoucher()!=null) {
      if (!StringUtils.isEmpty(voucherEvent.getVoucher().getLink())) {
        // link code "62001" opens the special gas page instead of a URL
        if(voucherEvent.getVoucher().getLink().equals("62001")){
          ARouter.getInstance().build("/gas/main", "m_more")
              .withBoolean("isSpecial", true)
              .withString("id",voucherEvent.getVoucher().getId()+"")
              .navigation();
        }else {
          routeUrl(voucherEvent.getVoucher().getLink(), "");
        }
      }
    }
  }
}
