package sdk;

import android.text.TextUtils;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Small working replacement for the renamed ad and crash SDK's helpers (not served). */
public class SdkUtils {

    public static class Result {
        /** 0 for a successful answer, else the HTTP status, or -1 when nothing was answered. */
        public int code;
    }

    public static void log(String message) {
        Log.d("SdkUtils", message);
    }

    /** POSTs body as JSON to url; extra, when given, goes in the "extra" header. */
    public static Result upload(String url, String body, String extra) {
        Result result = new Result();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (!TextUtils.isEmpty(extra)) {
                connection.setRequestProperty("extra", extra);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            result.code = status / 100 == 2 ? 0 : status;
            connection.disconnect();
        } catch (Exception e) {
            result.code = -1;
        }
        return result;
    }
}
