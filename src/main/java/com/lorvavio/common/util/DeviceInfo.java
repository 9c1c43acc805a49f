/*
 * Collects device identifiers, locale, IP and MAC addresses, operator name and network type from
 * system services. Refusals and missing values map to fixed fallbacks rather than throwing.
 * Instance getters read through the application context kept at construction, except those that
 * take a Context argument, which use that argument instead. getNetworkType is static and needs no
 * instance.
 */
package com.lorvavio.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device and network facts for requests and ad reports. The phone identifiers need
 * READ_PHONE_STATE; where the system refuses them (no permission, or a newer Android that keeps
 * them from apps) the getter returns null for the subscriber id and "" for the others.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        // Keeps the application context so that the object does not hold on to an activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    // Looked up on every call, because nothing is cached.
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's IMSI (its first five digits name the operator, see PhoneUtils.operatorType). */
    public String getSubscriberId() {
        try {
            return telephony(context).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getImei(Context context) {
        try {
            // getDeviceId may return null, which is folded into "" just like a refusal.
            String imei = telephony(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getAndroidId() {
        // A null setting becomes "", so callers never see null here.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The first IPv4 address of an interface that is up and not the loopback, or "". */
    public String getIpAddress(Context context) {
        try {
            // Collections.list throws on a null enumeration, and the catch below turns that into
            // "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, and the first IPv4 address in enumeration order
                    // wins. With Wi-Fi and mobile both up, the pick depends on the order in which
                    // the system lists interfaces.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface list
        }
        return "";
    }

    /** The language code of the current locale, e.g. "zh". */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getMacAddress(Context context) {
        // Any of the three steps may give null (no Wi-Fi service, no connection info, no MAC), and
        // each null ends as "".
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /** The name of the network operator, e.g. "中国移动", or "". */
    public String getOperatorName(Context context) {
        String name = telephony(context).getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public String getSerial() {
        return Build.SERIAL;
    }

    /** 1 Wi-Fi, 2 2G, 3 3G, 4 4G; 0 when offline or of another kind. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Ethernet, Bluetooth and other non-mobile types also give 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Mobile subtypes map by radio generation, and any subtype not listed falls to the default
        // of 0. For example, a phone on NETWORK_TYPE_HSPAP returns 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 0;
        }
    }
}
