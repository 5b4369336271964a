/*
 * Parses a crash-log file into a CrashLog by reading the whole file as UTF-8 JSON and copying
 * three of its keys into the log's fields. Any failure returns null instead of throwing, whether
 * the file is missing, the text is not JSON, or url or data is absent.
 */
package app.idiom.data;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import crashlog.CrashLog;

/**
 * Reads a crash-log file: one JSON object with "url" (the upload address), "extra" (optional) and
 * "data" (the log itself).
 */
public final class CrashLogReader {

    /** The log in path, or null where the file can't be read. */
    public static CrashLog read(String path) {
        try {
            JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            CrashLog log = new CrashLog();
            log.url = file.getString("url");
            // optString gives an empty string when extra is absent, so only url and data are
            // required.
            log.extra = file.optString("extra");
            log.json = file.getJSONObject("data");
            return log;
        } catch (Exception e) {
            return null;
        }
    }
}
