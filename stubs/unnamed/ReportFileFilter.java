package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Stands in for the Facebook SDK's filter of error report files: error_log_SECONDS.json.
 */
public final class ReportFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
