/*
 * Exposes one static boolean flag, default false, created from a phenotype-backed source;
 * isCleanupOnExit returns its current value.
 */
package unnamed;

public final class TaskCleanupFlag implements TaskThreadFlags {
    public static final Flag<Boolean> flag = Flag.create(new FlagSource(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")), "measurement.scheduler.task_thread.cleanup_on_exit", false);

    public final boolean isCleanupOnExit() {
        return flag.get().booleanValue();
    }
}
