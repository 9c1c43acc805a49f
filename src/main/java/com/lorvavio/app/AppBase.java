/*
 * Serves as the application base class. onCreate sets up crash handling, two MMKV stores with a
 * one-time import from the default SharedPreferences, the X5 web core, push and social SDKs, maps,
 * image loading and HTTP, and then builds the API and JSON clients that the static getters return.
 * Subclasses supply the app type, the user token and extra setup through initApp. The app type
 * decides which client variant is built and whether push is wired up. Location settings are loaded
 * lazily from sysKv and cached in memory, and separate cached city and province strings fall back
 * to the stored values.
 */
package com.lorvavio.app;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.lorvavio.R;
import com.lorvavio.bugreport.CrashHandler;
import com.lorvavio.constants.AppConfig;
import com.lorvavio.constants.UrlType;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.RequestManager;
import com.lorvavio.api.ApiClient;
import com.lorvavio.api.ServerApiClient;
import com.lorvavio.helper.data.LegacyJsonClient;
import com.lorvavio.helper.db.JsonClient;
import com.lorvavio.store.LastGeoStore;
import com.lorvavio.util.AppInfo;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public abstract class AppBase extends MultiDexApplication {
    /**
     * Listens for the map SDK broadcasts. It is set in initMap and unregistered in onTerminate,
     * and stays null when initMap fails before creating it.
     */
    private ErrorReceiver receiver;
    private static final String TAG = AppBase.class.getSimpleName();
    /**
     * In-memory copy of the stored location settings. It is null until getSettings loads it or
     * saveSettings replaces it.
     */
    private LastGeoStore settings;
    public SharedPreferences prefs;
    /**
     * Both are opened in onCreate before anything else reads them. sysKv holds the migration flag,
     * the device ids and the location settings.
     */
    public MMKV userKv, sysKv;
    private ApiClient apiClient;
    private ServerApiClient serverApiClient;
    private LegacyJsonClient legacyJsonClient;
    private JsonClient jsonClient;
    public AppInfo appInfo;
    /**
     * Start empty and are filled lazily from the stored settings by getSettings, getCachedCity and
     * getCachedProvince.
     */
    private String cachedCity = "", cachedProvince = "";
    /**
     * Assigned in onCreate only after initApp returns, so getInstance returns null during initApp.
     */
    private static AppBase instance;
    /**
     * initUmeng reads the social platform ids from this, so it must be assigned before onCreate
     * reaches initUmeng. Nothing in this class assigns it.
     */
    public static AppConfig config;

    /**
     * Read from manifest meta-data in onCreate. It drives logcat output, Umeng logging and the
     * NoHttp logger.
     */
    public boolean debugMode = false;

    public static synchronized AppBase getInstance() {
        return instance;
    }

    /**
     * Each client getter dereferences getInstance(), so a call made before onCreate sets instance
     * throws NullPointerException.
     */
    public static synchronized ApiClient getApiClient() {
        return getInstance().apiClient;
    }

    public static synchronized ServerApiClient getServerApiClient() {
        return getInstance().serverApiClient;
    }

    public static synchronized LegacyJsonClient getLegacyJsonClient() {
        return getInstance().legacyJsonClient;
    }

    public static synchronized JsonClient getJsonClient() {
        return getInstance().jsonClient;
    }

    /**
     * Compares against the running platform's API level. For example, on API 23 isSdkAtLeast(21)
     * is true and isSdkAtLeast(26) is false.
     */
    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    /**
     * Called from onCreate after the MMKV stores and prefs are ready, but before debugMode, the
     * SDKs and the clients are set up.
     */
    protected abstract void initApp();

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first so that exceptions thrown by the rest of startup reach the crash
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // MMKV must be initialized before any mmkvWithID call.
        MMKV.initialize(this);
        sysKv = MMKV.mmkvWithID("sys", 0, "kv_s_sys");
        userKv = MMKV.mmkvWithID("user", 0, "kv_u_user");

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        UrlType appType = getAppType();
        // One-time migration for CDD and BCDD. If the flag is not yet set in sysKv, every entry of
        // the default SharedPreferences is copied into both stores and the flag is written, so
        // later launches skip the copy.
        switch (appType) {
            case BCDD:
                if (!sysKv.decodeBool("kv_sys_has_change_data")){
                    sysKv.importFromSharedPreferences(prefs);
                    userKv.importFromSharedPreferences(prefs);
                    sysKv.encode("kv_sys_has_change_data",true);
                }
                break;
            case CDD:
                if (!sysKv.decodeBool("kv_sys_has_change_data")){
                    sysKv.importFromSharedPreferences(prefs);
                    userKv.importFromSharedPreferences(prefs);
                    sysKv.encode("kv_sys_has_change_data",true);
                }
            default:
                break;
        }
        initApp();
        instance = this;
        // Logcat output follows this meta-data flag, while file logging is turned off.
        debugMode = AppMetaData.getMetaDataBoolean(this, "com.lorvavio.debug");
        LogUtil.logcatEnabled = debugMode;
        LogUtil.fileLogEnabled = false;
        appInfo = AppInfo.from(this);

        // The TBS settings must be passed before initX5Environment. preInit runs only when the
        // core is not yet initialized.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getApplicationContext(), null);
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
        // Order matters here: initUmeng reads debugMode and config, and initHttp reads debugMode.
        initUmeng();
        initMap();
        initImageLoader();
        initHttp();

        // CDD builds both clients with variant 1 and BCDD with variant 2. Any other app type
        // leaves apiClient and serverApiClient null.
        switch (getAppType()) {
            case CDD:
                apiClient = new ApiClient(this, 1);
                serverApiClient = new ServerApiClient(this, 1);
                break;
            case BCDD:
                apiClient = new ApiClient(this, 2);
                serverApiClient = new ServerApiClient(this, 2);
                break;
            default:
                break;
        }

        // The two JSON clients are built for every app type.
        legacyJsonClient = new LegacyJsonClient(this);
        jsonClient = new JsonClient(this);
    }


    // 程序终止的时候执行
    @Override
    public void onTerminate() {
        // Each cleanup step has its own try, so a failing unregister cannot skip cancelling
        // pending requests, and super.onTerminate is always reached.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable(TAG, "", e);
        }
        try {
            RequestManager.getInstance().cancelAll();
        } catch (Exception e) {
            LogUtil.errorWithThrowable(TAG, "", e);
        }
        super.onTerminate();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as available, not only a connected one.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public boolean isWifiConnected() {
        // Checks the Wi-Fi network type only, not whether Wi-Fi is the active network.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    public abstract UrlType getAppType();

    public abstract String getUserToken();

    /**
     * Returns the id stored under key1 if there is one. Otherwise it tries the telephony device id
     * and stores it under key1. If that is also unavailable, it uses a random UUID stored under
     * key2. For example, with nothing stored and no telephony id, the first call saves a new UUID
     * under device_id_f, and later calls return that UUID for as long as the telephony id stays
     * unavailable.
     */
    public String getDeviceId2() {
        String key1 = "";
        String key2 = "";
        UrlType appType = getAppType();
        // Both known app types use the same pair of keys.
        switch (appType) {
            case CDD:
                key1 = "device_id_t";
                key2 = "device_id_f";
                break;
            case BCDD:
                key1 = "device_id_t";
                key2 = "device_id_f";
                break;
            default:
                break;
        }
        String deviceId = sysKv.decodeString(key1, "");
        if (StringUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                // no access to the device id: fall back to a stored random id below
            }
            if (!StringUtils.isEmpty(deviceId)) {
                sysKv.encode(key1, deviceId);
            } else {
                deviceId = sysKv.decodeString(key2, "");
                if (StringUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    sysKv.encode(key2, deviceId);
                }
            }
        }
        return deviceId;
    }


    private void initUmeng() {
        // This first init runs for every app type without an app key. Encryption is switched on,
        // and the WeChat and QQ ids come from config.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        if (debugMode) {
            UMConfigure.setLogEnabled(true);
        }
        UMConfigure.setEncryptEnabled(true);
        PlatformConfig.setWeixin(config.getWeChatAppId(), config.getWeChatAppSecret());
        PlatformConfig.setQQZone(config.getQqAppId(), config.getQqAppKey());

        // Only CDD sets up push. The SDK is initialized again with an app key, the UMENG_CHANNEL
        // meta-data value as channel and a push secret. The device is then registered for push and
        // with two vendor push channels.
        if (getAppType() == UrlType.CDD) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                    AppMetaData.getMetaDataString(this, "UMENG_CHANNEL"),
                    UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // Both registration callbacks are empty and ignore their arguments.
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            HuaWeiRegister.register(this);
            UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    // Routes a notification click by its extras. A missing type or url, or any
                    // type other than "10", goes to openUrl(""). Type "10" posts
                    // TaggedMessage(180001, 1, url) on EventBus when the target package is on top
                    // of a task, and otherwise calls openUrl(url). For example, type "10" with url
                    // "u" and the target not running leads to openUrl("u") and then
                    // onPushUrl("u").
                    Map<String, String> extra = uMessage.extra;
                    String type = extra.get("type");
                    String url = extra.get("url");
                    if (StringUtils.isEmpty(type)||StringUtils.isEmpty(url)){
                        openUrl("");
                    }else if(type.equals("10")){
                        if (isTargetAppRunning()){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(180001,1,url));
                        }else {
                            openUrl(url);
                        }
                    }else {
                        openUrl("");
                    }
                }
            };
            mPushAgent.setNotificationClickHandler(handler);
        }
    }

    private boolean isTargetAppRunning(){
        boolean isFront = false;
        // 获取ActivityManager
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // True when any of up to 100 running tasks has a top activity from the named package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getPackageName().equals("com.seltatro.app")) {
                isFront = true;
                break;
            }
        }
        return isFront;
    }

    private void openUrl(String url){
        // Forwards to onPushUrl only while the target package is not on top of any task. Otherwise
        // the click does nothing.
        if (!isTargetAppRunning()){
            onPushUrl(url);
        }
    }

    /**
     * Hook for subclasses. It is empty here, so pushed URLs are ignored unless a subclass
     * overrides it.
     */
    public void onPushUrl(String url){

    }



    private void initImageLoader() {
        // RGB_565 uses 2 bytes per pixel instead of 4, and IN_SAMPLE_POWER_OF_2 decodes at
        // power-of-two subsampling. The loading and failure drawables become the defaults for
        // display calls that pass no options.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_wait).showImageForEmptyUri(R.drawable.picture_fail)
                .bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.drawable.picture_fail)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer()).build();
        // Only one decoded size per image URI is kept in memory. The memory cache is 5 * 1024 *
        // 1024 = 5,242,880 bytes, and the disk cache is capped at 50 MB or 200 files. Three
        // threads decode images, and LIFO order loads the most recently requested image first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(5 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(200).threadPoolSize(3).threadPriority(3).defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(configuration);
    }

    private void initMap() {
        // A failure in map SDK setup or receiver registration is logged and swallowed, so
        // application start continues.
        try {
            SDKInitializer.initialize(this);
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("permission check ok");
            iFilter.addAction("permission check error");
            iFilter.addAction("network error");
            receiver = new ErrorReceiver();
            this.registerReceiver(receiver, iFilter);
        } catch (Exception e) {
            LogUtil.errorWithThrowable(TAG, " BMapManager初始化失败!", e);
        }
    }

    private final void initHttp() {
        // Connection timeout is 30000 ms, i.e. 30 seconds. HTTP logging follows debugMode, which
        // onCreate reads before calling this.
        Logger.setDebug(debugMode);
        Logger.setTag("WL_Http");
        NoHttp.initialize(InitializationConfig.newBuilder(this).connectionTimeout(30000).build());
    }

    public void saveSettings(LastGeoStore settings) {
        // Null is ignored. Otherwise the object becomes the cached copy and is written to sysKv.
        if (settings == null) {
            return;
        }
        this.settings = settings;
        LastGeoStore.save(sysKv, settings);
    }

    /**
     * Loads lazily from sysKv on first use and caches it; a non-blank city also primes
     * cachedCity.
     */
    public LastGeoStore getSettings() {
        if (settings == null) {
            settings = LastGeoStore.load(sysKv);
            if (!StringUtils.isBlank(settings.getCity())) {
                cachedCity = settings.getCity();
            }
        }
        return settings;
    }

    public String getCity() {
        // The location getters read through getSettings, so whichever runs first loads the
        // settings from sysKv.
        return getSettings().getCity();
    }

    public String getProvince() {
        return getSettings().getProvince();
    }

    public String getLonLat() {
        return getSettings().getLonLat();
    }

    public double getLatitude() {
        return getSettings().getLat();
    }

    public double getLongitude() {
        return getSettings().getLon();
    }

    public String getBaiduCity() {
        return getSettings().getBaiduCity();
    }

    public String getLocationTime() {
        return getSettings().getTime();
    }

    public void setCity(String city) {
        // The setters change the cached settings object. saveSettings is the method in this class
        // that calls LastGeoStore.save.
        getSettings().setCity(city);
    }

    public void setProvince(String province) {
        getSettings().setProvince(province);
    }

    public void setAdCode(String adCode) {
        getSettings().setAdCode(adCode);
    }

    public void setCachedCity(String city) {
        // Changes only the in-memory city; the stored settings are untouched.
        cachedCity = city;
    }

    /**
     * Falls back to the stored city whenever the cached one is blank, so setting a blank city
     * reloads it.
     */
    public String getCachedCity() {
        if (StringUtils.isBlank(cachedCity)) {
            cachedCity = getSettings().getCity();
        }
        return cachedCity;
    }

    public void setCachedProvince(String province) {
        cachedProvince = province;
    }

    /**
     * Unlike getCachedCity, this checks empty rather than blank, so whitespace names are kept.
     */
    public String getCachedProvince() {
        if (StringUtils.isEmpty(cachedProvince)) {
            cachedProvince = getSettings().getProvince();
        }
        return cachedProvince;
    }

    private class ErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the action of each map SDK broadcast. The two error actions also get a
            // descriptive line, while "permission check ok" is logged by its action name only.
            String action = intent.getAction();
            LogUtil.debug(TAG, "action: " + action);
            if (action.equals("permission check error")) {
                LogUtil.debug(TAG, "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if (action.equals("network error")) {
                LogUtil.debug(TAG, "网络出错");
            }
        }

    }
}
