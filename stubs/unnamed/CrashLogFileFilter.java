package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Stands in for the Facebook SDK's filter of crash report files: crash_log_SECONDS.json.
 */
public final class CrashLogFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^crash_log_[0-9]+\\.json$");
    }
}
