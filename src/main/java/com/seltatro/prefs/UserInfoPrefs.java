/*
 * Typed access to the private "MyUserInfo" SharedPreferences file, in AndroidAnnotations style.
 * The outer class returns read fields with defaults for missing keys, and edit() returns an editor
 * whose fields write the same keys once its apply() runs. Key strings are repeated between each
 * editor method and its getter, so renaming one side alone splits reads from writes.
 */
package com.seltatro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserInfoPrefs extends SharedPreferencesHelper {

    public UserInfoPrefs(Context context) {
        // Opens the file by name in MODE_PRIVATE; every instance reads and writes the same data.
        super(context.getSharedPreferences("MyUserInfo", Context.MODE_PRIVATE));
    }

    public UserInfoEditor edit() {
        // A new editor is made per call; writes through it take effect only after its apply().
        return new UserInfoEditor(getSharedPreferences());
    }

    public final static class UserInfoEditor extends EditorHelper<UserInfoEditor> {

        UserInfoEditor(final SharedPreferences preferences) {
            super(preferences);
        }

        public StringPrefEditorField<UserInfoEditor> editMobile() {
            return stringField("mobile");
        }

        public StringPrefEditorField<UserInfoEditor> editAccount() {
            return stringField("account");
        }

        public StringPrefEditorField<UserInfoEditor> editToken() {
            // Writes the same "token" key that getToken reads; clearing it means writing an empty
            // string or removing the key.
            return stringField("token");
        }

        public StringPrefEditorField<UserInfoEditor> editUserType() {
            return stringField("userType");
        }

        public StringPrefEditorField<UserInfoEditor> editName() {
            return stringField("name");
        }

        public StringPrefEditorField<UserInfoEditor> editEmail() {
            return stringField("email");
        }

        public IntPrefEditorField<UserInfoEditor> editVipStatus() {
            // The key is capitalised "VipStatus", unlike the camel-case keys around it, and
            // getVipStatus uses the identical spelling.
            return intField("VipStatus");
        }

        public StringPrefEditorField<UserInfoEditor> editMyCard() {
            return stringField("myCard");
        }

        public BooleanPrefEditorField<UserInfoEditor> editIsShowCleanAd() {
            return booleanField("isShowCleanAd");
        }

        public IntPrefEditorField<UserInfoEditor> editLoginStep() {
            // Paired with getLoginStep, which defaults to 1, so a reset should write 1 rather than
            // 0 to match a fresh install.
            return intField("loginStep");
        }

    }

    //电话
    public StringPrefField getMobile() {
        return stringField("mobile","");
    }

    //账户
    public StringPrefField getAccount() {
        return stringField("account","");
    }

    //token
    public StringPrefField getToken() {
        // Absent keys read as "", so an unset token is detected by emptiness, not null.
        return stringField("token","");
    }

    //用户类型
    public StringPrefField getUserType() {
        return stringField("userType","");
    }

    //姓名
    public StringPrefField getName() {
        return stringField("name","");
    }

    //email
    public StringPrefField getEmail() {
        return stringField("email","");
    }

    //VipStatus
    public IntPrefField getVipStatus() {
        // A missing value reads as 0.
        return intField("VipStatus",0);
    }

    //myCard
    public StringPrefField getMyCard() {
        return stringField("myCard","");
    }

    //isShowCleanAd
    public BooleanPrefField getIsShowCleanAd() {
        // Defaults to true, unlike the other entries, so it reads true until false is written.
        return booleanField("isShowCleanAd",true);
    }

    //loginStep
    public IntPrefField getLoginStep() {
        // Starts at 1 rather than 0 when nothing has been stored.
        return intField("loginStep",1);
    }

}
