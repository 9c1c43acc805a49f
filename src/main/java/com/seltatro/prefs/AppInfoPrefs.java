package com.seltatro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.a.a.a.c_2;
import org.a.a.a.d;
import org.a.a.a.e;
import org.a.a.a.h;
import org.a.a.a.i;
import org.a.a.a.n;
import org.a.a.a.o;
import org.a.a.a.p;

/**
 * Typed getters over the private "AppInfo" SharedPreferences file; each getter passes the default
 * that is returned when the key is absent.
 */
public final class AppInfoPrefs extends n {



    public AppInfoPrefs(final Context context) {
        super(context.getSharedPreferences("AppInfo", Context.MODE_PRIVATE));
    }

    /**
     * Each call returns a new editor over the same preferences.
     */
    public AppInfoEditor edit() {
        return new AppInfoEditor(n());
    }

    /**
     * Each edit method returns a field editor for one key; the key strings must match the ones the
     * getters read, or writes will not be seen.
     */
    public final static class AppInfoEditor extends e<AppInfoEditor> {



        AppInfoEditor(final SharedPreferences preferences) {
            super(preferences);
        }

        /**
         * String field; see getCalendarTime for the empty default.
         */
        public o<AppInfoEditor> editCalendarTime() {
            return b("calendarTime");
        }

        public c_2<AppInfoEditor> editFirstShowCommentPop() {
            return d("firstShowCommentPop");
        }

        public c_2<AppInfoEditor> editOpenWebShow() {
            return d("openWebShow");
        }

        public c_2<AppInfoEditor> editOpenCity() {
            return d("openCity");
        }

        public h<AppInfoEditor> editAdId() {
            return a("adId");
        }

        public h<AppInfoEditor> editAdType() {
            return a("adType");
        }

        public o<AppInfoEditor> editLastShareTitle() {
            return b("lastShareTitle");
        }

        public c_2<AppInfoEditor> editExistHuaWeiPay() {
            return d("existHuaWeiPay");
        }

        public c_2<AppInfoEditor> editExistXiaoMiPay() {
            return d("existXiaoMiPay");
        }

        public h<AppInfoEditor> editLastPayWay(){
            return a("lastPayWay");
        }

        public c_2<AppInfoEditor> editNoShopLog() {
            return d("noShopLog");
        }
        public c_2<AppInfoEditor> editNoShopBtnLog() {
            return d("noShopBtnLog");
        }

    }
    /**
     * 没有记录返回空
     */
    public p getCalendarTime() {
        // An empty string means no calendar time was stored.
        return a("calendarTime","");
    }

    public d getFirstShowCommentPop() {
        // Defaults to true, unlike the other flags, so the comment pop counts as not yet shown
        // until false is written.
        return a("firstShowCommentPop",true);
    }

    public d getOpenWebShow() {
        return a("openWebShow",false);
    }

    public d getOpenCity() {
        return a("openCity",false);
    }

    public i getAdId() {
        // 0 is returned when no ad id was stored.
        return a("adId",0);
    }

    public i getAdType() {
        return a("adType",0);
    }

    public p getLastShareTitle() {
        return a("lastShareTitle","");
    }

    public d getExistHuaWeiPay() {
        return a("existHuaWeiPay",false);
    }
    public d getExistXiaoMiPay() {
        return a("existXiaoMiPay",false);
    }

    /**
     * 0 is returned when no pay way was stored.
     */
    public i getLastPayWay(){
        return a("lastPayWay",0);
    }

    public d getNoShopLog() {
        return a("noShopLog",false);
    }
    public d getNoShopBtnLog() {
        return a("noShopBtnLog",false);
    }
}
