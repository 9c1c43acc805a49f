/*
 * Classifies the device ROM by looking for vendor-specific property keys. It first loads
 * build.prop from the system root directory and returns XIAO_MI or HUA_WEI as soon as any key of
 * that vendor is present. If neither set matches, or the file can't be read, it reads the display
 * id through the hidden SystemProperties API using reflection and looks for "flyme". Anything else
 * yields OTHER.
 */
package com.lorvavio.util;

import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 判断手机的rom是那款，如小米，华为，魅族
 */
public final class RomDetector {
    public enum RomType {
        /** 小米MIUI **/
        XIAO_MI,

        /** 华为EMUI **/
        HUA_WEI,

        /** 魅族FLYME **/
        MEI_ZU,

        /** 其他rom**/
        OTHER
    }

    /**
     * Keys looked up in build.prop; the presence of any one of them is enough to pick its vendor.
     */
    private static final String MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE = "ro.miui.internal.storage";

    private static final String HUAWEI_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String EMUI_VERSION = "ro.build.version.emui";
    private static final String HUAWEI_SYSTEM_VERSION = "ro.confg.hw_systemversion";
    /**
     * Read from live system properties, not from build.prop.
     */
    private static final String DISPLAY_ID = "ro.build.display.id";

    /**
     * 判断当前rom类型
     */
    public static RomType detectRom() {
        RomType romType = RomType.OTHER;
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(new File(Environment
                    .getRootDirectory(), "build.prop")));

            // The XIAO_MI keys are checked first, so a file carrying keys from both sets is
            // reported as XIAO_MI.
            if ((properties.getProperty(MIUI_VERSION_CODE, null) != null)
                    || (properties.getProperty(MIUI_VERSION_NAME, null) != null)
                    || (properties.getProperty(MIUI_STORAGE, null) != null)) {
                return RomType.XIAO_MI;
            } else {
                if ((properties.getProperty(HUAWEI_EMUI_API_LEVEL, null) != null)
                        || (properties.getProperty(EMUI_VERSION, null) != null)
                        || (properties.getProperty(HUAWEI_SYSTEM_VERSION, null) != null)) {
                    return RomType.HUA_WEI;
                }
            }
        } catch (Exception exception) {
            // A read or parse failure is only logged, and detection falls through to the display
            // id check.
            ThrowableExtension.printStackTrace(exception);
        }

        try {
            String idString = readSystemProperty(DISPLAY_ID, "");
            // Lowercasing makes the match case-insensitive, so a display id containing "Flyme"
            // also gives MEI_ZU.
            if (idString.toLowerCase().contains("flyme")) {
                romType = RomType.MEI_ZU;
            }
        } catch (Exception exception) {
            ThrowableExtension.printStackTrace(exception);
        }
        return romType;
    }

    /**
     * 读取系统属性
     */
    private static String readSystemProperty(String propertyName,
                                             String defaultValue) {
        // Reflection calls the hidden SystemProperties.get(key, default). Any exception, such as
        // the class or method not being found, returns defaultValue instead of propagating.
        try {
            Class<?> systemProperties = Class
                    .forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get",
                    new Class<?>[] { String.class, String.class });
            String value = (String) (method.invoke(systemProperties,
                    new Object[] { propertyName, defaultValue }));
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
