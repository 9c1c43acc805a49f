/*
 * Exercises small utility screens and the shared dialog fragments under Robolectric. Dialogs are
 * shown on a bare FragmentActivity through show. Their answers come back either through the
 * lambdas passed to newInstance or as TaggedMessage and LocationData events on the default
 * EventBus, which Caller collects in arrival order. The other tests start screens through MyArea,
 * then check toasts, saved files, routed extras, requests the backend recorded, and the share
 * sheet.
 */
package com.lorvavio.cdd.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.lorvavio.bugreport.BugReportActivity;
import com.lorvavio.cdd.ui.carmanager.CarManagerDiary;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.test.Test;
import com.lorvavio.event.LocationData;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.ui.dialog.DialogNBtnChoose;
import com.lorvavio.ui.dialog.DialogNavi;
import com.lorvavio.ui.dialog.DialogOneBtnOneEdit;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U-6..U-10: picture download, the test screen, the bug report, the share sheet and the dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UtilScreensTest {
    @Rule public final BackendRule backend = new BackendRule();

    /** What the dialogs' callers receive. */
    public static class Caller {
        /**
         * One list holds both event kinds, so the dialog test reads them by position and casts
         * each one.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(TaggedMessage event) {
            got.add(event);
        }

        @Subscribe
        public void on(LocationData event) {
            got.add(event);
        }
    }

    private final Caller caller = new Caller();

    @After
    public void unregister() {
        // Only the dialog test registers Caller, hence the check before unregistering.
        if (EventBus.getDefault().isRegistered(caller)) EventBus.getDefault().unregister(caller);
    }

    private static Dialog show(FragmentActivity host, DialogFragment dialog) {
        // Tag "dialog" matches the tag other screens' tests look the dialog up by.
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // show commits the fragment asynchronously; running pending transactions makes getDialog
        // non-null by the time it is returned.
        host.getSupportFragmentManager().executePendingTransactions();
        return dialog.getDialog();
    }

    @org.junit.Test
    public void theDialogsShowAndAnswerTheirButtons() {
        EventBus.getDefault().register(caller);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> answers = new ArrayList<>();

        // The cancel button is clicked before ok, so the answers list starts with "cancel", "ok".
        Dialog two = show(host, DialogTwoBtn.newInstance("标题", "确认吗？", "好", "不", (v, d) -> answers.add("ok"), (v, d) -> answers.add("cancel")));
        assertEquals("确认吗？", ((TextView) two.findViewById(com.lorvavio.R.id.dialog_message)).getText().toString());
        two.findViewById(com.lorvavio.R.id.dialog_cancel).performClick();
        two.findViewById(com.lorvavio.R.id.dialog_ok).performClick();

        Dialog edit = show(host, DialogOneBtnOneEdit.newInstance("", "请输入", "", "", (content, d) ->
                answers.add(((EditText) content.findViewById(com.lorvavio.R.id.dialog_message)).getText().toString())));
        ((EditText) edit.findViewById(com.lorvavio.R.id.dialog_message)).setText("7");
        // The edit dialog's callback reads the text from the content view it is given, which adds
        // "7" as the third answer.
        edit.findViewById(com.lorvavio.R.id.dialog_ok).performClick();
        assertEquals(Arrays.asList("cancel", "ok", "7"), answers);

        // The list is copied into an ArrayList; 3301 comes back as the type of the TaggedMessage
        // the choice posts.
        Dialog choose = show(host, DialogNBtnChoose.newInstance(new ArrayList<>(Arrays.asList("小型车", "大型车")), "小型车", 3301));
        ((View) MyArea.withText(choose.findViewById(com.lorvavio.R.id.dialog_body), "大型车").getParent())
                .findViewById(com.lorvavio.R.id.btn).performClick();
        // The choice is the first event posted, so it sits at index 0; the two navigation clicks
        // follow at 1 and 2.
        TaggedMessage chosen = (TaggedMessage) caller.got.get(0);
        assertEquals(3301, chosen.getType());
        assertFalse(choose.isShowing());

        // no map app installed: only the Baidu web navigation is offered (type 0); with Amap installed it is offered as type 2
        Dialog navi = show(host, DialogNavi.newInstance(116.46, 39.90, 116.48, 39.91));
        assertEquals(View.GONE, navi.findViewById(com.lorvavio.R.id.btn_gaode).getVisibility());
        // Idling lets layout run, so the button has a real height rather than zero.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(navi.findViewById(com.lorvavio.R.id.btn_baidu).getHeight() > 0);
        navi.findViewById(com.lorvavio.R.id.btn_baidu).performClick();
        // Registering a package under this name makes later dialogs find the map app installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new android.content.pm.ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // A new dialog is built after the install, and it shows the other button instead.
        navi = show(host, DialogNavi.newInstance(116.46, 39.90, 116.48, 39.91));
        assertEquals(View.GONE, navi.findViewById(com.lorvavio.R.id.btn_baidu).getVisibility());
        navi.findViewById(com.lorvavio.R.id.btn_gaode).performClick();
        // Index 1 is the first navigation dialog's click and index 2 the second's, so their map
        // app values differ: 0, then 2.
        assertEquals(0, ((LocationData) caller.got.get(1)).getMapApp());
        assertEquals(2, ((LocationData) caller.got.get(2)).getMapApp());
    }

    @org.junit.Test
    public void aPictureIsDownloadedIntoTheWebPicFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The store keeps served files in a private "files" map; reflection puts a 20x20 PNG at
        // the path the popup will fetch.
        java.lang.reflect.Field files = backend.store().getClass().getDeclaredField("files");
        files.setAccessible(true);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        @SuppressWarnings("unchecked") Map<String, byte[]> kept = (Map<String, byte[]>) files.get(backend.store());
        // The key is only the path of imgUrl below, without its host.
        kept.put("/files/9.png", png.toByteArray());

        DownloadPicPopupWindow popup = MyArea.start(backend, DownloadPicPopupWindow.class,
                new Intent().putExtra("imgUrl", "https://apiv8.service.example/files/9.png"));
        popup.findViewById(com.lorvavio.cdd.tool.R.id.btn_download).performClick();
        // The download runs in the background; the popup finishes when it is done.
        assertTrue(BackendRule.idleUntil(popup::isFinishing));
        assertEquals("图片已保存至/sdcard/SeltaTro/WebPic文件夹", ShadowToast.getTextOfLatestToast());
        // Exactly one file in the folder shows the picture was saved once under a name the screen
        // chose.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "SeltaTro/WebPic").listFiles();
        assertEquals(1, saved.length);
    }

    @org.junit.Test
    public void aLinkToThePictureDownloadHandsOnItsAddressUnderTheNameTheScreenReads() throws Exception {
        // Navigates by a deep link whose query carries imgUrl; the screen has to receive it as the
        // extra of the same name.
        new Postcard("/util/download_pic", "m_tool", Uri.parse("cdd://app/util/download_pic?imgUrl=https://img.vendor.example/9.png"), null).navigation();
        assertEquals("https://img.vendor.example/9.png", HomeData.awaitStarted(DownloadPicPopupWindow.class).getStringExtra("imgUrl"));
    }

    @org.junit.Test
    public void theTestScreenSwitchesAndAsksForBanners() throws Exception {
        Test test = MyArea.start(backend, Test.class, null);
        TextView city = test.findViewById(com.lorvavio.cdd.tool.R.id.tv_city);
        // City selection starts off, and one click switches it on.
        assertEquals("已关闭城市选择", city.getText().toString());
        test.findViewById(com.lorvavio.cdd.tool.R.id.btn_city).performClick();
        assertEquals("已开启城市选择", city.getText().toString());

        // Drains the main looper before the next click, so nothing pending from the first click is
        // still queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        test.findViewById(com.lorvavio.cdd.tool.R.id.btn_ad).performClick();
        test.getSupportFragmentManager().executePendingTransactions();
        Dialog ask = ((DialogFragment) test.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) ask.findViewById(com.lorvavio.R.id.dialog_message)).setText("77");
        ask.findViewById(com.lorvavio.R.id.dialog_ok).performClick();
        // settle waits for the request; the recorded call has to carry the typed value as
        // modelIds=77.
        backend.settle();
        assertTrue(MyArea.called(backend, "modelIds=77"));
    }

    @org.junit.Test
    public void theBugReportShowsTheStackTrace() {
        BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class,
                new Intent().putExtra("error", "java.lang.IllegalStateException: boom")).setup().get();
        String text = ((TextView) report.findViewById(com.lorvavio.R.id.tv)).getText().toString();
        // The full text is the failure message, so a mismatch shows what the report actually
        // printed.
        assertTrue(text, text.startsWith("软件信息") && text.endsWith("错误信息\njava.lang.IllegalStateException: boom"));
    }

    @org.junit.Test
    public void theShareSheetOpensAndACancelledShareIsNotReported() throws Exception {
        // Clearing first leaves only the one seeded record for the diary to list.
        backend.clear("ButlerRecords");
        MyArea.signIn();
        MyArea.seed(backend, "ButlerRecords", "{UserId:1,Kind:'save',Title:'洗车省钱',SaveMoney:'12.5',CreateTime:'2024-05-01 10:00'}");
        // DiaryShare at the root of the store is the share content the diary screen loads before
        // offering the sheet.
        backend.store().root().add("DiaryShare", com.google.gson.JsonParser.parseString(
                "{ShareTitle:'我的省钱日记',ShareBrief:'一年省了好多',ShareImg:'',ShareUrl:'https://m.autocare.example/diary'}"));
        CarManagerDiary diary = MyArea.start(backend, CarManagerDiary.class, new Intent().putExtra("type", 0));
        diary.findViewById(com.lorvavio.cdd.my.R.id.head_share).performClick();

        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sheet.isShowing());
        // The sheet offers two items; clicking item 0 starts a share that is never completed here.
        assertEquals(2, shadowOf(sheet).getItems().length);
        shadowOf(sheet).clickOnItem(0);
        backend.settle();
        // A share that does not finish has to leave neither a postShare call nor a stored Shares
        // row.
        assertFalse(MyArea.called(backend, "@postShare"));
        assertEquals(0, backend.store().list("Shares").size());
    }
}
