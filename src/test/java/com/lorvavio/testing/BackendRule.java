/*
 * A JUnit rule that starts a backend from a JSON data file before each test and stops it after. It
 * exposes the backend and its Store, plus two waits that drive the main looper. idleUntil runs
 * queued main-looper work and polls a condition every 20 ms until it holds or 5 s pass. settle
 * builds on idleUntil to wait until the recorded calls have stopped growing for one second.
 */
package com.lorvavio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;
import backend.Store;

import com.google.gson.JsonArray;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in (stubs/backend) around each test, with fresh records from the data file
 * -Dbackend.data=FILE names, else src/test/resources/backend-example.json.
 */
public class BackendRule extends ExternalResource {
  private Backend backend;

  @Override
  protected void before() throws Exception {
    // An empty value, set or not, means the default file is used.
    String data = System.getProperty("backend.data", "");
    // The file is read again for every test, so records changed by one test never reach the next.
    backend = Backend.start(new File(data.isEmpty() ? "src/test/resources/backend-example.json" : data));
  }

  @Override
  protected void after() {
    backend.stop();
  }

  public Backend backend() {
    return backend;
  }

  public Store store() {
    return backend.store();
  }

  /** Empties those collections of the example data: the test seeds its own records of them. */
  public void clear(String... collections) {
    // Holds the store's monitor while replacing, so code that locks on the same store never sees a
    // half-cleared set.
    synchronized (store()) {
      for (String name : collections) {
        store().root().add(name, new JsonArray());
      }
    }
  }

  /** Runs the main looper (where answers arrive) until done holds; false after 5 s. */
  public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      // idle() runs only tasks already due, which is why the loop sleeps and repeats instead of
      // returning at once.
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      // The condition is always checked at least once, even when the wait has already run out.
      if (System.currentTimeMillis() > end) return false;
      Thread.sleep(20);
    }
  }

  /** Runs the main looper until the stand-in has answered no new call for a second. */
  public void settle() throws InterruptedException {
    // last[0] is the time of the latest change in the call count, and last[1] is that count.
    // Arrays are used so the lambda can update them.
    final long[] last = {System.currentTimeMillis(), backend.calls().size()};
    idleUntil(() -> {
      int n = backend.calls().size();
      if (n != last[1]) {
        last[0] = System.currentTimeMillis();
        last[1] = n;
      }
      // Example: calls arrive at 0 and 300 ms, and settle returns just after 1300 ms. If calls
      // keep coming, idleUntil's 5 s limit ends the wait anyway, and its false result is ignored.
      return System.currentTimeMillis() - last[0] > 1000;
    });
  }
}
