/*
 * Runs LoggerApplication under Robolectric to check its uncaught-exception handling. When a thread
 * dies, a report named last_crash.txt is written in CanboxLogs under the files directory, and the
 * error is passed to the handler that was the default before. setUp installs a recording default
 * handler before calling onCreate, so that recorder is the one passed on to. The tests check that
 * a later crash replaces the report, and that an unusable folder skips the report without stopping
 * the handoff.
 */
package de.obnevio.canboxlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggerApplicationTest {
    /**
     * Errors the earlier default handler received, in crash order. JUnit makes a new instance per
     * test, so the list starts empty each time.
     */
    private final List<Throwable> handedOn = new ArrayList<>();
    private LoggerApplication app;
    private File logs;

    @Before
    public void setUp() {
        // The application is the one Robolectric made from the manifest; onCreate runs again so
        // that it captures a recording handler as the earlier default.
        app = (LoggerApplication) RuntimeEnvironment.getApplication();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        app.onCreate();
        logs = new File(app.getFilesDir(), "CanboxLogs");
    }

    /**
     * Throws the error on a thread with the given name and joins it, so the handler has finished
     * before the caller reads the report or handedOn.
     */
    private Throwable crash(String threadName, String message) throws InterruptedException {
        RuntimeException error = new IllegalStateException(message);
        Thread thread = new Thread(() -> {
            throw error;
        }, threadName);
        thread.start();
        thread.join();
        return error;
    }

    @Test
    public void crashWritesLatestReportAndHandsErrorOn() throws Exception {
        assertEquals(0x7f040006, app.getApplicationInfo().icon);
        Throwable first = crash("first-worker", "first failure");
        Throwable second = crash("second-worker", "second failure");

        // Two crashes run before this read, yet the report names only second-worker and contains
        // no "first", so each crash overwrites the file rather than appending.
        String report = new String(Files.readAllBytes(new File(logs, "last_crash.txt").toPath()), StandardCharsets.UTF_8);
        // \R matches any line break, so the checks do not depend on the platform line separator.
        String[] lines = report.split("\\R");
        assertEquals("CAN-Box Logger 0.17.0 (22)", lines[0]);
        assertTrue(lines[1].startsWith("Time: "));
        assertTrue(lines[2].startsWith("Device: "));
        assertEquals("Thread: second-worker", lines[3]);
        assertEquals("java.lang.IllegalStateException: second failure", lines[4]);
        assertFalse(report.contains("first"));
        // Both errors reach the earlier handler, in the order they were thrown.
        assertEquals(List.of(first, second), handedOn);
    }

    @Test
    public void missingFolderSkipsReportButHandsErrorOn() throws Exception {
        // A plain file at the CanboxLogs path keeps a folder from existing there. The crash must
        // leave that file untouched and still hand the error on.
        assertTrue(logs.createNewFile());
        Throwable error = crash("worker", "failure");
        assertTrue(logs.isFile());
        assertEquals(List.of(error), handedOn);
    }
}
