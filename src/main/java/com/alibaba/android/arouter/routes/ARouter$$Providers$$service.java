/*
 * Indexes JsonServiceImpl as the app's SerializationService. The router uses that service to turn
 * object-typed extras (type 10) to and from JSON.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorvavio.cdd.router.service.JsonServiceImpl;

import java.util.Map;

// Provider index of the "service" group: lets navigation(SerializationService.class) find its route.
public class ARouter$$Providers$$service implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This is the same class and path as the /service/json entry in the service group table, so
    // lookup by path and lookup by interface reach one provider.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
