/*
 * Plain string and file helpers. getExtension works on the name that getFileName cuts from the
 * path, and deleteDir removes a tree from the bottom up.
 */
package com.lorvavio.util;

import java.io.File;

/**
 * File name helpers for picked and uploaded files.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** The extension after the last dot, lower case and without the dot; "" when there is none. */
    public static String getExtension(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // The name is cut first, so a dot in a folder name is ignored: "/x.y/readme" gives "",
        // "a.TAR.GZ" gives "gz", and "a." gives "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The last path segment, e.g. "a.jpg" for "/sdcard/x/a.jpg"; "" for an empty path. */
    public static String getFileName(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        // With no separator, lastIndexOf is -1 and the whole path is returned.
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** Deletes the folder with everything in it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        // listFiles is null for a plain file, which then falls through and is deleted itself.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        // The results of the child deletes are ignored, so this returns false whenever anything
        // inside remained.
        return dir.delete();
    }
}
