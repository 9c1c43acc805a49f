/*
 * Abstract base for the app's FragmentActivities. onCreate takes shared state from the application
 * (two key-value stores, an image loader singleton and the inflater), registers the activity with
 * EventBus, and styles the status bar according to the app type and the mode a subclass returns
 * from getStatusBarMode. The permission helpers report each outcome as a FlagEvent on EventBus
 * under a fixed or caller-supplied code. On denial they either post false at once or show a dialog
 * that leads to system settings. The class also parses the common JSON response wrapper and
 * selects banners by the user's labels, and it unregisters and dismisses its loading dialog in
 * onDestroy.
 */
package com.lorvavio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorvavio.R;
import com.lorvavio.app.AppBase;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.event.EmptyEvent;
import com.lorvavio.event.FlagEvent;
import com.lorvavio.event.PairHolder;
import com.lorvavio.update.UpdateActivity2;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.ui.dialog.LoadingDialog;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PermissionSettings;
import com.lorvavio.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ActivityBase extends FragmentActivity {

    protected LayoutInflater inflater;
    protected AppBase app;
    protected Intent intent;
    /**
     * Both stores are taken from the application in onCreate and are null before that.
     * getBannersByModel reads the user's ad labels from mmkv.
     */
    protected MMKV mmkv;
    protected MMKV settings;
    private DisplayMetrics displayMetrics;
    private LoadingDialog loadingDialog;

    private final static String TAG = "ActivityBase";

    protected final int maxRetries = 10;
    /**
     * This is the Universal Image Loader singleton, separate from the Fresco-based
     * com.lorvavio.image.ImageLoader.
     */
    protected ImageLoader imageLoader = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        app = (AppBase) getApplication();
        displayMetrics = getResources().getDisplayMetrics();
        imageLoader = ImageLoader.getInstance();
        mmkv = app.sysKv;
        settings = app.userKv;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // EventBus registration needs at least one @Subscribe method on the class, which
        // onEmptyEvent provides.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();
        // Status bar colouring is done only on Lollipop and later, the first level with
        // Window.setStatusBarColor.
        if (isAboveLollipop()) {
            final Window window = getWindow();
            // Mode 1 makes the status bar transparent and lets the layout draw underneath it.
            if (getStatusBarMode() == 1) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Only two cases colour the bar here: BCDD with mode 3, and CDD with mode 0 or 2.
                // Every other combination keeps the window's default bar.
                switch (app.getAppType()) {
                    case BCDD:
                        if (getStatusBarMode() == 3) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
                        }
                        break;
                    case CDD:
                        if (getStatusBarMode() == 0 || getStatusBarMode() == 2) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // getClass().toString() yields "class " followed by the fully
                            // qualified name. So only those exact runtime classes get their
                            // special colour, and their subclasses fall to the default.
                            String from = getClass().toString();
                            switch (from) {
                                case "class com.lorvavio.cdd.ui.ticket.TicketCode":
                                    window.setStatusBarColor(this.getResources().getColor(R.color.cdd_color2));
                                    break;
                                case "class com.lorvavio.cdd.ui.store.StoreGallery":
                                    window.setStatusBarColor(this.getResources().getColor(R.color.cdd_color3));
                                    break;
                                default:
                                    window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
                            }
                        }
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The layout was made fullscreen in onCreate, so for BCDD mode 3 and CDD mode 0 a coloured
        // view is added and the content is padded below the status bar. CDD mode 2 gets the bar
        // colour but no added view.
        if (isAboveLollipop()) {
            switch (app.getAppType()) {
                case BCDD:
                    if(getStatusBarMode() == 3) setupStatusBar(this);
                    break;
                case CDD:
                    if(getStatusBarMode() == 0) setupStatusBar(this);
                    break;

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push and analytics libraries are given matching pause and resume calls so they can
        // track sessions.
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
        switch (app.getAppType()) {
            case BCDD:
                break;
            case CDD:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
        switch (app.getAppType()) {
            case BCDD:
                break;
            case CDD:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps EventBus from delivering events to an activity being
        // destroyed. Dismissing the dialog before super.onDestroy avoids leaking its window.
        EventBus.getDefault().unregister(this);
        ActivityUtils.releaseActivity(this);
        dismissLoading();
        super.onDestroy();
    }

    /**
     * displayMetrics is set in onCreate, so these getters only work after super.onCreate has run.
     */
    protected int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    protected int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    /**
     * The bucket is chosen from the pixel width, not the screen density. For example, a width of
     * 320 gives "mdpi", 720 gives "xhdpi", and 1080 or 1440 give "xxhdpi". "mdpi" and "hdpi" are
     * the names buildImageUrl checks for size class 0.
     */
    public String getDpiName() {
        String dpiName = "mdpi";
        int w = getScreenWidth();
        LogUtil.debug("AbsView", "w:" + w);
        if (w <= 320) {
            dpiName = "mdpi";
        } else if (w > 320 && w <= 540) {
            dpiName = "hdpi";
        } else if (w > 540 && w <= 800) {
            dpiName = "xhdpi";
        } else if (w > 800 && w < 1440) {
            dpiName = "xxhdpi";
        } else {
            dpiName = "xxhdpi";
        }
        return dpiName;
    }

    protected int getStatusBarHeight() {
        // If the dimension is not found, getIdentifier returns 0, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Expects setContentView to have run already, so that child 0 of the content frame is the
     * activity's layout. That layout gets fitsSystemWindows so it is padded below the bar view
     * added beside it.
     */
    private void setupStatusBar(Activity activity) {
        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        addStatusBarView(activity, contentFrameLayout, getResources().getColor(R.color.status_bar_color));
        contentFrameLayout.getChildAt(0).setFitsSystemWindows(true);
    }

    /**
     * The view is added as the last child of container, so it draws above the earlier children at
     * the full width and the status bar's height.
     */
    protected void addStatusBarView(Activity activity, ViewGroup container, int color) {
        View view = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        container.addView(view, params);
        view.setBackgroundColor(color);
    }

    public void showToast(String msg) {
        // Blank messages are ignored, so no empty toast appears.
        if (StringUtils.isBlank(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        if (StringUtils.isBlank(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showStringToast(int msg) {
        Toast.makeText(this, getString(msg), Toast.LENGTH_SHORT).show();
    }

    protected static boolean isAboveLollipop() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Default loading text. A non-blank message passed to showLoading replaces it for later calls
     * too. For example, showLoading("A") followed by showLoading(null) shows "A".
     */
    private String loadingMessage = "请稍候...";

    public void showLoading(String message) {
        if (!StringUtils.isBlank(message)) loadingMessage = message;
        // The dialog is created once on first use and reused after that; touching outside it does
        // not cancel it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(loadingMessage);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Any exception thrown by dismiss is printed and swallowed, so onDestroy still reaches
        // super.onDestroy.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startUpdateActivity(String body, String url, boolean mustUpdate, String version) {
        Intent intent = new Intent(this, UpdateActivity2.class);
        // mustUpdate maps to type 2 when true and type 1 when false.
        intent.putExtra("type", mustUpdate ? 2 : 1);
        intent.putExtra("body", body);
        intent.putExtra("url", url);
        intent.putExtra("version", version);
        startActivity(intent);
    }

    protected void requestCameraPermission() {
        // Code 1003: grant posts FlagEvent(1003, true), and denial goes through
        // handlePermissionResult.
        AndPermission.with(this).runtime().permission(Permission.CAMERA).onGranted(
                data -> EventBus.getDefault().post(new FlagEvent(1003, true))).onDenied(data ->
                    handlePermissionResult(1003, "请进入系统设置或手机管家，允许易行通获得拍照权限，否则无法使用扫一扫或者拍照功能", Permission.transformText(this, Permission.CAMERA))).start();
    }


    /**
     * Requests the location group and echoes the caller's code in every FlagEvent.
     */
    public void requestPermission(final int code) {

        AndPermission.with(this).runtime().permission(Permission.Group.LOCATION).onGranted(
                data -> EventBus.getDefault().post(new FlagEvent(code, true))).onDenied(data -> {
                    String message = "";
                    // Codes 1005 and 2001 get a location-specific message. Code 2004 posts false
                    // at once and never shows a dialog. Any other code keeps the empty message,
                    // which handlePermissionResult replaces with the generic one.
                    switch (code) {
                        case 1005:
                        case 2001:
                            message = "请进入系统设置或手机管家，允许易行通获得定位权限，否则无法正常使用部分功能";
                            break;
                        case 2004:
                            EventBus.getDefault().post(new FlagEvent(code, false));
                            return;
                    }
                    handlePermissionResult(code, message, Permission.transformText(this, Permission.Group.LOCATION));
                }).start();
    }


    public void requestPhonePermission() {
        AndPermission.with(this).runtime().permission(Permission.READ_PHONE_STATE).onGranted(data -> {
            EventBus.getDefault().post(new FlagEvent(1004, true));
    }).onDenied(data -> {
        // Some systems report a denial although the device id can still be read.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws when the permission is really missing, so reaching the next line
            // means access works; the returned value is not used.
            telephonyManager.getDeviceId();
            EventBus.getDefault().post(new FlagEvent(1004, true));
        } catch (Exception ex) {
            handlePermissionResult(1004, "为了您的账号安全，请进入系统设置或手机管家，允许易行通获得设备号权限", Permission.transformText(this, Permission.READ_PHONE_STATE));
        }
    }).start();
    }

    protected void requestStoragePermission() {
        // Code 1001 covers the camera and storage groups requested together.
        AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE).onGranted(
                data -> EventBus.getDefault().post(new FlagEvent(1001, true))).onDenied(data ->
                    handlePermissionResult(1001, "请进入系统设置或手机管家，允许易行通获得拍照权限，否则无法使用扫一扫或者拍照功能", Permission.transformText(this, Permission.Group.CAMERA, Permission.Group.STORAGE))).start();
    }

    protected void requestSdCardPermission() {
        // Code 1002 is for the storage group alone.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(
                data -> EventBus.getDefault().post(new FlagEvent(1002, true))).onDenied(data ->
                    handlePermissionResult(1002, "请进入系统设置或手机管家，允许易行通获得SD卡权限，否则无法正常使用部分功能", Permission.transformText(this, Permission.Group.STORAGE))).start();
    }

    /**
     * When the user has permanently denied one of the permissions, the dialog offers system
     * settings. Otherwise false is posted at once. Either way subscribers receive FlagEvent(code,
     * false), on the dialog path from whichever button is pressed.
     */
    private void handlePermissionResult(int code, String message, @NonNull List<String> permissionList) {
        if (StringUtils.isEmpty(message))
            message = "为了您的账号安全，请进入系统设置或手机管家，允许易行通获得权限";
        if (AndPermission.hasAlwaysDeniedPermission(this, permissionList)) {
            showPermissionDialog(code, message);
        } else {
            EventBus.getDefault().post(new FlagEvent(code, false));
        }
    }

    private void showPermissionDialog(int code, String message) {
        DialogTwoBtn dialog = DialogTwoBtn.newInstance("权限申请失败", message, (view, dlg) -> {
            PermissionSettings.open(ActivityBase.this);
            EventBus.getDefault().post(new FlagEvent(code, false));
            dlg.dismiss();
        }, (view, dlg) -> {
            EventBus.getDefault().post(new FlagEvent(code, false));
            dlg.dismiss();
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "dialog");
        // Allowing state loss lets the dialog be added even if the permission callback arrives
        // after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    /**
     * This empty subscriber only exists to satisfy EventBus registration in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent event) {
    }

    /**
     * The result is never null. A Gson exception or a null parse result, which Gson returns for
     * empty input, gives a model with code -5, null data and an error message.
     */
    public ComJsonModel parseComJson(String json) {
        ComJsonModel comModel = new ComJsonModel();
        try {
            Gson gson = new Gson();
            comModel = gson.fromJson(json, ComJsonModel.class);
            if (comModel == null) {
                comModel = new ComJsonModel();
                setModelError(comModel, -5, "获取接口数据失败，请返回重试");
            }
        } catch (Exception ex) {
            setModelError(comModel, -5, "获取接口数据失败，请返回重试");
        }
        // Codes 2, 3 and 4 are also broadcast as PairHolder(1, code) so that app-wide listeners
        // can react, while the model is still returned to the caller.
        if (comModel.getCode() == 2)
            EventBus.getDefault().post(new PairHolder(1, 2));
        if (comModel.getCode() == 3)
            EventBus.getDefault().post(new PairHolder(1, 3));
        if (comModel.getCode() == 4)
            EventBus.getDefault().post(new PairHolder(1, 4));
        return comModel;
    }


    private void setModelError(ComJsonModel model, int code, String error) {
        model.setCode(code);
        model.setData(null);
        model.setMsg(error);
    }

    /**
     * Filters the cached "AD_ALL" list to the given model id, applies the user's label rules, and
     * sorts the rest. It returns null instead of an empty list whenever nothing is left.
     */
    public ArrayList<BannerBean> getBannersByModel(int modelId) {
        ArrayList<BannerBean> banners = (ArrayList<BannerBean>) AppBase.getInstance().appInfo.getObject("AD_ALL");
        if(banners == null || banners.size()==0) return null;
        ArrayList<BannerBean> bannerbeans = new ArrayList<BannerBean>();
        for (BannerBean bannerBean : banners) {
            if(bannerBean.getModelId() == modelId) {
                bannerbeans.add(bannerBean);
            }
        }
        if(bannerbeans==null || bannerbeans.size()==0) {
            return null;
        }



        ArrayList<Integer> myLabels = new ArrayList<Integer>();

        // Labels are stored as comma-separated integers, such as "3,7". A non-numeric entry makes
        // Integer.valueOf throw out of this method.
        String userLabels = mmkv.decodeString("ad_user_label", "");
        if (!StringUtils.isEmpty(userLabels)) {
            for (String label : userLabels.split(",")) {
                myLabels.add(Integer.valueOf(label));
            }
        }

        // Positive label ids select the banner, negative ids exclude it.
        for (int i = bannerbeans.size() - 1; i >= 0; i--) {
            // Going from the end lets remove(i) drop the current banner without shifting banners
            // still to be visited.
            String ads = bannerbeans.get(i).getLabelIds();
            // A banner with no labels is shown to everyone. If the user has no labels, every
            // labelled banner is removed, even one that has only exclusions.
            if(StringUtils.isEmpty(ads)) continue;
            if(myLabels.size()==0) {bannerbeans.remove(i);continue;}
            ArrayList<Integer> mlabels = new ArrayList<Integer>();
            ArrayList<Integer> elabels = new ArrayList<Integer>();
            for (String l : ads.split(",")) {
                int lb = Integer.valueOf(l);
                // 0 counts as a positive label. A negative entry such as -4 is stored as 4 and
                // excludes users who have label 4.
                if(lb>=0) {
                    mlabels.add(lb);
                } else {
                    elabels.add(Integer.valueOf(lb*-1));
                }
            }
            if(mlabels.size()!=0) {
                // Without the match flag, any one positive label is enough; with it, all of them
                // are required. For example, a banner "2,5,-9" and user labels [2,9]: without the
                // flag, 2 matches but 9 then excludes the banner; with the flag, the missing 5
                // removes it first.
                if(!bannerbeans.get(i).isMatchFlag()) {
                    boolean isSet = false;
                    for(int l : mlabels) {
                        if(myLabels.contains(l)) {isSet = true;break;}
                    }
                    if(!isSet) {bannerbeans.remove(i);continue;}
                } else {
                    if(!myLabels.containsAll(mlabels)) {
                        bannerbeans.remove(i);continue;
                    }
                }
            }

            if(elabels.size()!=0) {
                boolean del = false;
                for(Integer l : elabels) {
                    if(myLabels.contains(l)) {del = true;break;}
                }
                if(del) bannerbeans.remove(i);
            }

        }
        if(bannerbeans==null || bannerbeans.size()==0) return null;
        // Sorts by ascending sort value, with ties broken by ascending id.
        Collections.sort(bannerbeans, new Comparator<BannerBean>(){
            @Override
            public int compare(BannerBean p1, BannerBean p2) {
                Integer s1 = p1.getSort(), s2 = p2.getSort(), id1 = p1.getId(), id2 = p2.getId();
                int k1 = s1.compareTo(s2), k2;
                if(k1==0) {
                    k2 = id1.compareTo(id2);
                    return k2;
                }
                else return k1;
            }
        });
        return bannerbeans;
    }

    /**
     * Subclasses override this to choose the status bar style. 1 is transparent for every app
     * type, 3 is coloured for BCDD, and 0 or 2 are coloured for CDD.
     */
    protected int getStatusBarMode() {
        return 0;
    }

    public void onDataReady() {}

    protected int unlimitedIfZero(int value) {
        // Treats 0 as no limit. For example, 0 becomes Integer.MAX_VALUE, while 5 and negative
        // values are returned unchanged.
        return (value == 0) ? Integer.MAX_VALUE : value;
    }

    protected void initViews() {}
}
