/*
 * Installs a process-wide handler for uncaught exceptions that writes a short report to a fixed
 * file in app-private storage, then passes the error on. The report holds the app version, time,
 * device, thread name and stack trace. Each write replaces the file, so only the latest crash is
 * kept.
 */
package de.obnevio.canboxlogger;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public final class LoggerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The earlier handler is captured before being replaced so the chain can continue once the
        // report is written.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                File file = crashFile();
                File parent = file.getParentFile();
                // Writing is skipped when the folder is missing and cannot be created.
                if (parent != null && (parent.isDirectory() || parent.mkdirs())) {
                    try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(
                            new FileOutputStream(file), StandardCharsets.UTF_8))) {
                        writer.println("CAN-Box Logger " + BuildConfig.VERSION_NAME
                                + " (" + BuildConfig.VERSION_CODE + ")");
                        writer.println("Time: " + new Date());
                        writer.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL
                                + "; Android " + Build.VERSION.RELEASE);
                        writer.println("Thread: " + thread.getName());
                        error.printStackTrace(writer);
                    }
                }
            } catch (Throwable ignored) {
                // Crash handling must never obscure the original exception.
            }
            // Handing off to the earlier handler keeps the usual crash behaviour. Without one, the
            // process is killed so it does not linger after the failure.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    File crashFile() {
        return new File(new File(getFilesDir(), "CanboxLogs"), "last_crash.txt");
    }
}
