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
      for (String name : new String[] {
          "com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        Field hasInit = Class.forName(name).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
      }
      LogisticsCenter.suspend(); // empties ARouter's route tables; the next init fills them again
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter internals changed", e);
    }
  }
}
