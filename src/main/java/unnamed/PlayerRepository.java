/*
 * Holds the given preference store and string resolver in public fields, without methods.
 */
package unnamed;

public final class PlayerRepository {
   public final PreferenceStore preferences;
   public final StringResolver resources;

   public PlayerRepository(PreferenceStore preferences, StringResolver resources) {
      this.preferences = preferences;
      this.resources = resources;
   }
}
