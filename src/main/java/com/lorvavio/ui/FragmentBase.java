/*
 * Base fragment that, in onCreate, gathers shared objects from the host application (display
 * metrics, the SharedManager singleton, two MMKV stores, a LayoutInflater), registers itself with
 * the default EventBus and calls PushAgent's onAppStart; onDestroy unregisters it. Its UI helpers
 * forward toast, loading, update and permission calls to the host activity, which must be an
 * ActivityBase, and do nothing while the fragment is detached. getBannersForModel reads the cached
 * ad list from the application, keeps one model's banners whose label rules fit the user's saved
 * labels, and sorts them by sort value, then id.
 */
package com.lorvavio.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;

import com.thirdparty.lib.core.SharedManager;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.lorvavio.app.AppBase;
import com.lorvavio.event.EmptyEvent;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FragmentBase extends Fragment {
    private static final String TAG = "FragmentBase";
    /**
     * Captured once in onCreate, so the screen size getters report the size at creation and throw
     * NullPointerException if called before onCreate.
     */
    private DisplayMetrics displayMetrics;
    private AppBase app;

    protected SharedManager manager = null;

    /**
     * kvStore and kvCache refer to the application's sysKv and userKv instances, so writes through
     * them reach every other holder of those stores.
     */
    protected MMKV kvStore;
    protected MMKV kvCache;
    protected LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity's Application must be an AppBase, or this cast throws
        // ClassCastException.
        app = (AppBase) getActivity().getApplication();

        // 获取界面分辨率
        displayMetrics = getResources().getDisplayMetrics();

        manager = SharedManager.getInstance();

        kvStore = app.sysKv;
        kvCache = app.userKv;
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Pairs with the unregister in onDestroy; without it the default bus keeps a reference to
        // the destroyed fragment and goes on delivering events to it.
        EventBus.getDefault().register(this);

        PushAgent.getInstance(getActivity()).onAppStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    protected int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    protected int getStatusBarHeight() {
        // Looks up the platform dimension by name; if it is missing, getIdentifier gives 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    protected void showToast(String message) {
        // While detached the call is a no-op; while attached the activity must be an ActivityBase
        // or the cast throws. The helpers below follow the same pattern.
        if (getActivity() != null) {
            ((ActivityBase) getActivity()).showToast(message);
        }
    }

    protected static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    protected void showLoading(String message) {
        if (getActivity() != null) {
            ((ActivityBase) getActivity()).showLoading(message);
        }
    }

    protected void hideProgress() {
        if (getActivity() != null) {
            ((ActivityBase) getActivity()).dismissLoading();
        }
    }

    protected void startUpdateActivity(String body, String url, boolean mustUpdate, String version) {
        if (getActivity() != null) {
            ((ActivityBase) getActivity()).startUpdateActivity(body, url, mustUpdate, version);
        }
    }

    public void requestPermission(int code) {
        if (getActivity() != null) {
            ((ActivityBase) getActivity()).requestPermission(code);
        }
    }

    public ArrayList<BannerBean> getBannersForModel(int modelId) {
        // A missing or empty cached list returns null, as do the later empty checks, so callers
        // get null rather than an empty list.
        ArrayList<BannerBean> bannerBeans = (ArrayList<BannerBean>) AppBase.getInstance().appInfo.getObject("AD_ALL");
        if (bannerBeans == null || bannerBeans.size() == 0) {
            return null;
        }

        ArrayList<BannerBean> banners = new ArrayList<>();
        for(BannerBean bannerBean : bannerBeans) {
            if (bannerBean.getModelId() == modelId) {
                banners.add(bannerBean);
            }
        }
        if (banners == null || banners.size() == 0) {
            return null;
        }

        ArrayList<Integer> labelIds = new ArrayList<>();
        // Saved labels are a comma-separated integer list, e.g. "3,7" gives [3, 7]; a non-numeric
        // entry makes Integer.valueOf throw NumberFormatException.
        String lableIdsSave = kvStore.decodeString("ad_user_label", "");
        if (!StringUtils.isEmpty(lableIdsSave)) {
            String[] labels = lableIdsSave.split(",");
            for(String labelId : labels) {
                labelIds.add(Integer.valueOf(labelId));
            }
        }

        // Walks backwards so remove(i) does not shift banners still to be checked. A banner with
        // no label string is always kept; one with labels is dropped when the user has none.
        for(int i = banners.size() - 1; i>=0; i--) {
            if (!StringUtils.isEmpty(banners.get( i).getLabelIds())) {
                if (labelIds.size() == 0) {
                    banners.remove(i);
                } else {
                    ArrayList<Integer> plusIds = new ArrayList<>();
                    ArrayList<Integer> minusIds = new ArrayList<>();

                    // Non-negative ids are required labels and negative ids are excluded labels
                    // stored as absolute values, e.g. "3,-5" gives plusIds [3] and minusIds [5].
                    String[] ids = banners.get(i).getLabelIds().split(",");
                    for(String id : ids) {
                        if (Integer.valueOf(id) >= 0) {
                            plusIds.add(Integer.valueOf(id));
                        } else {
                            minusIds.add(Integer.valueOf(id) * -1);
                        }
                    }

                    if (plusIds.size() != 0) {
                        // 判断命中
                        if (!banners.get(i).isMatchFlag()) {
                            boolean matched = false;
                            for (Integer plusId : plusIds) {
                                if (labelIds.contains(plusId)) {
                                    matched = true;
                                    break;
                                }
                            }
                            if (!matched) {
                                banners.remove(i);
                                continue;
                            }
                        } else {
                            if (!labelIds.containsAll(plusIds)) {
                                banners.remove(i);
                                continue;
                            }
                        }
                    }
                    // Any excluded label the user holds drops the banner; user labels [3, 7] with
                    // "3,-7" pass the required check but are removed here.
                    if (minusIds.size() != 0) {
                        boolean matched = false;
                        for (Integer minusId : minusIds) {
                            if (labelIds.contains(minusId)) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            banners.remove(i);
                        }
                    }
                }
            }
        }

        if (banners == null || banners.size() == 0) {
            return null;
        }

        // 进行排序
        Collections.sort(banners, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareBanners((BannerBean)o1, (BannerBean)o2);
            }

            public int compareBanners(BannerBean o1, BannerBean o2) {
                Integer sort1 = o1.getSort();
                Integer sort2 = o2.getSort();

                Integer id1 = o1.getId();
                Integer id2 = o2.getId();

                // Ascending by sort, ties broken by ascending id; a null sort or id throws
                // NullPointerException when compareTo unboxes it.
                int result = sort1.compareTo(sort2);
                if(result != 0) {
                    return result;
                } else {
                    return id1.compareTo(id2);
                }
            }
        });

        return banners;
    }

    // 0值按最大值处理
    protected int zeroAsMaxValue(int value) {
        // E.g. 0 becomes 2147483647, while 5 or -1 pass through unchanged.
        return (value == 0 ? Integer.MAX_VALUE : value);
    }

    // 空订阅方法，保证注册EventBus时至少存在一个@Subscribe方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent event) {

    }

}
