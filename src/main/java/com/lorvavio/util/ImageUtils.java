/*
 * Image helpers built on BitmapFactory, ExifInterface and the content resolver. compressImage
 * chains them: decodeBitmap samples the source down, scaleBitmap brings the longer side to the
 * limit, and saveBitmap writes the JPEG. The source's EXIF orientation is then copied onto the
 * result, because the pixels are never rotated. The Uri methods each return a file path or
 * nothing: uriToPath handles file Uris, getDataColumn and resolveImagePath query a DATA column,
 * and loadCameraThumbnail looks an image up by its display name.
 */
package com.lorvavio.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Bitmap helpers: scaling, decoding within bounds, compressed copies for upload, EXIF orientation,
 * and turning the Uri a picker returns into a file path.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Returns the bitmap scaled (with filtering) to exactly width x height pixels. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // createScaledBitmap can return the source itself when the size is unchanged, which
        // compressImage checks before it recycles.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the file sampled down so that neither side is far above width x height (power-of-two
     * sampling). Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This pass reads only the size into outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Doubles the sample while both halved sides stay at or above the target, so neither
        // decoded side drops below it. For 4000x3000 against 1000x1000, sample 2 gives 2000 and
        // 1500, while sample 4 would give a height of 750, so it stops at 2. A zero or negative
        // target keeps sample 1, which is a full decode.
        while (width > 0 && height > 0 && opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        // An undecodable file leaves outWidth at -1, so the loop ends at once and this decode
        // returns null.
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Writes a copy of srcPath to destPath whose longer side is at most maxSide pixels, as JPEG of
     * the given quality; the source EXIF orientation is kept on the copy.
     */
    public static void compressImage(Context context, String srcPath, String destPath, int maxSide, int quality) throws IOException {
        // Both targets are maxSide, so the decoded sides are at least maxSide when the source is
        // that large; the scaling below finishes the job.
        Bitmap bitmap = decodeBitmap(srcPath, maxSide, maxSide);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (longer > maxSide) {
            // Keeps the aspect ratio using integer division: 2000x1500 at maxSide 1280 gives
            // 1280x960.
            Bitmap scaled = scaleBitmap(bitmap, w * maxSide / longer, h * maxSide / longer);
            // Recycles the larger bitmap only when a new one was made, so the bitmap still in use
            // is never recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        saveBitmap(destPath, bitmap, quality);
        bitmap.recycle();
        // Runs after the JPEG is saved, because the compressed file carries no EXIF from the
        // source. The tag is read from srcPath and written to destPath.
        writeExifOrientation(destPath, getExifOrientation(srcPath));
    }

    /** Saves the bitmap as JPEG of the given quality, creating the parent folder. */
    public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
        File file = new File(path);
        // Creates missing parent folders first so that the FileOutputStream can open.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            // Closes the stream even if compress or flush throws; the exception still reaches the
            // caller.
            out.close();
        }
    }

    /** The EXIF orientation tag of the file (1 = upright), 1 when it has none or cannot be read. */
    public static int getExifOrientation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // newer ExifInterface reports a missing tag as UNDEFINED (0): the picture is upright
            return orientation == ExifInterface.ORIENTATION_UNDEFINED ? ExifInterface.ORIENTATION_NORMAL : orientation;
        } catch (Exception e) {
            // Any read failure, such as a missing file or one that is not an image, counts as
            // upright.
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** Writes the EXIF orientation tag onto the file. */
    public static void writeExifOrientation(String path, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        } catch (Exception e) {
            // A write failure is only logged, so compressImage still completes with a copy that
            // has no orientation tag.
            LogUtil.error("ImageUtils", "writeExifOrientation: " + e.getMessage());
        }
    }

    /** The clockwise rotation in degrees that the file's EXIF orientation asks for. */
    public static int getRotateDegree(String path) {
        // Only the three pure rotations give degrees; upright, mirrored and transposed
        // orientations all give 0.
        switch (getExifOrientation(path)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** True for a documents-provider Uri (content://authority/document/id). */
    public static boolean isDocumentUri(Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme())) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 2 && "document".equals(segments.get(0));
    }

    /** The DATA column of the first row the query gives, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Projects only the DATA column and passes the selection and its arguments on
            // unchanged; a null Uri was already turned away above.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no such column, and the catch
                // turns that into null. The finally block closes the cursor on this return as
                // well.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtil.error("ImageUtils", "getDataColumn: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The file path of a file:// Uri; null for any other kind. */
    public static String uriToPath(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** The file path of a content Uri from its DATA column, or "" when it has none. */
    public static String resolveImagePath(Context context, Uri uri) {
        String path = getDataColumn(context, uri, null, null);
        return path == null ? "" : path;
    }

    /**
     * The MediaStore thumbnail (kind MINI_KIND = 1 or MICRO_KIND = 3) of the gallery image whose
     * display name is fileName, or null when the gallery does not know it.
     */
    public static Bitmap loadCameraThumbnail(Context context, String fileName, int kind) {
        Cursor cursor = null;
        try {
            // Binds fileName through the ? placeholder, so it is matched as a value and never read
            // as SQL. When several images share the name, the first row wins.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=?",
                    new String[]{fileName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                // Whatever getThumbnail returns, null included, goes straight to the caller.
                return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, kind, null);
            }
        } catch (Exception e) {
            LogUtil.error("ImageUtils", "loadCameraThumbnail: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
