/*
 * When enabled after SDK initialization, gathers crash report files and keeps the valid ones. It
 * sorts them and uploads at most 1000 under "error_reports".
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class ErrorReportUploader implements Toggle {

    @Override
    public final void setEnabled(boolean ok) {
        if (ok && SdkState.isInitialized()) {
            File reportDirectory = CrashReportFiles.getReportDir();
            File[] files;
            // A missing report directory is treated the same as a directory with no files.
            if (reportDirectory == null) {
                files = new File[0];
            } else {
                files = reportDirectory.listFiles(new ReportFileFilter());
            }
            ArrayList reports = new ArrayList();
            File file;
            for ( int i = 0, j = files.length; i < j; ++ i) {
                file = files[i];
                ErrorReport report = new ErrorReport(file);
                if (report.isValid()) {
                    reports.add(report);
                }
            }
            // Sorting happens before the cap, so the comparator decides which 1000 reports make it
            // into the array.
            Collections.sort((List) reports,
                    new ReportComparator());
            JSONArray array = new JSONArray();
            int count = 0;
            List items = reports;
            for ( Object item : (Iterable) items ) {
                if ( count >= 1000 ) {
                    break;
                }
                array.put(item);
                ++ count;
            }
            // The callback receives the full sorted list, not only the items put into the array.
            CrashReportFiles.sendReports("error_reports", array, new BatchSyncCallback(reports));
        }
    }

}
