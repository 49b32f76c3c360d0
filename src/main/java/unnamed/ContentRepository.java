/*
 * Holds the session repository, three remote sources, a mapper and a preference store, each public
 * and set once in the constructor. It declares no methods, so callers reach these parts through
 * the fields.
 */
package unnamed;

public final class ContentRepository {
   public final UserSessionRepository cachedRepository;
   public final ContentRemoteSource contentSource;
   public final CatalogRemoteSource catalogSource;
   public final PromoRemoteSource promoSource;
   public final ContentMapper mapper;
   public final PreferenceStore settings;

   public ContentRepository(UserSessionRepository cachedRepository, ContentRemoteSource contentSource,
                            CatalogRemoteSource catalogSource, PromoRemoteSource promoSource,
                            ContentMapper mapper, PreferenceStore settings) {
      this.cachedRepository = cachedRepository;
      this.contentSource = contentSource;
      this.catalogSource = catalogSource;
      this.promoSource = promoSource;
      this.mapper = mapper;
      this.settings = settings;
   }
}
