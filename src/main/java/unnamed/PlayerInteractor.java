/*
 * Holds the given PlayerRepository as a public field, nothing more.
 */
package unnamed;

public final class PlayerInteractor {
   public final PlayerRepository repository;

   public PlayerInteractor(PlayerRepository repository) {
      this.repository = repository;
   }
}
