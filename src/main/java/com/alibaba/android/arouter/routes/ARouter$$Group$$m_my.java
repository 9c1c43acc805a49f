/*
 * Registers the twenty-nine routes of group "m_my" into the router's path-to-metadata map,
 * covering bank card, car manager, profile, settings, ticket, vip and voucher screens plus one
 * service. Three entries are fragments, MyServiceImpl is a provider, and the rest are activities.
 * Many routes carry extras 1, which sets them apart from those left at the Integer.MIN_VALUE
 * default. "m_my" matches none of the path prefixes, so navigation must name the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.module.MyServiceImpl;
import com.lorvavio.cdd.ui.bank.BankCard;
import com.lorvavio.cdd.ui.bank.BankCardCancel;
import com.lorvavio.cdd.ui.bao.BaoView;
import com.lorvavio.cdd.ui.carmanager.CarManager2;
import com.lorvavio.cdd.ui.carmanager.CarManagerChat;
import com.lorvavio.cdd.ui.carmanager.CarManagerDiary;
import com.lorvavio.cdd.ui.carmanager.CarManagerModel;
import com.lorvavio.cdd.ui.carmanager.CarManagerRemind;
import com.lorvavio.cdd.ui.my.Deliver;
import com.lorvavio.cdd.ui.my.DeliverAdd;
import com.lorvavio.cdd.ui.my.LicenseEdit;
import com.lorvavio.cdd.ui.my.My2;
import com.lorvavio.cdd.ui.my.MyCar2;
import com.lorvavio.cdd.ui.my.MyCarList;
import com.lorvavio.cdd.ui.my.MyInfo;
import com.lorvavio.cdd.ui.setting.Setting;
import com.lorvavio.cdd.ui.setting.Setting2;
import com.lorvavio.cdd.ui.ticket.TicketCode;
import com.lorvavio.cdd.ui.ticket.TicketCodeInfo;
import com.lorvavio.cdd.ui.ticket.TicketComment;
import com.lorvavio.cdd.ui.ticket.TicketDetail2;
import com.lorvavio.cdd.ui.ticket.TicketList;
import com.lorvavio.cdd.ui.ticket.TicketTab;
import com.lorvavio.cdd.ui.ticket.TicketUnuse;
import com.lorvavio.cdd.ui.vip.Vip;
import com.lorvavio.cdd.ui.voucher.MyVoucherGas;
import com.lorvavio.cdd.ui.voucher.MyVoucherTab;
import com.lorvavio.cdd.ui.voucher.MyVoucherUnuse;

import java.util.HashMap;
import java.util.Map;

// Route table for the "m_my" group.
public class ARouter$$Group$$m_my implements IRouteGroup {
  /**
   * The order of puts has no effect on lookup because entries are keyed by path. Keys only need to
   * be unique, otherwise a later put replaces an earlier one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // BankCardCancel takes cardInfo with code 10, the same code payInfoBean and bannerBean use.
    // Its extras stay at the default, while "/bankcard/list" uses 1.
    atlas.put("/bankcard/cancel", RouteMeta.build(RouteType.ACTIVITY, BankCardCancel.class, "/bankcard/cancel", "m_my", new HashMap<String, Integer>() {{put("cardInfo", 10); }}, -1, -2147483648));
    atlas.put("/bankcard/list", RouteMeta.build(RouteType.ACTIVITY, BankCard.class, "/bankcard/list", "m_my", null, -1, 1));
    atlas.put("/bao/main", RouteMeta.build(RouteType.ACTIVITY, BaoView.class, "/bao/main", "m_my", null, -1, 1));
    atlas.put("/carmanager/chat", RouteMeta.build(RouteType.ACTIVITY, CarManagerChat.class, "/carmanager/chat", "m_my", new HashMap<String, Integer>() {{put("toUserID", 8); }}, -1, 1));
    atlas.put("/carmanager/diary", RouteMeta.build(RouteType.ACTIVITY, CarManagerDiary.class, "/carmanager/diary", "m_my", new HashMap<String, Integer>() {{put("type", 3); }}, -1, 1));
    atlas.put("/carmanager/main2", RouteMeta.build(RouteType.FRAGMENT, CarManager2.class, "/carmanager/main2", "m_my", null, -1, -2147483648));
    // CarManagerModel mixes codes: plateno uses 8, while type and carid share 3. A caller must
    // pass carid as the same kind of value as type, not as plateno's kind.
    atlas.put("/carmanager/model", RouteMeta.build(RouteType.ACTIVITY, CarManagerModel.class, "/carmanager/model", "m_my", new HashMap<String, Integer>() {{put("plateno", 8); put("type", 3); put("carid", 3); }}, -1, 1));
    atlas.put("/carmanager/remind", RouteMeta.build(RouteType.ACTIVITY, CarManagerRemind.class, "/carmanager/remind", "m_my", null, -1, 1));
    atlas.put("/my/car_edit", RouteMeta.build(RouteType.ACTIVITY, MyCar2.class, "/my/car_edit", "m_my", new HashMap<String, Integer>() {{put("carId", 3); }}, -1, 1));
    atlas.put("/my/car_list", RouteMeta.build(RouteType.ACTIVITY, MyCarList.class, "/my/car_list", "m_my", null, -1, 1));
    atlas.put("/my/deliver", RouteMeta.build(RouteType.ACTIVITY, Deliver.class, "/my/deliver", "m_my", null, -1, 1));
    // DeliverAdd has the largest parameter map in this group, with eight keys. Here select and id
    // share code 3, while the name, phone and address fields use 8. The key proivnce must keep
    // this exact spelling, since matching is by name.
    atlas.put("/my/deliver_add", RouteMeta.build(RouteType.ACTIVITY, DeliverAdd.class, "/my/deliver_add", "m_my", new HashMap<String, Integer>() {{put("select", 3); put("address", 8); put("proivnce", 8); put("phone", 8); put("city", 8); put("name", 8); put("id", 3); put("title", 8); }}, -1, 1));
    atlas.put("/my/info", RouteMeta.build(RouteType.ACTIVITY, MyInfo.class, "/my/info", "m_my", null, -1, 1));
    atlas.put("/my/license", RouteMeta.build(RouteType.ACTIVITY, LicenseEdit.class, "/my/license", "m_my", null, -1, 1));
    atlas.put("/my/main2", RouteMeta.build(RouteType.FRAGMENT, My2.class, "/my/main2", "m_my", null, -1, -2147483648));
    // MyServiceImpl is a PROVIDER route, so the router resolves it to a service object rather than
    // a screen. Like the degrade provider, it declares no parameters.
    atlas.put("/service/my", RouteMeta.build(RouteType.PROVIDER, MyServiceImpl.class, "/service/my", "m_my", null, -1, -2147483648));
    atlas.put("/setting/main", RouteMeta.build(RouteType.ACTIVITY, Setting.class, "/setting/main", "m_my", null, -1, -2147483648));
    atlas.put("/setting/main2", RouteMeta.build(RouteType.ACTIVITY, Setting2.class, "/setting/main2", "m_my", null, -1, -2147483648));
    // IsForceCoord keeps its capital I, because parameter names are case-sensitive map keys.
    atlas.put("/ticket/code", RouteMeta.build(RouteType.ACTIVITY, TicketCode.class, "/ticket/code", "m_my", new HashMap<String, Integer>() {{put("IsForceCoord", 0); put("couponID", 3); }}, -1, 1));
    atlas.put("/ticket/code_info", RouteMeta.build(RouteType.ACTIVITY, TicketCodeInfo.class, "/ticket/code_info", "m_my", new HashMap<String, Integer>() {{put("info", 8); }}, -1, -2147483648));
    atlas.put("/ticket/comment", RouteMeta.build(RouteType.ACTIVITY, TicketComment.class, "/ticket/comment", "m_my", new HashMap<String, Integer>() {{put("orderId", 8); put("ticketUsedInfoBean", 10); put("action", 8); }}, -1, 1));
    // TicketDetail2 shares orderId and its code with "/pay/result" and "/ticket/comment", so one
    // order id value can be forwarded between these screens unchanged.
    atlas.put("/ticket/detail2", RouteMeta.build(RouteType.ACTIVITY, TicketDetail2.class, "/ticket/detail2", "m_my", new HashMap<String, Integer>() {{put("orderId", 8); put("isRunning", 0); put("type", 3); }}, -1, 1));
    atlas.put("/ticket/list", RouteMeta.build(RouteType.ACTIVITY, TicketList.class, "/ticket/list", "m_my", new HashMap<String, Integer>() {{put("serviceid", 8); put("title", 8); put("status", 8); }}, -1, 1));
    // "/ticket/main" and "/voucher/main" each take a single position with code 3. Their unuse
    // pages take no parameters.
    atlas.put("/ticket/main", RouteMeta.build(RouteType.ACTIVITY, TicketTab.class, "/ticket/main", "m_my", new HashMap<String, Integer>() {{put("position", 3); }}, -1, 1));
    atlas.put("/ticket/unuse", RouteMeta.build(RouteType.ACTIVITY, TicketUnuse.class, "/ticket/unuse", "m_my", null, -1, 1));
    // Vip is a fragment route with default extras, like My2 and CarManager2 above.
    atlas.put("/vip/main", RouteMeta.build(RouteType.FRAGMENT, Vip.class, "/vip/main", "m_my", null, -1, -2147483648));
    // MyVoucherGas takes four values, all with code 8. Its title and status keys use the same code
    // as those of "/ticket/list".
    atlas.put("/voucher/gas", RouteMeta.build(RouteType.ACTIVITY, MyVoucherGas.class, "/voucher/gas", "m_my", new HashMap<String, Integer>() {{put("StintItems", 8); put("title", 8); put("StintType", 8); put("status", 8); }}, -1, 1));
    atlas.put("/voucher/main", RouteMeta.build(RouteType.ACTIVITY, MyVoucherTab.class, "/voucher/main", "m_my", new HashMap<String, Integer>() {{put("position", 3); }}, -1, 1));
    atlas.put("/voucher/unuse", RouteMeta.build(RouteType.ACTIVITY, MyVoucherUnuse.class, "/voucher/unuse", "m_my", null, -1, 1));
  }
}
