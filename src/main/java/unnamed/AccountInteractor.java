/*
 * Keeps an account repository and hands the string resolver to BaseRepository.
 */
package unnamed;

public final class AccountInteractor extends BaseRepository {
   public final AccountRepository repository;

   public AccountInteractor(AccountRepository repository, StringResolver resolver) {
      super(resolver);
      this.repository = repository;
   }
}
