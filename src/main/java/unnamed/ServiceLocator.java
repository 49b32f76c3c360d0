package unnamed;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds static instances that are created on first access. Each interactor getter keeps only the
 * interactor it returns. It clears the other cached interactors and calls onCacheCleared on every
 * call, not just when it builds one.
 */
public final class ServiceLocator {
    public static AppComponent component;
    public static ServiceRegistry graph;
    public static Session session;

    public static final AppStorage getStorage() {
        return getComponent().storage;
    }

    /**
     * Built once and then reused. Nothing shown here resets component.
     */
    public static final AppComponent getComponent() {
        if (component == null) {
            component = new AppComponent();
        }
        AppComponent appComponent = component;
        if (appComponent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return appComponent;
    }

    /**
     * Cached on the component, not the registry, so the interactor getters below never clear it.
     */
    public static final ConnectivityRepository getRepository() {
        AppComponent appComponent = getComponent();
        if (appComponent.connectivityRepository == null) {
            appComponent.connectivityRepository = new ConnectivityRepository(appComponent.getApi(), SessionManager.INSTANCE.getResourceManager());
        }
        ConnectivityRepository connectivityRepository = appComponent.connectivityRepository;
        if (connectivityRepository == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return connectivityRepository;
    }

    /**
     * Built from the registry's cached repository on the first call. No interactor getter clears
     * syncManager.
     */
    public static final SyncManager getSyncManager() {
        ServiceRegistry registry = getGraph();
        if (registry.syncManager == null) {
            registry.syncManager = new SyncManager(registry.getCachedRepository(), SessionManager.INSTANCE.getResourceManager());
        }
        SyncManager syncManager = registry.syncManager;
        if (syncManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return syncManager;
    }

    /**
     * Follows the same lazy rule as getComponent. This registry holds every cached interactor.
     */
    public static final ServiceRegistry getGraph() {
        if (graph == null) {
            graph = new ServiceRegistry();
        }
        ServiceRegistry serviceRegistry = graph;
        if (serviceRegistry == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return serviceRegistry;
    }

    public static final DownloadsRepository getDownloadsRepository(boolean authorized) {
        return getGraph().createDownloadsRepository(authorized);
    }

    /**
     * AppDependencies.retrofit must be set before the first call. Otherwise building fails with an
     * uninitialized-property error naming "retrofit". Each of the four services reads the field
     * again and rechecks it.
     */
    public static final ContentInteractor getContentInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.contentInteractor == null) {
            CachedRepository cachedRepository = registry.getCachedRepository();
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            ContentApi contentApi = retrofit.create(ContentApi.class);
            Retrofit retrofit1 = AppDependencies.retrofit;
            if (retrofit1 == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            ContentExtrasApi contentExtrasApi = retrofit1.create(ContentExtrasApi.class);
            ContentRemoteSource contentRemoteSource = new ContentRemoteSource(contentApi, contentExtrasApi);
            Retrofit retrofit2 = AppDependencies.retrofit;
            if (retrofit2 == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            CatalogApi catalogApi = retrofit2.create(CatalogApi.class);
            CatalogRemoteSource catalogRemoteSource = new CatalogRemoteSource(catalogApi);
            Retrofit retrofit3 = AppDependencies.retrofit;
            if (retrofit3 == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            PromoApi promoApi = retrofit3.create(PromoApi.class);
            PromoRemoteSource promoRemoteSource = new PromoRemoteSource(promoApi);
            ContentMapper contentMapper = new ContentMapper();
            AppSettings settings = SessionManager.INSTANCE.getSettings();
            ContentRepository contentRepository = new ContentRepository(cachedRepository, contentRemoteSource, catalogRemoteSource, promoRemoteSource, contentMapper, settings);
            ResourceManager resourceManager = SessionManager.INSTANCE.getResourceManager();
            registry.contentInteractor = new ContentInteractor(contentRepository, resourceManager);
        }
        // Clearing happens even when contentInteractor already existed. An interactor obtained
        // earlier from another getter is no longer the one the registry holds, so the next call to
        // that getter builds a new one.
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.tracksInteractor = null;
        registry.playlistsInteractor = null;
        registry.playerInteractor = null;
        registry.favoritesInteractor = null;
        registry.downloadsInteractor = null;
        registry.feedInteractor = null;
        registry.chartsInteractor = null;
        registry.radioInteractor = null;
        registry.subscriptionsInteractor = null;
        registry.artistsInteractor = null;
        registry.genresInteractor = null;
        registry.accountInteractor = null;
        registry.uploadsInteractor = null;
        registry.settingsInteractor = null;
        // Called after the clearing, when contentInteractor is the only interactor field still
        // set.
        registry.onCacheCleared();
        ContentInteractor contentInteractor = registry.contentInteractor;
        if (contentInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return contentInteractor;
    }

    public static final SearchRepository getSearchRepository(boolean readOnly) {
        return getGraph().createSearchRepository(readOnly);
    }

    public static final HistoryRepository getHistoryRepository(boolean readOnly) {
        return getGraph().createHistoryRepository(readOnly);
    }

    /**
     * Needs AppDependencies.retrofit set on the first call. The local source, the validator and the
     * interactor each fetch the resource manager separately.
     */
    public static final AccountInteractor getAccountInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.accountInteractor == null) {
            ResourceManager resourceManager = SessionManager.INSTANCE.getResourceManager();
            AccountLocalSource localSource = new AccountLocalSource(resourceManager);
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            AccountApi accountApi = retrofit.create(AccountApi.class);
            AccountRemoteSource remoteSource = new AccountRemoteSource(accountApi);
            AppSettings settings = SessionManager.INSTANCE.getSettings();
            ResourceManager resourceManager1 = SessionManager.INSTANCE.getResourceManager();
            AccountValidator validator = new AccountValidator(localSource, resourceManager1);
            AccountRepository accountRepository = new AccountRepository(remoteSource, settings, localSource, validator);
            ResourceManager resourceManager2 = SessionManager.INSTANCE.getResourceManager();
            registry.accountInteractor = new AccountInteractor(accountRepository, resourceManager2);
        }
        // Same clearing rule: on each call, every interactor except accountInteractor is dropped.
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.tracksInteractor = null;
        registry.playlistsInteractor = null;
        registry.playerInteractor = null;
        registry.favoritesInteractor = null;
        registry.downloadsInteractor = null;
        registry.feedInteractor = null;
        registry.uploadsInteractor = null;
        registry.contentInteractor = null;
        registry.artistsInteractor = null;
        registry.genresInteractor = null;
        registry.chartsInteractor = null;
        registry.radioInteractor = null;
        registry.subscriptionsInteractor = null;
        registry.settingsInteractor = null;
        registry.onCacheCleared();
        AccountInteractor accountInteractor = registry.accountInteractor;
        if (accountInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return accountInteractor;
    }

    public static final AppCache getCache() {
        return getComponent().cache;
    }

    /**
     * Needs only the settings. The clearing below still drops every other interactor.
     */
    public static final SettingsInteractor getSettingsInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.settingsInteractor == null) {
            registry.settingsInteractor = new SettingsInteractor(SessionManager.INSTANCE.getSettings());
        }
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.tracksInteractor = null;
        registry.playlistsInteractor = null;
        registry.playerInteractor = null;
        registry.favoritesInteractor = null;
        registry.downloadsInteractor = null;
        registry.feedInteractor = null;
        registry.chartsInteractor = null;
        registry.radioInteractor = null;
        registry.subscriptionsInteractor = null;
        registry.artistsInteractor = null;
        registry.genresInteractor = null;
        registry.accountInteractor = null;
        registry.contentInteractor = null;
        registry.uploadsInteractor = null;
        registry.onCacheCleared();
        SettingsInteractor settingsInteractor = registry.settingsInteractor;
        if (settingsInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return settingsInteractor;
    }

    /**
     * Needs AppDependencies.retrofit on the first call. The repository combines the remote and local
     * sources, settings, a formatter and a sorter.
     */
    public static final TracksInteractor getTracksInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.tracksInteractor == null) {
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            TracksApi tracksApi = retrofit.create(TracksApi.class);
            TracksRemoteSource remoteSource = new TracksRemoteSource(tracksApi);
            TrackEntityMapper entityMapper = new TrackEntityMapper();
            TracksLocalSource localSource = new TracksLocalSource(entityMapper);
            AppSettings settings = SessionManager.INSTANCE.getSettings();
            ResourceManager resourceManager = SessionManager.INSTANCE.getResourceManager();
            TextFormatter formatter = new TextFormatter(resourceManager);
            TrackSorter sorter = new TrackSorter();
            TracksRepository tracksRepository = new TracksRepository(remoteSource, localSource, settings, formatter, sorter);
            ResourceManager resourceManager1 = SessionManager.INSTANCE.getResourceManager();
            registry.tracksInteractor = new TracksInteractor(tracksRepository, resourceManager1);
        }
        // On each call this drops all other interactors, including the content and account ones.
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.playlistsInteractor = null;
        registry.playerInteractor = null;
        registry.favoritesInteractor = null;
        registry.downloadsInteractor = null;
        registry.feedInteractor = null;
        registry.uploadsInteractor = null;
        registry.contentInteractor = null;
        registry.artistsInteractor = null;
        registry.genresInteractor = null;
        registry.chartsInteractor = null;
        registry.radioInteractor = null;
        registry.subscriptionsInteractor = null;
        registry.accountInteractor = null;
        registry.settingsInteractor = null;
        registry.onCacheCleared();
        TracksInteractor tracksInteractor = registry.tracksInteractor;
        if (tracksInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return tracksInteractor;
    }

    /**
     * Built without reading AppDependencies.retrofit.
     */
    public static final PlayerInteractor getPlayerInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.playerInteractor == null) {
            registry.playerInteractor = new PlayerInteractor(new PlayerRepository(SessionManager.INSTANCE.getSettings(), SessionManager.INSTANCE.getResourceManager()));
        }
        // Same clearing rule as the other interactor getters.
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.tracksInteractor = null;
        registry.playlistsInteractor = null;
        registry.favoritesInteractor = null;
        registry.downloadsInteractor = null;
        registry.feedInteractor = null;
        registry.uploadsInteractor = null;
        registry.contentInteractor = null;
        registry.artistsInteractor = null;
        registry.genresInteractor = null;
        registry.chartsInteractor = null;
        registry.radioInteractor = null;
        registry.subscriptionsInteractor = null;
        registry.accountInteractor = null;
        registry.settingsInteractor = null;
        registry.onCacheCleared();
        PlayerInteractor playerInteractor = registry.playerInteractor;
        if (playerInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return playerInteractor;
    }

    public static final PlaylistRepository getPlaylistRepository(boolean readOnly) {
        return getGraph().createPlaylistRepository(readOnly);
    }

    public static final UserRepository getUserRepository(boolean readOnly) {
        return getGraph().createUserRepository(readOnly);
    }

    public static final LikesRepository getLikesRepository(boolean readOnly) {
        return getGraph().createLikesRepository(readOnly);
    }

    public static final ArtistRepository getArtistRepository(boolean readOnly) {
        return getGraph().createArtistRepository(readOnly);
    }

    /**
     * Backed by createAuthorRepository. The flag is forwarded unchanged.
     */
    public static final ProfilePlaylistRepository getProfileStore(boolean readOnly) {
        return getGraph().createAuthorRepository(readOnly);
    }

    /**
     * Backed by createFavoritesRepository. The flag is forwarded unchanged.
     */
    public static final PlaylistsUIRepository getAuthorStore(boolean readOnly) {
        return getGraph().createFavoritesRepository(readOnly);
    }
}
