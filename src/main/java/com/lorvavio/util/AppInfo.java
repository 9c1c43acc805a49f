/*
 * Stores each value in its own file, named by the hex hash code of its key, with an expiry time in
 * milliseconds written before the object. put writes both. getObject reads the time first and
 * returns the object only when that time has not passed; on expiry or any read error it deletes
 * the file. Both methods lock on the instance.
 */
package com.lorvavio.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Object cache kept in files under the app's cache folder: each entry is a serializable object
 * with the time it expires; an expired or unreadable entry reads as null and is deleted.
 */
public class AppInfo {
    private final File dir;

    private AppInfo(File dir) {
        this.dir = dir;
    }

    public static AppInfo from(Context context) {
        File dir = new File(context.getCacheDir(), "app_info");
        dir.mkdirs();
        return new AppInfo(dir);
    }

    public synchronized void put(String key, Object value, int seconds) {
        File file = new File(dir, Integer.toHexString(key.hashCode()));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // 1000L makes the multiplication long, so 3,000,000 seconds becomes 3,000,000,000 ms
            // instead of wrapping past the int limit.
            out.writeLong(System.currentTimeMillis() + seconds * 1000L);
            // A value that is not Serializable fails this cast. The ClassCastException lands in
            // the catch, which deletes the partly written file.
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("AppInfo", "put " + key, e);
            file.delete();
        }
    }

    public synchronized Object getObject(String key) {
        File file = new File(dir, Integer.toHexString(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The entry stays readable up to and including its expiry millisecond.
            if (in.readLong() >= System.currentTimeMillis()) {
                return in.readObject();
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("AppInfo", "get " + key, e);
        }
        // Reached on expiry or on any read failure, so a stale or corrupt file is removed and the
        // next read finds no file.
        file.delete();
        return null;
    }
}
