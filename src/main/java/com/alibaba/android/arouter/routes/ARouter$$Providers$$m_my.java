/*
 * Indexes MyServiceImpl under the name of the MyService interface, so code can get the provider by
 * that interface without knowing its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorvavio.cdd.module.MyServiceImpl;

import java.util.Map;

// Provider index of the "m_my" group: lets navigation(MyService.class) find its route.
public class ARouter$$Providers$$m_my implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path starts with /service but the group is m_my, so the route resolves through the m_my
    // table and not the service group's.
    providers.put("com.lorvavio.cdd.router.module.MyService", RouteMeta.build(RouteType.PROVIDER, MyServiceImpl.class, "/service/my", "m_my", null, -1, -2147483648));
  }
}
