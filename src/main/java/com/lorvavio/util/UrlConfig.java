/*
 * Maps two stored environment selectors to fixed endpoint strings and app credentials.
 * setCddUrlType and setBcddUrlType write integers under CDD_URL_TYPE and BCDD_URL_TYPE in the
 * default SharedPreferences, and each getter rereads the debug meta-data flag and the matching key
 * on every call, so a change takes effect on the next get without a restart. The two selectors are
 * independent: Cdd getters read only CDD_URL_TYPE and Bcdd getters only BCDD_URL_TYPE. Values
 * other than 1, 2 and 3 fall to the default branch, which returns the same string as case 1.
 */
package com.lorvavio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Resolves per-environment endpoints and credentials. The stored environment type only takes
 * effect when the manifest meta-data flag "com.lorvavio.debug" is true; otherwise every getter
 * returns the case-1 value.
 */
public class UrlConfig {
    /**
     * Used only to reach the default preferences and the manifest meta-data; it is held for the
     * life of the object.
     */
    private Context context;

    public UrlConfig(Context context) {
        this.context = context;
    }

    /**
     * 网络地址环境（仅在 com.lorvavio.debug 开启时生效）
     * 1 -> 默认环境
     * 2 -> 预生产环境
     * 3 -> 测试环境
     */
    public void setCddUrlType(int type) {
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = def.edit();
        // Any int is stored; values outside 1 to 3 are accepted here and later treated like 1 by
        // the getters.
        editor.putInt("CDD_URL_TYPE", type);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // getter called right after sees the new type.
        editor.apply();
    }

    /**
     * Returns the raw stored value, default 1, whatever the debug flag is, so it can differ from
     * the environment the getters actually use.
     */
    public int getCddUrlType() {
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
        return def.getInt("CDD_URL_TYPE", 1);
    }

