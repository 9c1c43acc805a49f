/*
 * Fills the router's path-to-metadata map with the sixteen routes of group "m_main", covering
 * home, login, main, pay, web and welcome fragments and activities. Each entry is keyed by its own
 * path, so putting the same path twice would keep only the last entry. The first segment of each
 * path differs from the group name. Navigation must therefore name "m_main" explicitly instead of
 * deriving the group from the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.ui.home.Home2;
import com.lorvavio.cdd.ui.home.YangMao;
import com.lorvavio.cdd.ui.login.Binding;
import com.lorvavio.cdd.ui.login.BindingList;
import com.lorvavio.cdd.ui.login.Empty;
import com.lorvavio.cdd.ui.login.Login;
import com.lorvavio.cdd.ui.main.EmptyFragment;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.cdd.ui.pay.MyDan;
import com.lorvavio.cdd.ui.pay.PayChoose;
import com.lorvavio.cdd.ui.pay.PayModel;
import com.lorvavio.cdd.ui.pay.PayResult;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.cdd.ui.welcome.WelcomeAd;
import com.lorvavio.cdd.ui.welcome.WelcomePage;

import java.util.HashMap;
import java.util.Map;

// Route table for the "m_main" group.
public class ARouter$$Group$$m_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes without parameters pass null for the parameter-type map. Every entry uses priority
    // -1. The last argument is either Integer.MIN_VALUE, which matches the route annotation's
    // default extras, or 1 for routes given an explicit extras value.
    atlas.put("/home/main2", RouteMeta.build(RouteType.FRAGMENT, Home2.class, "/home/main2", "m_main", null, -1, -2147483648));
    atlas.put("/home/main2_yangmao", RouteMeta.build(RouteType.ACTIVITY, YangMao.class, "/home/main2_yangmao", "m_main", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass filled in its initializer. Keys are
    // injectable parameter names and values are type codes. Here access_token, unionid and openid
    // share one code, while hasBind and type share another.
    atlas.put("/login/binding", RouteMeta.build(RouteType.ACTIVITY, Binding.class, "/login/binding", "m_main", new HashMap<String, Integer>() {{put("access_token", 8); put("hasLink", 0); put("unionid", 8); put("hasBind", 3); put("openid", 8); put("type", 3); }}, -1, -2147483648));
    // This route and the others whose extras are 1, such as the pay screens below, carry a value
    // that interceptors can read from the RouteMeta. The remaining routes keep the default.
    atlas.put("/login/bindinglist", RouteMeta.build(RouteType.ACTIVITY, BindingList.class, "/login/bindinglist", "m_main", null, -1, 1));
    atlas.put("/login/empty", RouteMeta.build(RouteType.ACTIVITY, Empty.class, "/login/empty", "m_main", null, -1, 1));
    atlas.put("/login/main", RouteMeta.build(RouteType.ACTIVITY, Login.class, "/login/main", "m_main", new HashMap<String, Integer>() {{put("login_bundle", 9); put("come_from", 8); put("autoRun", 3); put("login_path", 8); put("login_group", 8); }}, -1, -2147483648));
    // EmptyFragment and Home2 are FRAGMENT routes, so navigating to them yields a fragment
    // instance rather than starting an activity.
    atlas.put("/main/empty", RouteMeta.build(RouteType.FRAGMENT, EmptyFragment.class, "/main/empty", "m_main", null, -1, -2147483648));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, Main.class, "/main/main", "m_main", null, -1, -2147483648));
    atlas.put("/pay/choose", RouteMeta.build(RouteType.ACTIVITY, PayChoose.class, "/pay/choose", "m_main", new HashMap<String, Integer>() {{put("payInfoBean", 10); put("id", 8); put("type", 3); }}, -1, 1));
    // PayModel declares fifteen parameters. Only type uses a different code from the rest, so
    // every other value must be supplied as one and the same kind when the postcard is built.
    atlas.put("/pay/main", RouteMeta.build(RouteType.ACTIVITY, PayModel.class, "/pay/main", "m_main", new HashMap<String, Integer>() {{put("myTicketId", 8); put("entid", 8); put("num", 8); put("memo", 8); put("type", 3); put("title", 8); put("requestfrom", 8); put("activityId", 8); put("memo2", 8); put("activityChannelId", 8); put("tip", 8); put("billprice", 8); put("serviceid", 8); put("mi", 8); put("category", 8); }}, -1, 1));
    atlas.put("/pay/mydan", RouteMeta.build(RouteType.ACTIVITY, MyDan.class, "/pay/mydan", "m_main", null, -1, -2147483648));
    atlas.put("/pay/result", RouteMeta.build(RouteType.ACTIVITY, PayResult.class, "/pay/result", "m_main", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, 1));
    // CddBrowser's isRunning and homeLocation share code 0, which is a different type from
    // fromType's code 3.
    atlas.put("/web/main", RouteMeta.build(RouteType.ACTIVITY, CddBrowser.class, "/web/main", "m_main", new HashMap<String, Integer>() {{put("fromType", 3); put("isRunning", 0); put("homeLocation", 0); put("shareSource", 8); put("defaultUrl", 8); }}, -1, -2147483648));
    atlas.put("/welcome/ad", RouteMeta.build(RouteType.ACTIVITY, WelcomeAd.class, "/welcome/ad", "m_main", new HashMap<String, Integer>() {{put("bannerBean", 10); }}, -1, -2147483648));
    atlas.put("/welcome/main", RouteMeta.build(RouteType.ACTIVITY, Welcome.class, "/welcome/main", "m_main", null, -1, -2147483648));
    atlas.put("/welcome/page", RouteMeta.build(RouteType.ACTIVITY, WelcomePage.class, "/welcome/page", "m_main", null, -1, -2147483648));
  }
}
