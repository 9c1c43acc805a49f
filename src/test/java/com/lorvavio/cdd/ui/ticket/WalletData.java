/*
 * Seeds the card-wallet data and gives the wallet tests small helpers. seed() fills Tickets and
 * Vouchers in the BackendRule's store with user 1's records, plus one for user 2, and saves a
 * token into the app's userKv. day() makes dates relative to now, so "recent" records stay inside
 * a list's time window whenever the tests run. start() launches a screen with the given intent and
 * waits for its backend calls. opened() polls for the next activity the app started. names() and
 * texts() read list items and visible texts.
 */
package com.lorvavio.cdd.ui.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvavio.app.AppBase;
import com.lorvavio.common.webapi.bean.CouponList;
import com.lorvavio.common.webapi.bean.newbean.VoucherListBean;
import com.lorvavio.testing.BackendRule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Tickets and vouchers of the example user (Users[0], token example-token-1) for the card-wallet
 * tests, seeded into the running stand-in, and small helpers to start a screen and read its texts.
 */
public final class WalletData {
  private WalletData() {}

  /** Usable: 101 (code 381624907513), 102 (position needed); package 110 with 111, 112 inside. */
  public static void seed(BackendRule backend) {
    backend.clear("Tickets", "Vouchers");
    // day(-1) is exactly one day before now. A ticket used then counts as recent, and a ticket
    // expiring then is already expired.
    String recent = day(-1);
    // The records use unquoted keys and single quotes, which Gson's JsonParser.parseString accepts
    // because it parses leniently.
    add(backend, "Tickets", "["
        + "{Id:101,UserId:1,Name:'精致洗车',Description:'仅限五座轿车',TypeId:1,DateOutTime:'2099-12-31 23:59:59',Code:'381624907513'},"
        + "{Id:102,UserId:1,Name:'打蜡',Description:'',TypeId:4,DateOutTime:'2099-06-30 23:59:59',IsForceCoord:true},"
        + "{Id:103,UserId:1,Name:'普洗',Description:'',Status:1,UseTime:'" + recent + "',DateOutTime:'2099-01-01',"
        + " EntId:7,EntName:'朝阳洗车店',ServiceId:3,ServiceName:'普通洗车',CouponDesc:'每车一次'},"
        + "{Id:104,UserId:1,Name:'过期券',Description:'',DateOutTime:'" + recent + "'},"
        + "{Id:105,UserId:1,Name:'老券',Description:'',Status:1,UseTime:'2001-01-01 10:00:00',DateOutTime:'2002-01-01'},"
        + "{Id:106,UserId:2,Name:'别人的券',Description:'',DateOutTime:'2099-01-01'},"
        + "{Id:110,UserId:1,Name:'洗车套餐',Description:'',IsPackage:true,DateOutTime:'2099-01-01'},"
        + "{Id:111,UserId:1,ParentId:110,Name:'套餐洗车一',Description:'',DateOutTime:'2099-01-01'},"
        + "{Id:112,UserId:1,ParentId:110,Name:'套餐洗车二',Description:'',Status:1,UseTime:'" + recent + "',DateOutTime:'2099-01-01'}]");
    // Voucher 204 expires at the same recent moment, so it is already expired.
    add(backend, "Vouchers", "["
        + "{Id:201,UserId:1,Name:'加油代金券',Value:20,SourceName:'活动赠送',StintDesc:'满200可用',StintType:'12',StintItems:'78',"
        + " Link:'62001',LinkName:'去使用',ExpireTime:'2099-01-01 00:00:00'},"
        + "{Id:202,UserId:1,Name:'洗车代金券',Value:5.5,ExpireTime:'2099-01-01 00:00:00'},"
        + "{Id:203,UserId:1,Name:'用过的代金券',Value:10,Status:1,ExpireTime:'2099-01-01 00:00:00'},"
        + "{Id:204,UserId:1,Name:'过期的代金券',Value:8,ExpireTime:'" + recent + "'}]");
    // The token is stored under "token" in userKv, so the screens act as the seeded user.
    AppBase.getInstance().userKv.encode("token", "example-token-1");
  }

  private static void add(BackendRule backend, String name, String records) {
    // Locks on the store object, so these adds are serialized with any other code that locks the
    // same store.
    synchronized (backend.store()) {
      for (JsonElement e : JsonParser.parseString(records).getAsJsonArray()) {
        backend.store().list(name).add(e);
      }
    }
  }

  /** "yyyy-MM-dd HH:mm:ss" of now plus days. */
  public static String day(int days) {
    // The L suffix makes days * 86400000 a long product, so large spans cannot overflow int; for
    // example -1 gives now minus 86,400,000 ms. The format uses the default time zone.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
  }

  /** Starts the screen with the extras its route would put, and waits for its calls. */
  public static <T extends Activity> T start(BackendRule backend, Class<T> screen, Intent extras) throws Exception {
    // setClass fills in the component, so callers may pass a bare Intent; the caller's intent
    // object is changed.
    extras.setClass(RuntimeEnvironment.getApplication(), screen);
    // setup() drives the activity through create, start and resume before settle waits for the
    // calls made on the way.
    T activity = Robolectric.buildActivity(screen, extras).setup().get();
    backend.settle();
    return activity;
  }

  /** The next activity the app starts (routes run their interceptors off the main thread), or null after 5 s. */
  public static Intent opened() throws InterruptedException {
    // A one-element array lets the lambda keep the intent it found.
    Intent[] next = new Intent[1];
    // Each non-null result of getNextStartedActivity removes that intent from the queue. The
    // result of idleUntil is ignored, so on timeout next[0] stays null.
    BackendRule.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  /** The names of a list's rows (tickets or vouchers), without its header and footer rows. */
  public static List<String> names(ListView list) {
    List<String> found = new ArrayList<>();
    // Items of any other type are skipped, and names keep the adapter's order.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof CouponList) {
        found.add(((CouponList) item).getName());
      } else if (item instanceof VoucherListBean) {
        found.add(((VoucherListBean) item).getName());
      }
    }
    return found;
  }

  /** The texts of the shown TextViews under view, in layout order. */
  public static List<String> texts(View view) {
    List<String> found = new ArrayList<>();
    collect(view, found);
    return found;
  }

  private static void collect(View view, List<String> found) {
    // A view that is not VISIBLE stops the descent, so its children are skipped even if they are
    // visible themselves.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons and EditTexts are TextView subclasses, so their text is collected too.
    if (view instanceof TextView) {
      found.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), found);
      }
    }
  }
}
