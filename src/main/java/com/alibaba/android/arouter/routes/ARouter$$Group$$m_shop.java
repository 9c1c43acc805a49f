/*
 * Registers the sixteen routes of the m_shop group so the router can turn each path into its
 * activity class and read the extras that screen declares. Each entry carries the path twice, once
 * as the map key and once inside the RouteMeta, along with the group name, a map from extra name
 * to its type code, a priority and an extras flag. The router fills atlas with these entries the
 * first time any m_shop path is used; the root class for the group points the router to this
 * table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.ui.self.SelfClean;
import com.lorvavio.cdd.ui.self.SelfCom;
import com.lorvavio.cdd.ui.self.SelfCosmetology;
import com.lorvavio.cdd.ui.self.SelfHelp;
import com.lorvavio.cdd.ui.self.SelfMap;
import com.lorvavio.cdd.ui.self.SelfSearch;
import com.lorvavio.cdd.ui.store.StoreComment;
import com.lorvavio.cdd.ui.store.StoreCommentTab;
import com.lorvavio.cdd.ui.store.StoreDetail2;
import com.lorvavio.cdd.ui.store.StoreDetail2Activity;
import com.lorvavio.cdd.ui.store.StoreDetail2Card;
import com.lorvavio.cdd.ui.store.StoreDetail2Workers;
import com.lorvavio.cdd.ui.store.StoreGallery;
import com.lorvavio.cdd.ui.store.StoreRank;
import com.lorvavio.cdd.ui.store.StoreServiceDetail;
import com.lorvavio.cdd.ui.store.StoreServiceTab;

import java.util.HashMap;
import java.util.Map;

// Route table for the "m_shop" group, written in the shape arouter-compiler generates from the
// @Route annotations of the group's screens (paramsType: 0 boolean, 3 int, 8 String, 10 object).
public class ARouter$$Group$$m_shop implements IRouteGroup {
  /**
   * Adds entries to the map the router passes in. Paths act as keys, so two entries with the same
   * path would leave only the later one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means this screen declares no extras. The last two arguments, priority -1
    // and extras -2147483648 (Integer.MIN_VALUE), appear on every entry here except
    // /store/comment.
    atlas.put("/setting/self_clean", RouteMeta.build(RouteType.ACTIVITY, SelfClean.class, "/setting/self_clean", "m_shop", null, -1, -2147483648));
    // Extra names are matched exactly: this screen uses keyWord, while /setting/self_search uses
    // keyword. A caller must use each screen's own spelling.
    atlas.put("/setting/self_com", RouteMeta.build(RouteType.ACTIVITY, SelfCom.class, "/setting/self_com", "m_shop", new HashMap<String, Integer>() {{put("title", 8); put("keyWord", 8); put("type", 3); put("ticketid", 3); }}, -1, -2147483648));
    atlas.put("/setting/self_cosmetology", RouteMeta.build(RouteType.ACTIVITY, SelfCosmetology.class, "/setting/self_cosmetology", "m_shop", new HashMap<String, Integer>() {{put("type", 3); put("detail", 8); put("isFreeClean", 3); put("title", 8); put("emptyInfo", 8); }}, -1, -2147483648));
    atlas.put("/setting/self_help", RouteMeta.build(RouteType.ACTIVITY, SelfHelp.class, "/setting/self_help", "m_shop", new HashMap<String, Integer>() {{put("ticketIdForV8", 3); put("serviceId", 8); }}, -1, -2147483648));
    // The types are mixed here: isFromStoreDetail is a boolean, defaultPoiResult is an object and
    // fromType is an int.
    atlas.put("/setting/self_map", RouteMeta.build(RouteType.ACTIVITY, SelfMap.class, "/setting/self_map", "m_shop", new HashMap<String, Integer>() {{put("isFromStoreDetail", 0); put("defaultPoiResult", 10); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/setting/self_search", RouteMeta.build(RouteType.ACTIVITY, SelfSearch.class, "/setting/self_search", "m_shop", new HashMap<String, Integer>() {{put("keyword", 8); put("isFreeClean", 3); put("fromType", 3); }}, -1, -2147483648));
    // /store/activity, /store/card and /store/worker all declare the single object extra
    // storeDetail, so the same store detail object can be passed to each of them.
    atlas.put("/store/activity", RouteMeta.build(RouteType.ACTIVITY, StoreDetail2Activity.class, "/store/activity", "m_shop", new HashMap<String, Integer>() {{put("storeDetail", 10); }}, -1, -2147483648));
    atlas.put("/store/card", RouteMeta.build(RouteType.ACTIVITY, StoreDetail2Card.class, "/store/card", "m_shop", new HashMap<String, Integer>() {{put("storeDetail", 10); }}, -1, -2147483648));
    // extras is 1 here, not Integer.MIN_VALUE. That is the same value MyInfo's @Route sets, and
    // MyInfo's doc says it requires login. This screen also uses the spelling entID, with entID as
    // a String.
    atlas.put("/store/comment", RouteMeta.build(RouteType.ACTIVITY, StoreComment.class, "/store/comment", "m_shop", new HashMap<String, Integer>() {{put("entID", 8); put("serviceid", 3); put("couponID", 8); }}, -1, 1));
    // In this entry entId is an int (3), but /store/main and /store/service_tab declare entId as a
    // String (8). The caller has to put the type each screen expects.
    atlas.put("/store/comment_tab", RouteMeta.build(RouteType.ACTIVITY, StoreCommentTab.class, "/store/comment_tab", "m_shop", new HashMap<String, Integer>() {{put("entId", 3); put("serviceId", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/store/gallery", RouteMeta.build(RouteType.ACTIVITY, StoreGallery.class, "/store/gallery", "m_shop", new HashMap<String, Integer>() {{put("imgUrls", 10); put("position", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/store/main", RouteMeta.build(RouteType.ACTIVITY, StoreDetail2.class, "/store/main", "m_shop", new HashMap<String, Integer>() {{put("entId", 8); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/store/rank", RouteMeta.build(RouteType.ACTIVITY, StoreRank.class, "/store/rank", "m_shop", new HashMap<String, Integer>() {{put("rankType", 3); }}, -1, -2147483648));
    atlas.put("/store/service_detail", RouteMeta.build(RouteType.ACTIVITY, StoreServiceDetail.class, "/store/service_detail", "m_shop", new HashMap<String, Integer>() {{put("serviceId", 3); }}, -1, -2147483648));
    // This is the widest entry, with six extras: two strings, two ints, and two lists passed as
    // objects (dataList, nameList).
    atlas.put("/store/service_tab", RouteMeta.build(RouteType.ACTIVITY, StoreServiceTab.class, "/store/service_tab", "m_shop", new HashMap<String, Integer>() {{put("title", 8); put("id", 3); put("serviceId", 3); put("entId", 8); put("dataList", 10); put("nameList", 10); }}, -1, -2147483648));
    atlas.put("/store/worker", RouteMeta.build(RouteType.ACTIVITY, StoreDetail2Workers.class, "/store/worker", "m_shop", new HashMap<String, Integer>() {{put("storeDetail", 10); }}, -1, -2147483648));
  }
}
