package unnamed;

import java.io.File;

import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's error report (ErrorReportData): the report read from one
 * error_log file. It is valid when it has an error message and a timestamp; toString gives it
 * as JSON, as it is sent.
 */
public final class ErrorReport {
    public final String filename;
    private final JSONObject json;

    public ErrorReport(File file) {
        filename = file.getName();
        JSONObject read = ReportFiles.read(file);
        json = read != null ? read : new JSONObject();
    }

    public long getTimestamp() {
        return json.optLong("timestamp");
    }

    public boolean isValid() {
        return json.has("error_message") && json.has("timestamp");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
