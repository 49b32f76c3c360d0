/*
 * Checked exception for load failures, with a message and optional cause.
 */
package unnamed;

public class LoadException extends Exception {
   public LoadException(String message) {
      super(message);
   }

   public LoadException(String message, Throwable cause) {
      super(message, cause);
   }
}
