/*
 * Wraps a StringResolver in one public final field and has no behaviour of its own.
 */
package unnamed;

public final class TextFormatter {
   public final StringResolver resources;

   public TextFormatter(StringResolver resources) {
      this.resources = resources;
   }
}
