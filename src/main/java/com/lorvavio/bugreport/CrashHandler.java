/*
 * Process-wide handler for uncaught exceptions that prints the stack trace to stderr and then
 * handles it in one of two ways. When the debug meta-data flag is on, it opens BugReportActivity
 * with the trace. Otherwise it turns on file logging and logs the trace. Either way it then kills
 * the process.
 */
package com.lorvavio.bugreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

  private final Context context;

  public CrashHandler(Context context) {
    this.context = context;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    try {
      StringWriter stackTrace = new StringWriter();
      ThrowableExtension.printStackTrace(e, new PrintWriter(stackTrace));
      System.err.println(stackTrace);
      if (AppMetaData.getMetaDataBoolean(context, "com.lorvavio.debug")) {
        Intent intent = new Intent(context, BugReportActivity.class);
        intent.putExtra("error", stackTrace.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // the context may be the Application
        context.startActivity(intent);
        if (context instanceof Activity) {
          ((Activity) context).finish();
        }
      } else {
        // The flag is set before LogUtil.error runs, so that call sees it as true whatever its
        // earlier value was.
        LogUtil.fileLogEnabled = true;
        LogUtil.error("UncaughtExceptionHandler", stackTrace.toString());
      }
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(10);
    } catch (Exception e1) {
      ThrowableExtension.printStackTrace(e1);
    }
  }

}
