/*
 * Test helpers that act on a live view hierarchy under Robolectric. They capture a window to a
 * PNG, tap a view through its root view, compute a colour contrast ratio and dump a hierarchy as
 * indented text. save and tap idle the main looper, so pending layout and posted click work run
 * before they read sizes or return; tree does not idle and reports sizes as they stand.
 */
package com.lorvavio.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Draws an activity's window into a PNG. Needs @GraphicsMode(NATIVE) for real pixels. */
public final class Screens {
  private Screens() {}

  /**
   * Writes to target/screens under the working directory as name plus ".png", overwriting a file
   * of that name, and returns that file.
   */
  public static File save(Activity activity, String name) throws IOException {
    shadowOf(Looper.getMainLooper()).idle(); // let layout passes run
    View root = activity.getWindow().getDecorView();
    // A decor view that has not been laid out is 0 by 0, and createBitmap rejects a zero width or
    // height, so the idle above must come first.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    // mkdirs also returns false when the folder already exists, so its result is not checked; a
    // real failure surfaces when the stream is opened.
    dir.mkdirs();
    File png = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value is ignored for this format; compress returning false
      // is turned into an exception instead of leaving a broken file unnoticed.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("PNG encoding failed");
      }
    }
    return png;
  }

  /** Taps as a finger does: a press and release at the view's centre, sent to its window, which picks the view on top there. */
  public static void tap(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // This is the view's centre in window coordinates, for example a 200x60 view at (100, 40)
    // gives (200, 70).
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long now = android.os.SystemClock.uptimeMillis();
    // Both events share the same down time, so they read as one gesture; the UP is stamped 50 ms
    // later with meta state 0.
    view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    // A view runs its click handler from a post after ACTION_UP, so the looper is idled before
    // returning.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Contrast ratio of two colours (1 to 21), as text on what lies behind it. */
  public static double contrast(int a, int b) {
    // WCAG relative-luminance contrast: white gives 1 + 0.05 and black 0 + 0.05, so white against
    // black is 1.05 / 0.05 = 21.
    float la = android.graphics.Color.luminance(a) + 0.05f, lb = android.graphics.Color.luminance(b) + 0.05f;
    // Dividing the larger value by the smaller keeps the result at 1 or above whatever the
    // argument order.
    return Math.max(la, lb) / Math.min(la, lb);
  }

  /** One line per view, indented by depth: class, id name, size, and text for TextViews. */
  public static String tree(View view) {
    StringBuilder sb = new StringBuilder();
    tree(view, 0, sb);
    return sb.toString();
  }

  /**
   * Depth-first and pre-order: a parent's line comes before its children's, indented two spaces
   * per level.
   */
  private static void tree(View v, int depth, StringBuilder sb) {
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        // Ids made at runtime have no resource entry and throw Resources.NotFoundException, a
        // RuntimeException; the catch then prints the raw id in hex.
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        sb.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    // Shows 0x0 for views not yet laid out, since nothing here runs layout.
    sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
    if (v instanceof android.widget.TextView) {
      sb.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
    }
    sb.append('\n');
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, sb);
    }
  }
}
