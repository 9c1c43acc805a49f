/*
 * Fetches the app's top-level tab fragments from ARouter by path and group, so callers never
 * reference the fragment classes directly. Each navigation() result is cast to the support-library
 * Fragment.
 */
package com.lorvavio.cdd.router;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fragment路由
 */
public class FragmentRouter {


    /**
     * 首页
     */
    public static Fragment getHomeFragment(boolean needWait) {
        // needWait travels to the home route as a boolean extra under the key needWait.
        return (Fragment) ARouter.getInstance().build(RouterPaths.HOME_MAIN, RouterPaths.MAIN_GROUP)
                .withBoolean("needWait", needWait).navigation();
    }

    /**
     * 发现
     */
    public static Fragment getDiscoverFragment() {
        return (Fragment) ARouter.getInstance().build(RouterPaths.NEWS_DISCOVER, RouterPaths.MORE_GROUP).navigation();
    }

    /**
     * 爱车云
     */
    public static Fragment getCarManagerFragment() {
        // The literal group "m_my" must match the group the target route is registered under, or
        // the route is not found.
        return (Fragment) ARouter.getInstance().build(RouterPaths.CARMANAGER_MAIN, "m_my").navigation();
    }

    /**
     * 我的
     */
    public static Fragment getMyFragment() {
        return (Fragment) ARouter.getInstance().build(RouterPaths.MY_MAIN, "m_my").navigation();
    }

    /**
     * vip首页
     */
    public static Fragment getVipFragment() {
        return (Fragment) ARouter.getInstance().build(RouterPaths.VIP_MAIN, "m_my").navigation();
    }

    /**
     * 空白
     */
    public static Fragment getEmptyFragment() {
        return (Fragment) ARouter.getInstance().build(RouterPaths.MAIN_EMPTY, RouterPaths.MAIN_GROUP).navigation();
    }


}
