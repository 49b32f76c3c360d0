package unnamed;

import java.util.Comparator;

/**
 * Stands in for the Facebook SDK's order of error reports: newest first.
 */
public final class ReportComparator implements Comparator<ErrorReport> {

    @Override
    public int compare(ErrorReport first, ErrorReport second) {
        return Long.compare(second.getTimestamp(), first.getTimestamp());
    }
}
