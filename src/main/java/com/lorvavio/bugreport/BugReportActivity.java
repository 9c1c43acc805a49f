/*
 * Shows a read-only, scrollable crash report. It builds one text block from the app version,
 * several device build fields and the stack trace that CrashHandler puts in the "error" extra,
 * then shows it in a single TextView.
 */
package com.lorvavio.bugreport;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.lorvavio.R;
import com.lorvavio.util.PackageUtil;

public class BugReportActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bug_report);
    StringBuilder builder = new StringBuilder();
    builder.append("软件信息\n").append(PackageUtil.getVersionName(this)).append("\n");
    builder.append("\n");
    builder.append("硬件信息\n");
    builder.append("MODEL: ").append(android.os.Build.MODEL).append("\n");
    builder.append("DEVICE: ").append(android.os.Build.DEVICE).append("\n");
    builder.append("PRODUCT: ").append(android.os.Build.PRODUCT).append("\n");
    builder.append("MANUFACTURER: ").append(android.os.Build.MANUFACTURER).append("\n");
    builder.append("VERSION: ").append(android.os.Build.VERSION.RELEASE).append("\n");
    builder.append("\n").append("错误信息\n");
    // If the activity is opened without an "error" extra, getStringExtra returns null and
    // StringBuilder appends the literal text "null".
    builder.append(getIntent().getStringExtra("error"));
    TextView tv = (TextView) findViewById(R.id.tv);
    tv.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv.setClickable(false);
    tv.setLongClickable(false);
    tv.setText(builder);
  }

}
