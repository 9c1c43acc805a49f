/*
 * Helpers shared by the home tests. seed writes banners, the Home record and comments into the
 * BackendRule store, and startMain starts Main located and signed out. started and awaitStarted
 * read the activities Robolectric recorded as started. seed is meant to run before startMain so
 * the first load finds the records, and forgetLocation removes the location properties that
 * startMain leaves set.
 */
package com.lorvavio.cdd.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.testing.BackendRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the start-chain and home-tab tests: the home records a run seeds in the
 * stand-in, the fix the location stand-in reports (Beijing, whose place the example data holds),
 * and Main started as Welcome starts it.
 */
public final class HomeData {
    private HomeData() {}

    /**
     * System properties read for the location fix. startMain sets them and forgetLocation clears
     * them.
     */
    public static final String LAT = "39.9087";
    public static final String LNG = "116.4605";

    /** The home page's records: top banners (model 1), the service grid (model 74), Home, 12 comments. */
    public static void seed(BackendRule backend) {
        // Only Banners and Comments are cleared. Home is not a collection, and adding it to the
        // root below replaces any earlier member of that name.
        backend.clear("Banners", "Comments");
        add(backend, "Banners", "{Id:21,ModelId:1,Sort:1,Type:1,Title:'春季洗车节',Img:'https://img.vendor.example/banner/21.jpg',Link:'22',LabelIds:''}");
        add(backend, "Banners", "{Id:22,ModelId:1,Sort:2,Type:1,Title:'违章查询',Img:'https://img.vendor.example/banner/22.jpg',Link:'43',LabelIds:''}");
        add(backend, "Banners", "{Id:31,ModelId:74,Sort:1,Type:11,Title:'特惠洗车',Img:'https://img.vendor.example/banner/31.png',Link:'1',LabelIds:''}");
        add(backend, "Banners", "{Id:32,ModelId:74,Sort:2,Type:11,Title:'加油充值',Img:'https://img.vendor.example/banner/32.png',Link:'27',LabelIds:''}");
        // Banner 33, with LabelIds -1, is the one Home2Test expects left out of the grid, so the
        // grid counts 2 of the 3 banners of model 74.
        add(backend, "Banners", "{Id:33,ModelId:74,Sort:3,Type:11,Title:'车主专享',Img:'https://img.vendor.example/banner/33.png',Link:'24',LabelIds:'-1'}");
        backend.store().root().add("Home", JsonParser.parseString("{Main:{Title:'添加爱车',Content:'添加车辆，违章早知道',Link:'20',"
                + "LimitLicense:'今日限行 3 和 8'},Ticket:{PayTip:'全城洗车',Pay:'¥9.9',PayDes:'会员价',VipPrice:'¥19.9',ServiceId:101}}"));
        // Twelve comments fill a first page of 10 and a second page of 2. CreateTime grows with i,
        // so each comment is newer than the one before it.
        for (int i = 1; i <= 12; i++) {
            add(backend, "Comments", "{Id:" + i + ",EntId:100,EntName:'门店',UserName:'用户" + i + "',Star:5,Comment:'洗得很干净',"
                    + "Images:'',TicketId:0,CreateTime:'2024-05-" + (10 + i) + " 10:00:00'}");
        }
    }

    /**
     * Parses the loosely quoted JSON that seed uses and appends it to the named list in the store.
     * The record is returned so callers can change it afterwards.
     */
    public static JsonObject add(BackendRule backend, String collection, String json) {
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        backend.store().list(collection).add(record);
        return record;
    }

    /**
     * Main as its route /main/main opens it (no splash ad above it), located in Beijing, for a
     * signed-out user (the stores may keep an earlier test's sign-in).
     */
    public static ActivityController<Main> startMain(BackendRule backend) throws InterruptedException {
        ((App) RuntimeEnvironment.getApplication()).userKv.encode("token", (String) null);
        // The properties are set before the activity is built so that the first locate already
        // finds them.
        System.setProperty("baidu.location.lat", LAT);
        System.setProperty("baidu.location.lng", LNG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("needWait", false);
        // setup() takes Main through create, start, resume and visible, and settle then lets the
        // backend replies arrive.
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, intent).setup();
        backend.settle();
        return main;
    }

    public static void forgetLocation() {
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    /** The comment rows of the home list (its rows less its header and footer rows). */
    public static int comments(ListView list) {
        // For example, 10 comments with one header and one footer give an adapter count of 12, and
        // 12 - 1 - 1 = 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The latest activity started for that screen since the last look (each look takes them all); null when none. */
    public static Intent started(Class<?> screen) {
        // Every queued start is taken off the queue, so none is left over for a later call. Of the
        // matching starts, the first one taken is kept.
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped, as there is no class name to compare.
            if (found == null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /**
     * Waits (up to 15 s, running the main looper) for that screen to be started and returns its
     * intent: ARouter starts screens from its own threads, after its interceptors.
     */
    public static Intent awaitStarted(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda store the found intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        long end = System.currentTimeMillis() + 15000;
        // idleUntil is entered again until a match turns up or the 15 s deadline passes, and then
        // found[0] is still null.
        while (found[0] == null && System.currentTimeMillis() < end) {
            BackendRule.idleUntil(() -> (found[0] = started(screen)) != null);
        }
        return found[0];
    }
}
