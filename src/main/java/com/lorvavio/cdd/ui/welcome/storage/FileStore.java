/*
 * Persists two kinds of text. Item data is appended to a file in the app's private storage through
 * the Context, and readItemData returns that whole file as one string, so the file grows with each
 * write. Configuration text lives in a fixed folder under the external storage root: the folder is
 * built from the root plus basePath, and both configuration methods check that storage is mounted
 * before they touch the file. Every method catches any exception, prints its stack trace, and then
 * returns an empty string or does nothing.
 */
package com.lorvavio.cdd.ui.welcome.storage;

import android.content.Context;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class FileStore {

    /**
     * 文件目录地址
     */
    private final String basePath = "/SampleApp/file";
    /**
     * 保存itemdate的文件名称
     */
    private final String itemFileName = "ItemTetData.txt";

    /**
     * Only the item methods use it, to resolve itemFileName.
     */
    private Context context = null;

    public FileStore(Context appContext) {
        context = appContext;
    }

    /***
     * 读取itemdate里面的数据
     */
    public String readItemData() {
        // Any failure, including a missing file before the first write, ends in the catch and
        // returns an empty string.
        try {
            FileInputStream fis = context.openFileInput(itemFileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Copies in chunks of 1024 bytes and writes only the len bytes actually read, so a
            // short last chunk adds no padding.
            byte[] b = new byte[1024];
            int len = -1;
            while ((len = fis.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            byte[] buffer = bos.toByteArray();
            // Decodes with the platform default charset, the same one getBytes() uses in
            // writeItemData.
            return new String(buffer);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return "";
    }

    /***
     * 将item数据追加保存到本地
     * @param textValue 保存的字符串
     */
    public void writeItemData(String textValue) {
        try {
            // MODE_APPEND keeps earlier content: writing "a" and then "b" leaves "ab", with no
            // separator between them.
            FileOutputStream fos = context.openFileOutput(itemFileName, Context.MODE_APPEND);
            fos.write(textValue.getBytes());
            fos.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /***
     * 读取配置文件
     */
    public String readConfigure() {
        StringBuffer sb = new StringBuffer();

        try {
            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();

            // The folder is created before the mount check, so this step runs even when the read
            // below is skipped.
            File folder = new File(sdCard + basePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // When storage is not mounted, control falls through to the final return of an empty
            // string.
            if (isExternalStorageMounted()) {

                // This is the same file that writeConfigure targets: the basePath folder plus
                // configure2.txt.
                File configFile = new File(folder.toString() + "/" + "configure2" + ".txt");

                FileInputStream fis = new FileInputStream(configFile);

                int by = -1;
                // Reads one byte at a time and casts each to a char, so every byte becomes one
                // character without charset decoding.
                while ((by = fis.read()) != -1) {
                    sb.append((char) by);
                }
                fis.close();
                return sb.toString();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return "";
    }

    /**
     * 保存配置文件信息
     */
    public void writeConfigure(String textValue) {
        // The path is built outside the try, so an exception thrown here is not handled by the
        // catch below.
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = sdCard + basePath;
        try {

            // 判断SD卡是否准备好
            if (isExternalStorageMounted()) {
                File folder = new File(filePath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(filePath, "configure2" + ".txt");

                FileOutputStream opt = new FileOutputStream(file);
                DataOutputStream p = new DataOutputStream(opt);
                final int i = 2;
                p.writeShort(i);
                p.writeUTF("");
                p.close();

                // FileWriter opens the file without append mode, so textValue replaces whatever
                // the stream above wrote.
                FileWriter w = new FileWriter(file);
                w.write(textValue);
                w.flush();
                w.close();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /***
     * 判断SD卡是否已挂载
     */
    private static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
