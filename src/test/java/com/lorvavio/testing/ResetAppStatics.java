/*
 * Resets static state left behind by an earlier test in the same sandbox. It covers ARouter, its
 * interceptor service, MMKV, FileProvider and ButterKnife's click debouncer. Each class is looked
 * up by name, and a flag is set or a map is cleared in place through reflection. All steps share
 * one try block, so the first class or field that cannot be found skips the resets after it and
 * fails setup with an IllegalStateException carrying the cause.
 */
package com.lorvavio.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps app and library classes loaded from one test to the next (same sandbox), so
 * their static state survives: ARouter would skip init in every later test and keep the first
 * test's Application as its context. Robolectric calls this plugin before it creates each test's
 * Application, so App.onCreate's ARouter.init runs for real every time. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class ResetAppStatics implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    try {
      // ARouter and _ARouter each keep a static hasInit of their own, so both are cleared.
      for (String name : new String[] {
          "com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        Field hasInit = Class.forName(name).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // The target is null because the field is static; setAccessible above lets the write
        // through whatever the field's access modifier is.
        hasInit.setBoolean(null, false);
      }
      LogisticsCenter.suspend(); // empties ARouter's route tables; the next init fills them again
      // the interceptor service loads the emptied interceptors again only when it waits for them
      Field interceptorsLoaded = Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl")
          .getDeclaredField("interceptorHasInit");
      interceptorsLoaded.setAccessible(true);
      interceptorsLoaded.setBoolean(null, false);
      // the MMKV stand-in keeps its stores by id: each test's Application opens them afresh
      Field stores = Class.forName("com.tencent.mmkv.MMKV").getDeclaredField("stores");
      stores.setAccessible(true);
      ((java.util.Map<?, ?>) stores.get(null)).clear();
      // FileProvider keeps each authority's roots (the folders of the test that first asked)
      Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
      roots.setAccessible(true);
      ((java.util.Map<?, ?>) roots.get(null)).clear();
      // ButterKnife's click debouncer: a test's last click leaves it off until a looper turn that
      // the next test never runs, which would drop that test's first click
      Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
      debounce.setAccessible(true);
      // Set to true outright instead of waiting for the looper turn that would turn it back on.
      debounce.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      // Any failed lookup or access in the block ends here, not only ARouter's.
      throw new IllegalStateException("ARouter internals changed", e);
    }
  }
}
