/*
 * Toggle that writes the requested state straight into CrashReporting's shared enabled flag.
 */
package unnamed;

public final class CrashReportingToggle implements Toggle {
    @Override
    public void setEnabled(boolean e) {
        if (e) {
            CrashReporting.enabled.set(true);
        } else {
            CrashReporting.enabled.set(false);
        }
    }
}
