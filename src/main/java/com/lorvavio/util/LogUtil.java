/*
 * Sends tagged messages to logcat and, separately, appends them to a text file, with two public
 * static switches controlling each target on its own. Every public level method logs to logcat
 * when logcatEnabled is set, then goes through writeLogFile. writeLogFile returns at once unless
 * fileLogEnabled is set. File errors are caught and dropped, so logging never throws to callers.
 * The log file is resolved and created on the first file write and cached afterwards.
 */
package com.lorvavio.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogUtil {



    /**
     * Both flags start false, so nothing is logged anywhere until a caller turns them on.
     */
    public static boolean fileLogEnabled;
    public static boolean logcatEnabled;

    public static boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    private static final String LEVEL_INFO = "I";
    private static final String LEVEL_DEBUG = "D";
    private static final String LEVEL_ERROR = "E";
    private static final String LEVEL_WARN = "W";
    private static final String LEVEL_VERBOSE = "V";

    private static File logFile;

    /**
     * Longest piece that debug hands to logcat in one call.
     */
    private static int MAX_CHUNK_LENGTH = 3500;

    /**
     * 日志时间格式
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 记录错误日志
     */
    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        if (logcatEnabled) {
            Log.e(tag, msg, t);
        }

        try {
            writeLogFile(tag, msg, LogUtil.LEVEL_ERROR, t);
        } catch (Exception e) {
        }
    }

    /**
     * 记录错误日志
     */
    public static void error(String tag, String msg) {
        if (LogUtil.logcatEnabled) {
            Log.e(tag, msg);
        }
        writeLevelLog(tag, msg, LogUtil.LEVEL_ERROR);
    }

    /**
     * 记录警告日志
     */
    public static void warn(String tag, String msg) {
        if (LogUtil.logcatEnabled) {
            Log.w(tag, msg);
        }
        writeLevelLog(tag, msg, LogUtil.LEVEL_WARN);
    }

    /**
     * 记录信息日志
     */
    public static void info(String tag, String msg) {
        if (LogUtil.logcatEnabled) {
            Log.i(tag, msg);
        }
        writeLevelLog(tag, msg, LogUtil.LEVEL_INFO);
    }

    /**
     * 记录调试日志
     */
    public static void debug(String tag, String msg) {
        if (LogUtil.logcatEnabled) {
            // Splits long messages into 3500-character pieces; 8000 characters go out as 0–3500,
            // 3500–7000 and 7000–8000. The loop stops after 100 pieces, so logcat shows at most
            // 350000 characters, while the file still gets the whole message.
            int start = 0;
            int end = MAX_CHUNK_LENGTH;
            int length = msg.length();
            for (int i = 0; i < 100; i++) {
                if (length > end) {
                    Log.d(tag, msg.substring(start, end));
                    start = end;
                    end = end + MAX_CHUNK_LENGTH;
                } else {
                    Log.d(tag, msg.substring(start, length));
                    break;
                }
            }
        }

        writeLevelLog(tag, msg, LogUtil.LEVEL_DEBUG);
    }

    /**
     * 记录冗长的日志
     */
    public static void verbose(String tag, String msg) {
        if (LogUtil.logcatEnabled) {
            Log.v(tag, msg);
        }
        writeLevelLog(tag, msg, LogUtil.LEVEL_VERBOSE);
    }

    /**
     * 将日志写到文件
     *
     * @param tag   LOGC标签
     * @param msg   LOGC内容
     * @param level LOGC级别
     */
    private static void writeLevelLog(String tag, String msg, final String level) {
        try {
            writeLogFile(tag, msg, level, null);
        } catch (Exception e) {
        }
    }

    /**
     * 将日志写到文件
     *
     * @param tag   LOGC标签
     * @param msg   LOGC内容
     * @param level LOGC级别
     * @param t     异常
     * @throws Exception
     */
    private static void writeLogFile(String tag, String msg, final String level, Throwable t)
            throws Exception {
        if (!LogUtil.fileLogEnabled) {
            return;
        }
        // 文件还没创建，则创建文件
        if (LogUtil.logFile == null) {
            // Placed at the root of external storage under a fixed name. Once set, logFile is
            // reused unchecked; a file deleted later is recreated by the appending FileWriter
            // rather than here.
            LogUtil.logFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "CALog.txt");
            if (!LogUtil.logFile.exists()) {
                LogUtil.logFile.createNewFile();
            }
        }
        // 文件末尾追加LOGC
        FileWriter writer = null;
        try {
            // Opened in append mode for each entry and closed in the finally block, so no handle
            // stays open between calls.
            writer = new FileWriter(LogUtil.logFile, true);
            // An entry is level, time, tag and message joined by tabs. With a throwable, each
            // stack frame follows, indented by three tabs, the first one on the message's own
            // line. A final newline ends the entry.
            writer.write(level + "\t" + TIME_FORMAT.format(new Date()) + "\t" + tag
                    + "\t" + msg);
            if (t != null) {
                StackTraceElement[] elements = t.getStackTrace();
                for (StackTraceElement element : elements) {
                    writer.write("\t\t\t" + element + "\n");
                }
            }
            writer.write("\n");
            writer.flush();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }
        }

    }

}
