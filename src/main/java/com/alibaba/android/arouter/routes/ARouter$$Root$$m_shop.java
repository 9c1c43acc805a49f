/*
 * Adds the m_shop group to the router's root map, linking it to the table that holds the sixteen
 * self and store screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Route root for the "m_shop" group, in the shape arouter-compiler generates: ARouter.init finds it
// by its name and loads the group's table on the first navigation into it.
public class ARouter$$Root$$m_shop implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the "m_shop" string that every entry of that table passes to
    // RouteMeta.build.
    routes.put("m_shop", ARouter$$Group$$m_shop.class);
  }
}