    public String getCddApiUrl() {

        // Without the debug flag the stored type is not read at all and the case-1 URL is
        // returned.
        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            // Reads the key directly rather than through getCddUrlType; the default of 1 matches
            // that getter's.
            switch (def.getInt("CDD_URL_TYPE", 1)) {
                case 1:
                    return "https://apiv8.cardemo.example";
                case 2:
                    return "https://betaapiv8.cardemo.example"; // 预生产环境
                case 3:
                    return "https://testapiv8.cardemo.example"; //test
                default:
                    return "https://apiv8.cardemo.example";
            }
        }
        // This base URL has no trailing slash, while the Bcdd URLs all end with one.
        return "https://apiv8.cardemo.example";
    }

    /**
     * Cases 1 and 2 return the same router string; only type 3 switches the host, with port 4065
     * and the -t 10000 option unchanged.
     */
    public String getCddGlacierRoute() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("CDD_URL_TYPE", 1)) {
                case 1:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
                case 2:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
                case 3:
                    return "CddGlacier2/router:tcp -p 4065 -h testice.cardemo.example -t 10000";
                default:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
            }
        }
        return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";

    }


    /**
     * Only type 2 selects a different service name; types 1, 3 and any other value give
     * clientUserServiceApi.
     */
    public String getCddUserServiceApi() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("CDD_URL_TYPE", 1)) {
                case 1:
                    return "clientUserServiceApi";
                case 2:
                    return "BetaclientUserServiceApi";
                case 3:
                    return "clientUserServiceApi";
                default:
                    return "clientUserServiceApi";
            }
        }
        return "clientUserServiceApi";

    }

    /**
     * Only type 3 returns a separate app id; types 1, 2 and any other value share one.
     */
    public String getCddAppId() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("CDD_URL_TYPE", 1)) {
                case 1:
                    return "YOUR_APP_ID";
                case 2:
                    return "YOUR_APP_ID";
                case 3:
                    return "YOUR_TEST_APP_ID";
                default:
                    return "YOUR_APP_ID";
            }
        }
        return "YOUR_APP_ID";

    }

    /**
     * Pairs with getCddAppId: type 3 gives the test id and test secret, every other value gives
     * the default pair.
     */
    public String getCddAppSecret() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("CDD_URL_TYPE", 1)) {
                case 1:
                    return "YOUR_APP_SECRET";
                case 2:
                    return "YOUR_APP_SECRET";
                case 3:
                    return "YOUR_TEST_APP_SECRET";
                default:
                    return "YOUR_APP_SECRET";
            }
        }
        return "YOUR_APP_SECRET";

    }

    /**
     * B 端网络地址环境（仅在 com.lorvavio.debug 开启时生效）
     * 1 -> 默认环境
     * 2 -> 预生产环境
     * 3 -> 测试环境
     */
    public void setBcddUrlType(int type) {
        // Stored under its own key, so the B-side environment can differ from the one chosen by
        // setCddUrlType.
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = def.edit();
        editor.putInt("BCDD_URL_TYPE", type);
        editor.apply();
    }

    /**
     * Raw stored value, default 1, independent of the debug flag.
     */
    public int getBcddUrlType() {
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
        return def.getInt("BCDD_URL_TYPE", 1);
    }

    /**
     * Reads BCDD_URL_TYPE, not CDD_URL_TYPE; each returned URL ends with a slash.
     */
    public String getBcddEapiUrl() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "https://eapiv5.cardemo.example/";
                case 2:
                    return "https://betaeapiv5.cardemo.example/"; // beta
                case 3:
                    return "https://testeapiv5.cardemo.example/"; //test
                default:
                    return "https://eapiv5.cardemo.example/";
            }
        }
        return "https://eapiv5.cardemo.example/";
    }


    /**
     * Each environment differs only in the first host label; the path is the root with a trailing
     * slash.
     */
    public String getBcddTicketUrl() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "https://ApiMicroConfirmTicket.cardemo.example/";
                case 2:
                    return "https://BetaApiMicroConfirmTicket.cardemo.example/"; // beta
                case 3:
                    return "https://TestApiMicroConfirmTicket.cardemo.example/"; //test
                default:
                    return "https://ApiMicroConfirmTicket.cardemo.example/";
            }
        }
        return "https://ApiMicroConfirmTicket.cardemo.example/";
    }

    /**
     * Here beta and test change the second-level label rather than adding a prefix to the first,
     * unlike the other Bcdd URLs.
     */
    public String getBcddMobileUrl() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "https://m.cardemo.example/";
                case 2:
                    return "https://m.betacardemo.example/"; //beta
                case 3:
                    return "https://m.testcardemo.example/"; //test
                default:
                    return "https://m.cardemo.example/";
            }
        }
        return "https://m.cardemo.example/";
    }


    /**
     * Same strings as getCddGlacierRoute but chosen by the B-side type, so the two routes can
     * point at different hosts when the selectors differ.
     */
    public String getBcddGlacierRoute() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
                case 2:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
                case 3:
                    return "CddGlacier2/router:tcp -p 4065 -h testice.cardemo.example -t 10000";
                default:
                    return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";
            }
        }
        return "CddGlacier2/router:tcp -p 4065 -h ice.cardemo.example -t 10000";

    }

    /**
     * As with getCddUserServiceApi, only type 2 changes the name.
     */
    public String getBcddMerchantApi() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "ClientMerchantApi";
                case 2:
                    return "BetaClientMerchantApi";
                case 3:
                    return "ClientMerchantApi"; //test
                default:
                    return "ClientMerchantApi";
            }
        }
        return "ClientMerchantApi";
    }

    /**
     * Same values as getCddAppId, but chosen by BCDD_URL_TYPE.
     */
    public String getBcddAppId() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "YOUR_APP_ID";
                case 2:
                    return "YOUR_APP_ID";
                case 3:
                    return "YOUR_TEST_APP_ID";
                default:
                    return "YOUR_APP_ID";
            }
        }
        return "YOUR_APP_ID";

    }

    /**
     * Type 3 returns the test secret, matching the test id from getBcddAppId; every other value
     * returns the default secret.
     */
    public String getBcddAppSecret() {

        if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(context);
            switch (def.getInt("BCDD_URL_TYPE", 1)) {
                case 1:
                    return "YOUR_APP_SECRET";
                case 2:
                    return "YOUR_APP_SECRET";
                case 3:
                    return "YOUR_TEST_APP_SECRET";
                default:
                    return "YOUR_APP_SECRET";
            }
        }
        return "YOUR_APP_SECRET";

    }


}
