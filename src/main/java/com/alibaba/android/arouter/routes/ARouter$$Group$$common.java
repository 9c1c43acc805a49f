/*
 * Registers one provider route, "/common/degrade", backed by CddDegradeService, under group
 * "common" in the router's path-to-metadata map, with priority -1 and extras left at
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvavio.cdd.router.degrade.CddDegradeService;

import java.util.Map;

// Route table for the "common" group.
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/degrade", RouteMeta.build(RouteType.PROVIDER, CddDegradeService.class, "/common/degrade", "common", null, -1, -2147483648));
  }
}
