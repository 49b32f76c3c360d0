package unnamed;

import java.util.List;

import org.json.JSONException;

/**
 * Stands in for the Facebook SDK's callback of a crash report upload: once Facebook confirms it
 * ("success": true), the sent reports' files are deleted.
 */
public final class CrashReportUploadCallback implements Qv.b {
    public final List<CrashReport> reports;

    public CrashReportUploadCallback(List<CrashReport> reports) {
        this.reports = reports;
    }

    @Override
    public void a(Uv response) {
        try {
            if (response.d == null && response.c.getBoolean("success")) {
                for (CrashReport report : reports) {
                    CrashReportFiles.deleteFile(report.filename);
                }
            }
        } catch (JSONException e) {
            // no confirmation: the files stay
        }
    }
}
