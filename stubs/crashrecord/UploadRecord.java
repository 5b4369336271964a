package crashrecord;

/** Small working replacement for the renamed crash SDK (not served): a log uploaded at time. */
public class UploadRecord {

    public String path;
    public long time;
}
