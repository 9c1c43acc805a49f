package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintWriter;

/**
 * Stand-in for the desugar runtime's ThrowableExtension (added by the Android build tools, not a
 * library): prints the stack trace the ordinary way.
 */
public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        if (throwable != null) throwable.printStackTrace(writer);
    }
}
