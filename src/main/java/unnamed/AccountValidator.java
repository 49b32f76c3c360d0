/*
 * Holds an account local source and a string resolver given at construction, and nothing else.
 */
package unnamed;

public final class AccountValidator {
   public final AccountLocalSource localSource;
   public final StringResolver resources;

   public AccountValidator(AccountLocalSource localSource, StringResolver resources) {
      this.localSource = localSource;
      this.resources = resources;
   }
}
