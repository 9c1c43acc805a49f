package com.lorvavio.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way a launcher would: the Application from the manifest, then the
 * activity with the MAIN/LAUNCHER intent filter (or -Dlaunch.activity=CLASS). Saves
 * target/screens/launch-0.png and prints the view tree. -Dlaunch.click=id1,id2 clicks views by
 * id name; each activity started by a click is launched in turn and saved as launch-N.png.
 * The backend stand-in runs meanwhile, seeded from -Dbackend.data=FILE (else the example data
 * file); each screen is saved once its calls are answered, and the calls are printed at the end.
 *
 * <p>Run: mvn -q test -Dtest=Launch [-Dlaunch.activity=...] [-Dlaunch.click=btn_go] [-Dbackend.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    Intent intent;
    String activityName = System.getProperty("launch.activity", "");
    if (activityName.isEmpty()) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
      activityName = found.get(0).activityInfo.name;
      intent = main;
    } else {
      intent = new Intent();
    }
    intent.setClassName(app, activityName);
    Activity activity = start(intent);
    backend.settle();
    File png = Screens.save(activity, "launch-0");
    System.out.println("activity: " + activityName + "\nscreen: " + png.getAbsolutePath());
    System.out.print(Screens.tree(activity.getWindow().getDecorView()));

    String clicks = System.getProperty("launch.click", "");
    int n = 0;
    for (String idName : clicks.split(",")) {
      if (idName.trim().isEmpty()) continue;
      int id = activity.getResources().getIdentifier(idName.trim(), "id", app.getPackageName());
      View v = activity.findViewById(id);
      assertNotNull("no view with id " + idName, v);
      v.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      System.out.println("clicked " + idName + " -> " + (next == null ? "no new activity" : next.getComponent().getClassName()));
      if (next != null) {
        activity = start(next);
      }
      backend.settle();
      png = Screens.save(activity, "launch-" + (++n));
      System.out.println("screen: " + png.getAbsolutePath());
      System.out.print(Screens.tree(activity.getWindow().getDecorView()));
    }
    System.out.println("backend calls:\n  " + String.join("\n  ", backend.backend().calls()));
  }

  @SuppressWarnings("unchecked")
  private static Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }
}
