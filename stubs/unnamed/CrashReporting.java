package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the Facebook SDK's crash reporting switch, set by CrashReportingToggle.
 */
public final class CrashReporting {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private CrashReporting() {
    }
}
