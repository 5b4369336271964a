/*
 * Tests AdCallbackAdapter.clearOldCrashLogs with the app as delegate, using real files in the
 * crash directory and a local HTTP server. Called with false, it only resets the crash history
 * once a day has passed. Called with true, it also scans the Java crash-log folder, posts each log
 * to the url stored in it, and deletes logs that were sent or were already recorded as uploaded.
 * setUp points the crash code at the app, drops the database singleton so each test starts with an
 * empty record table, and starts a server on a free port.
 */
package app.idiom.data;

import android.app.Application;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import crash.CrashEnv;
import crash.CrashFiles;
import crashdb.CrashDbManager;
import crashrecord.UploadRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashLogsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    private HttpServer server;
    private File logDir;

    @Before
    public void setUp() throws IOException {
        CrashEnv.context = app;
        ReflectionHelpers.setStaticField(CrashDbManager.class, "instance", null);
        logDir = new File(CrashFiles.getCrashDir(app), "CrashLogJava");
        logDir.mkdirs();
        // Answers 200 under /ok and 500 elsewhere, keeping each body it was sent.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Writes a file in the shape CrashLogReader expects: a url pointing at one of this server's
     * paths, and a data object whose marker identifies the log among the received bodies.
     */
    private File log(String name, String path, String marker) throws IOException {
        File file = new File(logDir, name);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Files.write(file.toPath(), ("{\"url\":\"" + url + "\",\"data\":{\"marker\":\"" + marker + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void historyIsResetOnlyAfterADay() throws IOException {
        SharedPreferences prefs = app.getSharedPreferences("npth", 0);
        File history = new File(CrashFiles.getCrashDir(app), "crash_history");
        history.createNewFile();
        // history_time was unset, so this first call only records the time and keeps the history
        // file.
        new AdCallbackAdapter(app, 0).clearOldCrashLogs(false);
        long first = prefs.getLong("history_time", -1L);
        assertTrue(first > 0L);
        assertTrue(history.exists());
        // 86,000,000 ms is under a day of 86,400,000, so the file is kept. 86,500,000 is over it,
        // so the file is deleted and history_time moves to the current time.
        prefs.edit().putLong("history_time", System.currentTimeMillis() - 86000000L).commit();
        new AdCallbackAdapter(app, 0).clearOldCrashLogs(false);
        assertTrue(history.exists());
        prefs.edit().putLong("history_time", System.currentTimeMillis() - 86500000L).commit();
        new AdCallbackAdapter(app, 0).clearOldCrashLogs(false);
        assertFalse(history.exists());
        assertTrue(prefs.getLong("history_time", -1L) > System.currentTimeMillis() - 60000L);
    }

    @Test
    public void scanUploadsAndDeletesWhatItCan() throws IOException {
        // Five cases: a log the server accepts with 200, one it refuses with 500, one already in
        // the upload records, one that is not JSON, and one without the .npth ending.
        File uploaded = log("java_1.npth", "/ok", "uploaded");
        File refused = log("java_2.npth", "/fail", "refused");
        File recorded = log("java_3.npth", "/ok", "recorded");
        File unreadable = new File(logDir, "java_4.npth");
        Files.write(unreadable.toPath(), "not a log".getBytes(StandardCharsets.UTF_8));
        File other = log("java_5.txt", "/ok", "other");
        UploadRecord record = new UploadRecord();
        record.path = recorded.getAbsolutePath();
        CrashDbManager manager = CrashDbManager.getInstance();
        manager.table.insert(manager.database, record);

        // Scanning from the end of the path order, java_4 cannot be read and is left alone. java_3
        // is deleted without being sent because it is recorded. java_2 is sent and kept because
        // the server refuses it, and java_1 is sent and deleted. This is why the refused body is
        // at index 0 of received and the .txt file is never touched.
        new AdCallbackAdapter(app, 0).clearOldCrashLogs(true);

        assertFalse(uploaded.exists());
        assertTrue(refused.exists());
        assertFalse(recorded.exists());
        assertTrue(unreadable.exists());
        assertTrue(other.exists());
        assertEquals(2, received.size());
        assertTrue(received.get(1).contains("\"marker\":\"uploaded\""));
        // A sent body carries the log's data plus an upload_scene of launch_scan.
        assertTrue(received.get(1).contains("\"upload_scene\":\"launch_scan\""));
        assertTrue(received.get(0).contains("\"marker\":\"refused\""));
    }

    @Test
    public void scanTakesAtMost50LogsFromTheEndOfThePathOrder() throws IOException {
        // Fifty-one logs, java_10 to java_60, whose two-digit numbers sort the same as strings or
        // numbers. Taking 50 from the end sends and deletes all but java_10, which stays as the
        // only file left.
        for (int i = 10; i <= 60; i++) {
            log("java_" + i + ".npth", "/ok", "log " + i);
        }
        new AdCallbackAdapter(app, 0).clearOldCrashLogs(true);
        assertEquals(50, received.size());
        assertTrue(new File(logDir, "java_10.npth").exists());
        assertEquals(1, logDir.list().length);
    }
}
