/*
 * Hands suppressed-exception recording for the Kotlin runtime straight to the JVM's own
 * Throwable.addSuppressed.
 */
package unnamed;

import kotlin.internal.PlatformImplementations;

public final class AddSuppressedStrategy extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable originalThrowable, Throwable suppressedThrowable) {
        originalThrowable.addSuppressed(suppressedThrowable);
    }
}
