package crashlog;

import org.json.JSONObject;

/** Small working replacement for the renamed crash SDK (not served): a crash log read from its file. */
public class CrashLog {

    public JSONObject json;
    public String url;
    public String extra;
}
