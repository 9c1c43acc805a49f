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
 * Typed getters over the private "MyUserInfo" SharedPreferences file; string fields default to an
 * empty string when absent.
 */
public final class UserInfoPrefs extends n {

    public UserInfoPrefs(Context context) {
        super(context.getSharedPreferences("MyUserInfo", Context.MODE_PRIVATE));
    }

    public UserInfoEditor edit() {
        return new UserInfoEditor(n());
    }

    /**
     * Each edit method targets one key; the key must match its getter exactly, including the
     * capitalised "VipStatus".
     */
    public final static class UserInfoEditor extends e<UserInfoEditor> {

        UserInfoEditor(final SharedPreferences preferences) {
            super(preferences);
        }

        public o<UserInfoEditor> editMobile() {
            return b("mobile");
        }

        public o<UserInfoEditor> editAccount() {
            return b("account");
        }

        public o<UserInfoEditor> editToken() {
            return b("token");
        }

        public o<UserInfoEditor> editUserType() {
            return b("userType");
        }

        public o<UserInfoEditor> editName() {
            return b("name");
        }

        public o<UserInfoEditor> editEmail() {
            return b("email");
        }

        public h<UserInfoEditor> editVipStatus() {
            // Key is "VipStatus" with a capital V; getVipStatus reads the same spelling.
            return a("VipStatus");
        }

        public o<UserInfoEditor> editMyCard() {
            return b("myCard");
        }

        public c_2<UserInfoEditor> editIsShowCleanAd() {
            return d("isShowCleanAd");
        }

        public h<UserInfoEditor> editLoginStep() {
            return a("loginStep");
        }

    }

    //电话
    public p getMobile() {
        return a("mobile","");
    }

    //账户
    public p getAccount() {
        return a("account","");
    }

    //token
    public p getToken() {
        return a("token","");
    }

    //用户类型
    public p getUserType() {
        return a("userType","");
    }

    //姓名
    public p getName() {
        return a("name","");
    }

    //email
    public p getEmail() {
        return a("email","");
    }

    //VipStatus
    public i getVipStatus() {
        return a("VipStatus",0);
    }

    //myCard
    public p getMyCard() {
        return a("myCard","");
    }

    //isShowCleanAd
    public d getIsShowCleanAd() {
        // Defaults to true, so the clean ad counts as shown until false is written.
        return a("isShowCleanAd",true);
    }

    //loginStep
    public i getLoginStep() {
        // Defaults to 1, not 0, when no login step has been stored.
        return a("loginStep",1);
    }

}
