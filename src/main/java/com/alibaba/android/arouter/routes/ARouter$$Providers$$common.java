/*
 * Indexes the app's degrade service by interface name, so the router can find the /common/degrade
 * provider when a lookup is made by DegradeService instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorvavio.cdd.router.degrade.CddDegradeService;

import java.util.Map;

// Provider index of the "common" group: lets navigation(DegradeService.class) find its route.
public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the fully qualified interface name written out as a string. If the interface name
    // changes and this key does not, lookups by that interface no longer find CddDegradeService.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, CddDegradeService.class, "/common/degrade", "common", null, -1, -2147483648));
  }
}
