package unnamed;

import java.io.File;

import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's crash report (InstrumentData of a crash): the report read from
 * one crash_log file. callstack and timestamp are null when the file lacks them; toString gives
 * the report as JSON, as it is sent.
 */
public final class CrashReport {
    public final String filename;
    public final String callstack;
    public final Long timestamp;
    private final JSONObject json;

    public CrashReport(File file) {
        filename = file.getName();
        JSONObject read = ReportFiles.read(file);
        json = read != null ? read : new JSONObject();
        callstack = json.has("callstack") ? json.optString("callstack") : null;
        timestamp = json.has("timestamp") ? json.optLong("timestamp") : null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
