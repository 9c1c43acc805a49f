/*
 * Typed access to the private "AppInfo" SharedPreferences file, in AndroidAnnotations style.
 * Getter methods on the outer class return read fields that carry a default for missing keys.
 * edit() returns an editor whose methods return write fields, and those writes are stored once the
 * editor's apply() runs. Each key string appears twice, once in an editor method and once in its
 * getter, and both must match or a write lands under a key the getter never reads.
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

public final class AppInfoPrefs extends SharedPreferencesHelper {



    public AppInfoPrefs(final Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; the name "AppInfo" is the file
        // every instance shares.
        super(context.getSharedPreferences("AppInfo", Context.MODE_PRIVATE));
    }

    public AppInfoEditor edit() {
        // Each call wraps the same preferences in a fresh editor, so changes from one editor are
        // not visible until it is applied.
        return new AppInfoEditor(getSharedPreferences());
    }

    /**
     * Every method returns a field bound to a key; calling put on it returns this editor, so
     * several writes can be chained before apply().
     */
    public final static class AppInfoEditor extends EditorHelper<AppInfoEditor> {



        AppInfoEditor(final SharedPreferences preferences) {
            super(preferences);
        }

        public StringPrefEditorField<AppInfoEditor> editCalendarTime() {
            // Same key as getCalendarTime; the value is stored as a plain string with no format
            // enforced here.
            return stringField("calendarTime");
        }

        public BooleanPrefEditorField<AppInfoEditor> editFirstShowCommentPop() {
            // Writing false here changes what getFirstShowCommentPop reports, since its default is
            // true.
            return booleanField("firstShowCommentPop");
        }

        public BooleanPrefEditorField<AppInfoEditor> editOpenWebShow() {
            return booleanField("openWebShow");
        }

        public BooleanPrefEditorField<AppInfoEditor> editOpenCity() {
            return booleanField("openCity");
        }

        public IntPrefEditorField<AppInfoEditor> editAdId() {
            // Paired with editAdType; the two ints are written separately, so one can be updated
            // without the other.
            return intField("adId");
        }

        public IntPrefEditorField<AppInfoEditor> editAdType() {
            return intField("adType");
        }

        public StringPrefEditorField<AppInfoEditor> editLastShareTitle() {
            return stringField("lastShareTitle");
        }

        public BooleanPrefEditorField<AppInfoEditor> editExistHuaWeiPay() {
            return booleanField("existHuaWeiPay");
        }

        public BooleanPrefEditorField<AppInfoEditor> editExistXiaoMiPay() {
            return booleanField("existXiaoMiPay");
        }

        public IntPrefEditorField<AppInfoEditor> editLastPayWay(){
            // Stored as an int whose meaning is decided by callers; 0 is also what the getter
            // returns when nothing was written.
            return intField("lastPayWay");
        }

        public BooleanPrefEditorField<AppInfoEditor> editNoShopLog() {
            return booleanField("noShopLog");
        }
        public BooleanPrefEditorField<AppInfoEditor> editNoShopBtnLog() {
            return booleanField("noShopBtnLog");
        }

    }
    /**
     * 没有记录返回空
     */
    public StringPrefField getCalendarTime() {
        // Returns "" rather than null when the key is absent, so callers check for an empty
        // string.
        return stringField("calendarTime","");
    }

    public BooleanPrefField getFirstShowCommentPop() {
        // The only flag here that defaults to true; it stays true until something writes false.
        return booleanField("firstShowCommentPop",true);
    }

    public BooleanPrefField getOpenWebShow() {
        return booleanField("openWebShow",false);
    }

    public BooleanPrefField getOpenCity() {
        return booleanField("openCity",false);
    }

    public IntPrefField getAdId() {
        // 0 doubles as the value for a missing key, so a stored id of 0 cannot be told apart from
        // no id.
        return intField("adId",0);
    }

    public IntPrefField getAdType() {
        return intField("adType",0);
    }

    public StringPrefField getLastShareTitle() {
        return stringField("lastShareTitle","");
    }

    public BooleanPrefField getExistHuaWeiPay() {
        return booleanField("existHuaWeiPay",false);
    }
    public BooleanPrefField getExistXiaoMiPay() {
        return booleanField("existXiaoMiPay",false);
    }

    public IntPrefField getLastPayWay(){
        // With no stored value this reads 0, the same as an explicit write of 0.
        return intField("lastPayWay",0);
    }

    public BooleanPrefField getNoShopLog() {
        return booleanField("noShopLog",false);
    }
    public BooleanPrefField getNoShopBtnLog() {
        return booleanField("noShopBtnLog",false);
    }
}
