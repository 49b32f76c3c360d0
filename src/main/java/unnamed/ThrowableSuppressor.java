/*
 * PlatformImplementations override that attaches a suppressed exception through
 * Throwable.addSuppressed.
 */
package unnamed;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations {
   @Override
   public void addSuppressed(Throwable exception, Throwable suppressed) {
       exception.addSuppressed(suppressed);
   }
}
