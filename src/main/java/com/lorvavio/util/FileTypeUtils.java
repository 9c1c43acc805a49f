/*
 * Maps an extension, given without its dot, to one of four kind names; the match ignores case.
 */
package com.lorvavio.util;

/**
 * Sorts a file extension into a kind: "photo", "video", "audio", or "file" for anything else.
 */
public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    public static String getFileType(String extension) {
        // Null reads as "", which falls to "file" like any unknown or dotted value such as ".jpg".
        // "JPG" becomes "jpg" and gives "photo".
        String ext = extension == null ? "" : extension.toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return "photo";
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
                return "video";
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
                return "audio";
            default:
                return "file";
        }
    }
}
