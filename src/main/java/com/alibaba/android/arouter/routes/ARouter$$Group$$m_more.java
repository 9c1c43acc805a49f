/*
 * Registers the ten routes of group "m_more" into the router's path-to-metadata map, covering gas,
 * nearby, news, service-point and wz screens. Discover is the only fragment route; the other nine
 * are activities. As with the other groups, "m_more" is not the first segment of any path, so
 * navigation has to give the group explicitly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.ui.gas.Gas;
import com.lorvavio.cdd.ui.gas.GasEdit;
import com.lorvavio.cdd.ui.nearby.NearByMap;
import com.lorvavio.cdd.ui.nearby.NearByText;
import com.lorvavio.cdd.ui.nearby.ServicePoint;
import com.lorvavio.cdd.ui.nearby.ServicePointMap;
import com.lorvavio.cdd.ui.news.Discover;
import com.lorvavio.cdd.ui.news.Theme;
import com.lorvavio.cdd.ui.wz.WzCarList;
import com.lorvavio.cdd.ui.wz.WzMain;

import java.util.HashMap;
import java.util.Map;

// Route table for the "m_more" group.
public class ARouter$$Group$$m_more implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // GasEdit's onlyAdd and cardInfos use different type codes, 0 and 10. Keep these codes in step
    // with the matching fields on the destination class when either changes.
    atlas.put("/gas/card", RouteMeta.build(RouteType.ACTIVITY, GasEdit.class, "/gas/card", "m_more", new HashMap<String, Integer>() {{put("onlyAdd", 0); put("cardInfos", 10); }}, -1, -2147483648));
    atlas.put("/gas/main", RouteMeta.build(RouteType.ACTIVITY, Gas.class, "/gas/main", "m_more", new HashMap<String, Integer>() {{put("isSpecial", 0); put("id", 8); }}, -1, -2147483648));
    atlas.put("/nearby/map", RouteMeta.build(RouteType.ACTIVITY, NearByMap.class, "/nearby/map", "m_more", new HashMap<String, Integer>() {{put("poiResult", 10); }}, -1, -2147483648));
    atlas.put("/nearby/text", RouteMeta.build(RouteType.ACTIVITY, NearByText.class, "/nearby/text", "m_more", new HashMap<String, Integer>() {{put("type", 3); put("mCarBrand", 10); }}, -1, -2147483648));
    atlas.put("/news/discover", RouteMeta.build(RouteType.FRAGMENT, Discover.class, "/news/discover", "m_more", null, -1, -2147483648));
    atlas.put("/news/theme", RouteMeta.build(RouteType.ACTIVITY, Theme.class, "/news/theme", "m_more", null, -1, -2147483648));
    // "/service/point" and "/service/point/map" are separate exact keys. The map holds no prefix
    // relation between them, so each is reached only by its full path.
    atlas.put("/service/point", RouteMeta.build(RouteType.ACTIVITY, ServicePoint.class, "/service/point", "m_more", null, -1, -2147483648));
    atlas.put("/service/point/map", RouteMeta.build(RouteType.ACTIVITY, ServicePointMap.class, "/service/point/map", "m_more", null, -1, -2147483648));
    // WzCarList is the only m_more route whose extras are 1 rather than Integer.MIN_VALUE. The key
    // defualtNo must stay spelled this way, because parameters are matched by name.
    atlas.put("/wz/car_list", RouteMeta.build(RouteType.ACTIVITY, WzCarList.class, "/wz/car_list", "m_more", new HashMap<String, Integer>() {{put("userCarListBean", 10); put("defualtNo", 8); }}, -1, 1));
    atlas.put("/wz/main", RouteMeta.build(RouteType.ACTIVITY, WzMain.class, "/wz/main", "m_more", new HashMap<String, Integer>() {{put("frameNo", 8); put("engineNo", 8); put("carNo", 8); put("city", 8); }}, -1, -2147483648));
  }
}
