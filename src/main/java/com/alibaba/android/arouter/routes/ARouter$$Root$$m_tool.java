/*
 * Adds the m_tool group to the router's root map, linking it to the table of pickers, camera,
 * upload and utility screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// Route root for the "m_tool" group, in the shape arouter-compiler generates: ARouter.init finds it
// by its name and loads the group's table on the first navigation into it.
public class ARouter$$Root$$m_tool implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the "m_tool" string that every entry of that table passes to
    // RouteMeta.build.
    routes.put("m_tool", ARouter$$Group$$m_tool.class);
  }
}
