/*
 * Holds the string resolver it is given and has no other state.
 */
package unnamed;

public final class AccountLocalSource {
   public final StringResolver resources;

   public AccountLocalSource(StringResolver resources) {
      this.resources = resources;
   }
}
