/*
 * Gives the router its interceptor classes keyed by priority. ARouter runs interceptors in
 * ascending priority, so the login interceptor at 9 runs before the log interceptor at 999.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.lorvavio.cdd.router.interceptor.CddLogInterceptor;
import com.lorvavio.cdd.router.interceptor.CddLoginInterceptor;

import java.util.Map;

// Interceptor index, keyed by each @Interceptor's priority.
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // A map holds only one class per priority, so a new interceptor needs a priority not already
    // used here.
    interceptors.put(9, CddLoginInterceptor.class);
    interceptors.put(999, CddLogInterceptor.class);
  }
}
