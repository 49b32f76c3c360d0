/*
 * Holds a ContentRepository and passes the string resolver on to BaseRepository; it declares no
 * methods of its own.
 */
package unnamed;

public final class ContentInteractor extends BaseRepository {
   public final ContentRepository repository;

   public ContentInteractor(ContentRepository repository, StringResolver resolver) {
      super(resolver);
      this.repository = repository;
   }
}
