/*
 * Drives one start of the app under Robolectric. It grants the requested permissions, optionally
 * puts a sign-in into the app's MMKV, resolves and starts the first activity, then alternates
 * follow with the clicks named in a property. Three fields carry the state: open is a stack of
 * unfinished launched activities, controllers maps each activity to its ActivityController so a
 * repeated start can become newIntent, and n numbers the saved screenshots. Every launch goes
 * through start, and each screen is saved only after backend.settle.
 */
package com.lorvavio.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program the way a launcher would: the Application from the manifest, then the
 * activity with the MAIN/LAUNCHER intent filter (or -Dlaunch.activity=CLASS). Saves
 * target/screens/launch-0.png and prints the view tree. Screens that move on by themselves (the
 * splash after its delays, the start ad) are followed: every activity started meanwhile is launched
 * in the order started and saved as launch-N.png, and Launch goes on with the top one still open
 * (a start of the screen on top that is single-top in the manifest or by flag goes to that screen's
 * onNewIntent, as on a phone).
 * The user allows the permissions the app asks for. -Dlaunch.click=id1,id2 clicks views by id name
 * (in the top screen, else in its latest dialog; id#N clicks that view's child N, e.g. id_tab#2
 * for the third tab, a list's row as a tap on it; a/b the view b inside a), each followed the same way.
 * The backend stand-in runs meanwhile, seeded from -Dbackend.data=FILE (else the example data
 * file); each screen is saved once its calls are answered, and the calls are printed at the end.
 * -Dlaunch.token=TOKEN starts with the sign-in a phone keeps from an earlier use: what Login stores
 * for the Users record of that token. -Dlaunch.extras=key=value,... gives -Dlaunch.activity the
 * string extras its route would put.
 *
 * <p>Run: mvn -q test -Dtest=Launch [-Dlaunch.activity=...] [-Dlaunch.extras=orderId=1] [-Dlaunch.click=btn_go]
 * [-Dlaunch.token=TOKEN] [-Dbackend.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
  @Rule public final BackendRule backend = new BackendRule();
  private final List<Activity> open = new ArrayList<>(); // launched screens not finished, the last on top
  private int n; // screens saved after launch-0
  /**
   * Filled for every activity start launches and never pruned; follow reads it to reach the top
   * screen's controller.
   */
  private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    // the user allows what the app asks for (as adb install -g): every permission the manifest requests
    shadowOf(app).grantPermissions(app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    String token = System.getProperty("launch.token", "");
    // Copies the token, mobile, user id and phonestatus 2 from the Users record into userKv before
    // any activity starts; the assertion stops the run if no record has that token.
    if (!token.isEmpty()) {
      com.google.gson.JsonObject user = backend.store().find("Users", "Token", token);
      assertNotNull("no Users record with token " + token, user);
      // The cast requires the manifest's Application to be an AppBase.
      com.tencent.mmkv.MMKV kv = ((com.lorvavio.app.AppBase) app).userKv;
      kv.encode("token", token);
      kv.encode("mobile", user.get("Mobile").getAsString());
      kv.encode("userid", user.get("Id").getAsInt());
      kv.encode("phonestatus", 2);
    }
    Intent intent;
    String activityName = System.getProperty("launch.activity", "");
    if (activityName.isEmpty()) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
      // If several activities match, the first one returned is used.
      activityName = found.get(0).activityInfo.name;
      intent = main;
    } else {
      // An empty Bundle, because Intent.getExtras() is null on an intent without extras.
      intent = new Intent().putExtras(new android.os.Bundle()); // screens read their extras, as a route's start gives them
      for (String extra : System.getProperty("launch.extras", "").split(",")) {
        // Splits at the first '=', so "orderId=1,a=b=c" gives orderId "1" and a "b=c". Entries
        // without '=' are skipped, and a value cannot contain a comma.
        if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
      }
    }
    intent.setClassName(app, activityName);
    Activity activity = start(intent);
    open.add(activity);
    // Settling before the save means the screenshot shows the answers to the screen's first calls.
    backend.settle();
    File png = Screens.save(activity, "launch-0");
    System.out.println("activity: " + activityName + "\nscreen: " + png.getAbsolutePath());
    System.out.print(Screens.tree(activity.getWindow().getDecorView()));
    // The first screen is passed as shown, so follow prints a tree only when a different screen
    // ends up on top.
    activity = follow(app, activity);

    String clicks = System.getProperty("launch.click", "");
    for (String idName : clicks.split(",")) {
      if (idName.trim().isEmpty()) continue;
      String[] part = idName.trim().split("#"); // "id_tab#2": the third child of the view id_tab
      String[] path = part[0].split("/"); // "list_models/ll_bg": the first ll_bg inside list_models
      // The id names are looked up in the app's own package, so framework ids such as android:id
      // are not reachable.
      int id = activity.getResources().getIdentifier(path[0], "id", app.getPackageName());
      View v = activity.findViewById(id);
      Dialog dialog = ShadowDialog.getLatestDialog();
      // The latest dialog is searched only when the screen itself has no such view and that dialog
      // is still showing.
      if (v == null && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
      // Each later path part is searched inside the view found so far; a miss makes v null and
      // fails the assertion below.
      for (int i = 1; v != null && i < path.length; i++) {
        v = v.findViewById(activity.getResources().getIdentifier(path[i], "id", app.getPackageName()));
      }
      assertNotNull("no view with id " + idName, v);
      // The index is zero-based, and the view must be a ViewGroup; otherwise the cast throws.
      if (part.length > 1) v = ((android.view.ViewGroup) v).getChildAt(Integer.parseInt(part[1]));
      // performClick returns false when the view has no click listener; only then, and only inside
      // an AdapterView, is the tap replayed as an item click at the row's position.
      if (!v.performClick() && v.getParent() instanceof AdapterView) { // a list row: the tap reaches the list's item listener
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
      }
      System.out.println("clicked " + idName);
      // Passing null keeps follow from printing; the tree of whatever ends on top is printed just
      // below.
      activity = follow(app, null);
      png = Screens.save(activity, "launch-" + (++n));
      System.out.println("showing: " + activity.getClass().getName() + "\nscreen: " + png.getAbsolutePath());
      System.out.print(Screens.tree(activity.getWindow().getDecorView()));
    }
    System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
    System.out.println("backend calls:\n  " + String.join("\n  ", backend.backend().calls()));
  }

  /**
   * Gives the open screens 2 s of looper time for their delays and lets the stand-in answer, then
   * launches every activity started meanwhile in the order started (the last on top) and saves
   * each; again until nothing more starts. Answers the top screen still open; prints its tree when
   * it is not the given one.
   */
  private Activity follow(Application app, Activity shown) throws Exception {
    // Each round runs timers, answers calls, then launches what was started; it ends after a round
    // in which nothing new started.
    while (true) {
      // idleFor moves the looper clock 2 s ahead and runs the posts due within that time, such as
      // a splash delay.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      backend.settle(); // routes start their screen from another thread; timers run in real time
      List<Intent> started = new ArrayList<>();
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
        started.add(0, next); // Robolectric hands out the last started first
      }
      for (Intent next : started) {
        // Read afresh for each intent, because the previous launch may have pushed a new top.
        Activity top = open.get(open.size() - 1);
        // The start is delivered instead of launched only when the top screen is unfinished, is
        // the same component, and either the intent carries FLAG_ACTIVITY_SINGLE_TOP or the
        // manifest's launchMode is not standard.
        if (!top.isFinishing() && top.getComponentName().equals(next.getComponent()) && ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
            || app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE)) {
          controllers.get(top).newIntent(next); // as the platform: a single-top screen on top takes the start itself
          System.out.println("new intent -> " + next.getComponent().getClassName());
          continue;
        }
        Activity a = start(next);
        open.add(a);
        backend.settle();
        // Screens are numbered in start order, continuing from the numbers the clicks used.
        File png = Screens.save(a, "launch-" + (++n));
        System.out.println("moved on -> " + next.getComponent().getClassName() + "\nscreen: " + png.getAbsolutePath());
      }
      // Screens that finished during this round are dropped only after all starts are handled, so
      // the top check above still sees them.
      open.removeIf(Activity::isFinishing);
      // The run cannot continue with nothing left to show or click in.
      if (open.isEmpty()) throw new AssertionError("every screen finished");
      if (started.isEmpty()) break;
    }
    Activity top = open.get(open.size() - 1);
    if (shown != null && top != shown) {
      System.out.println("showing: " + top.getClass().getName());
      System.out.print(Screens.tree(top.getWindow().getDecorView()));
    }
    return top;
  }

  @SuppressWarnings("unchecked")
  private Activity start(Intent intent) throws ClassNotFoundException {
    // Needs an explicit component; an intent with only an action would make getComponent() null.
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // setup() runs create, start, postCreate, resume and makes the activity visible, as a launched
    // screen would be.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
    // Keyed by the instance, which is what open holds and what follow looks up.
    controllers.put(controller.get(), controller);
    return controller.get();
  }
}
