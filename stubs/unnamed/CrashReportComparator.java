package unnamed;

import java.util.Comparator;

/**
 * Stands in for the Facebook SDK's order of crash reports: newest first.
 */
public final class CrashReportComparator implements Comparator<CrashReport> {

    @Override
    public int compare(CrashReport first, CrashReport second) {
        return second.timestamp.compareTo(first.timestamp);
    }
}
