/*
 * Gives the app static access to its services, each built the first time it is requested. There
 * are two roots, an AppComponent in component and a ServiceRegistry in graph; both are created on
 * first use and never reset here. Every other getter reaches its service through one of these
 * roots. The interactor getters cache one object per registry field. On each call they null the
 * other nineteen fields of a shared set of twenty and call releaseUploadTask, so right after such
 * a call the returned interactor is the only one of those twenty still set. The boolean getters
 * only pass their flag to a registry factory method. Builders that create Retrofit services need
 * AppDependencies.retrofit to be set before their first call.
 */
package unnamed;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds static instances that are created on first access. Each interactor getter keeps only the
 * interactor it returns. It clears the other cached interactors and calls releaseUploadTask on every
 * call, not just when it builds one.
 */
public final class ServiceLocator {
    /**
     * Created by getComponent on its first call. getStorage, getRepository and getCache all read
     * through it.
     */
    public static AppComponent component;
    /**
     * Created by getGraph on its first call. Holds the cached objects that the interactor getters
     * build and clear.
     */
    public static ServiceRegistry graph;
    public static TrackDownloadApi session;

    /**
     * Returns the component's authRepository field as it stands; nothing in this class assigns it.
     */
    public static final AuthRepository2 getStorage() {
        return getComponent().authRepository;
    }

    /**
     * A null field means the component is not built yet. The first call stores a new AppComponent,
     * and later calls return that same object. The recheck below throws NullPointerException only
     * if the field reads null again.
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

    public static final ConnectivityRepository getRepository() {
        AppComponent appComponent = getComponent();
        // Built on first use from the component's API and the session's resource manager, then
        // stored on the component, so getCache returns it from then on. Unlike the interactor
        // getters, this getter clears nothing.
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

    public static final SyncManager getSyncManager() {
        ServiceRegistry registry = getGraph();
        // Kept in listingComponent, which none of the interactor getters clear, so the SyncManager
        // lasts as long as the registry does. It uses the same getBroadcastSession call that
        // getContentInteractor uses.
        if (registry.listingComponent == null) {
            registry.listingComponent = new SyncManager(registry.getBroadcastSession(), SessionManager.INSTANCE.getResourceManager());
        }
        SyncManager syncManager = registry.listingComponent;
        if (syncManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return syncManager;
    }

    public static final ServiceRegistry getGraph() {
        // Same pattern as getComponent: the first call creates the registry, and later calls
        // return the stored instance.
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

    /**
     * The playlists screen's interactor. Needs AppDependencies.retrofit set on the first call. Same
     * clearing rule as the other interactor getters.
     */
    public static final PlaylistInteractor getUserInteractor() {
        ServiceRegistry registry = getGraph();
        // If retrofit is unset, the first call throws before anything is stored, so a call made
        // after retrofit is set can still build the interactor. The manager combines the cloud
        // store with PlaylistCache.instance, preferences and two mappers.
        if (registry.playlistInteractor == null) {
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            PlaylistsCloudDataStore remote = new PlaylistsCloudDataStore(retrofit.create(PlaylistsApi.class));
            PlaylistManager manager = new PlaylistManager(remote, PlaylistCache.instance, SessionManager.INSTANCE.getPrefManager(), new PlaylistMapper(), new ItemListMapper());
            registry.playlistInteractor = new PlaylistInteractor(manager, SessionManager.INSTANCE.getResourceManager());
        }
        // This clearing runs even when the interactor was already cached. Example: calling
        // getSearchInteractor, then getUserInteractor, then getSearchInteractor builds a second
        // SearchInteractor, because the middle call nulled searchInteractor. playlistInteractor is
        // the one field of the shared twenty that this list leaves out.
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        PlaylistInteractor playlistInteractor = registry.playlistInteractor;
        if (playlistInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return playlistInteractor;
    }

    /**
     * The my-profile interactor over the account repository. getAccountInteractor runs first, so
     * its clearing rule applies and this interactor is built anew on each call.
     */
    public static final GenderRepository getGenderRepository() {
        // Call order matters. If the cache check ran before this call, a cached value found there
        // would then be nulled by getAccountInteractor, and the method would return null.
        AccountInteractor account = getAccountInteractor();
        ServiceRegistry registry = getGraph();
        if (registry.genderRepository == null) {
            // Takes the account interactor's repository field, so the gender repository and the
            // interactor just returned share one AccountRepository.
            registry.genderRepository = new GenderRepository(account.repository, SessionManager.INSTANCE.getResourceManager());
        }
        // Returned without the null check that the other getters make.
        return registry.genderRepository;
    }

    public static final Top100Repository getTop100Repository(boolean authorized) {
        // Forwards the flag to the registry factory. Unlike the interactor getters, this getter
        // clears no fields and does not call releaseUploadTask.
        return getGraph().createTop100Repository(authorized);
    }

    /**
     * AppDependencies.retrofit must be set before the first call. Otherwise building fails with an
     * uninitialized-property error naming "retrofit". Each of the four services reads the field
     * again and rechecks it.
     */
    public static final ContentInteractor getContentInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.contentInteractor == null) {
            // Read before any Retrofit check, so getBroadcastSession runs even when the first
            // check that follows then throws.
            UserSessionRepository cachedRepository = registry.getBroadcastSession();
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
            // ContentApi and ContentExtrasApi go into one remote source, while CatalogApi and
            // PromoApi each get a source of their own.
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
            PreferenceStore settings = SessionManager.INSTANCE.getPrefManager();
            ContentRepository contentRepository = new ContentRepository(cachedRepository, contentRemoteSource, catalogRemoteSource, promoRemoteSource, contentMapper, settings);
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            registry.contentInteractor = new ContentInteractor(contentRepository, resourceManager);
        }
        // Nulls every shared field except contentInteractor, including playlistInteractor.
        // Example: after getUserInteractor and then this call, contentInteractor is the only one
        // of the twenty still set.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        ContentInteractor contentInteractor = registry.contentInteractor;
        if (contentInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return contentInteractor;
    }

    /**
     * Needs no retrofit. Same clearing rule as the other interactor getters.
     */
    public static final SearchInteractor getSearchInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.searchInteractor == null) {
            registry.searchInteractor = new SearchInteractor(SessionManager.INSTANCE.getResourceManager());
        }
        // Also nulls contentInteractor, so alternating this getter with getContentInteractor
        // builds a new object on every call to either one.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        SearchInteractor searchInteractor = registry.searchInteractor;
        if (searchInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return searchInteractor;
    }

    /**
     * The support interactor of the ticket screens. Same clearing rule as the other interactor
     * getters.
     */
    public static final TicketRepository getTicketRepository() {
        ServiceRegistry registry = getGraph();
        if (registry.ticketRepository == null) {
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            // The service interface is the nested TicketsCloudDataStore.Api.
            TicketsCloudDataStore remote = new TicketsCloudDataStore(retrofit.create(TicketsCloudDataStore.Api.class));
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            // One ContactRepository instance is passed both to the support repository and into the
            // ResponseMapper, so both use the same object.
            ContactRepository ticketMapper = new ContactRepository();
            SupportRepository supportRepository = new SupportRepository(remote, SessionManager.INSTANCE.getPrefManager(),
                    ticketMapper, new ResponseMapper(ticketMapper, resourceManager));
            registry.ticketRepository = new TicketRepository(supportRepository, resourceManager);
        }
        // ticketRepository is the one field of the shared twenty that this list leaves out, so a
        // cached ticket repository survives its own getter.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        TicketRepository ticketRepository = registry.ticketRepository;
        if (ticketRepository == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return ticketRepository;
    }

    public static final PlaylistUiRepository getPlaylistUiRepository(boolean readOnly) {
        // Flag passed straight to the registry factory; no clearing and no releaseUploadTask call.
        return getGraph().createPlaylistUiRepository(readOnly);
    }

    public static final LabelProfilePlaylistSource getLabelProfilePlaylistSource(boolean readOnly) {
        // Flag passed straight to the registry factory; no clearing and no releaseUploadTask call.
        return getGraph().createLabelProfilePlaylistSource(readOnly);
    }

    /**
     * Needs AppDependencies.retrofit set on the first call. The local source, the validator and the
     * interactor each fetch the resource manager separately.
     */
    public static final AccountInteractor getAccountInteractor() {
        ServiceRegistry registry = getGraph();
        if (registry.accountComponent == null) {
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            // One localSource instance goes to both the validator and the repository, so both work
            // on the same object.
            AccountLocalSource localSource = new AccountLocalSource(resourceManager);
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            AccountApi accountApi = retrofit.create(AccountApi.class);
            AccountRemoteSource remoteSource = new AccountRemoteSource(accountApi);
            PreferenceStore settings = SessionManager.INSTANCE.getPrefManager();
            StringResolver resourceManager1 = SessionManager.INSTANCE.getResourceManager();
            AccountValidator validator = new AccountValidator(localSource, resourceManager1);
            AccountRepository accountRepository = new AccountRepository(remoteSource, settings, localSource, validator);
            StringResolver resourceManager2 = SessionManager.INSTANCE.getResourceManager();
            registry.accountComponent = new AccountInteractor(accountRepository, resourceManager2);
        }
        // accountComponent stays set, while genderRepository is among the nulled fields, which is
        // why getGenderRepository always builds after this runs.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        AccountInteractor accountInteractor = registry.accountComponent;
        if (accountInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return accountInteractor;
    }

    public static final ConnectivityRepository getCache() {
        // Reads the field directly without building it, so it returns null until getRepository has
        // run once on this component.
        return getComponent().connectivityRepository;
    }

    public static final DownloadSettings getSettingsInteractor() {
        ServiceRegistry registry = getGraph();
        // Built from the preference store alone, so the first call needs no Retrofit.
        if (registry.downloadSettings == null) {
            registry.downloadSettings = new DownloadSettings(SessionManager.INSTANCE.getPrefManager());
        }
        // Keeps downloadSettings and nulls the other nineteen shared fields; a later call to any
        // other interactor getter nulls downloadSettings again.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        DownloadSettings settingsInteractor = registry.downloadSettings;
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
        // Cached in trackQueueComponent, which is the field this getter keeps while it nulls the
        // rest. The local source gets its own new TrackEntityMapper.
        if (registry.trackQueueComponent == null) {
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedProperty("retrofit");
                throw null;
            }
            TracksApi tracksApi = retrofit.create(TracksApi.class);
            TracksRemoteSource remoteSource = new TracksRemoteSource(tracksApi);
            TrackEntityMapper entityMapper = new TrackEntityMapper();
            TracksLocalSource localSource = new TracksLocalSource(entityMapper);
            PreferenceStore settings = SessionManager.INSTANCE.getPrefManager();
            StringResolver resourceManager = SessionManager.INSTANCE.getResourceManager();
            TextFormatter formatter = new TextFormatter(resourceManager);
            TrackSorter sorter = new TrackSorter();
            TracksRepository tracksRepository = new TracksRepository(remoteSource, localSource, settings, formatter, sorter);
            StringResolver resourceManager1 = SessionManager.INSTANCE.getResourceManager();
            registry.trackQueueComponent = new TracksInteractor(tracksRepository, resourceManager1);
        }
        // trackQueueComponent is left out of this list; all other shared fields are nulled, and
        // then releaseUploadTask runs.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.playbackComponent = null;
        registry.feedSkipRepository = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        TracksInteractor tracksInteractor = registry.trackQueueComponent;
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
        // Cached in playbackComponent. The repository is built only from preferences and the
        // resource manager.
        if (registry.playbackComponent == null) {
            registry.playbackComponent = new PlayerInteractor(new PlayerRepository(SessionManager.INSTANCE.getPrefManager(), SessionManager.INSTANCE.getResourceManager()));
        }
        // playbackComponent is left out of this list; the other nineteen fields are nulled before
        // releaseUploadTask runs.
        registry.playlistInteractor = null;
        registry.playlistSyncHelper = null;
        registry.commentsRepository = null;
        registry.accountComponent = null;
        registry.feedSkipRepository = null;
        registry.trackQueueComponent = null;
        registry.ticketRepository = null;
        registry.feedFilterManager = null;
        registry.friendRepository = null;
        registry.labelProfileController = null;
        registry.artistProfileUseCase = null;
        registry.friendsRepository = null;
        registry.hostingService = null;
        registry.downloadSettings = null;
        registry.genderRepository = null;
        registry.cacheService = null;
        registry.contentInteractor = null;
        registry.searchInteractor = null;
        registry.profileInteractor = null;
        registry.releaseUploadTask();
        PlayerInteractor playerInteractor = registry.playbackComponent;
        if (playerInteractor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return playerInteractor;
    }

    public static final GenrePagedViewModel getGenreRepository(boolean readOnly) {
        // Forwards the flag unchanged to the registry factory; nothing is cleared here.
        return getGraph().createGenreRepository(readOnly);
    }

    public static final DeeplinkTrackRepository getDeeplinkTrackRepository(boolean readOnly) {
        // Forwards the flag unchanged to the registry factory; nothing is cleared here.
        return getGraph().createDeeplinkTrackRepository(readOnly);
    }

    public static final SearchResultsRepository getSearchResultsRepository(boolean readOnly) {
        // Forwards the flag unchanged to the registry factory; nothing is cleared here.
        return getGraph().createSearchResultsRepository(readOnly);
    }

    public static final ArtistProfileRepository getArtistProfileRepository(boolean readOnly) {
        // Forwards the flag unchanged to the registry factory; nothing is cleared here.
        return getGraph().createArtistProfileRepository(readOnly);
    }

    /**
     * Backed by createProfilePlaylistRepository. The flag is forwarded unchanged.
     */
    public static final ProfilePlaylistRepository getProfilePlaylistRepository(boolean readOnly) {
        // Clears no registry fields and does not call releaseUploadTask.
        return getGraph().createProfilePlaylistRepository(readOnly);
    }

    /**
     * Backed by createFeedRepository. The flag is forwarded unchanged.
     */
    public static final FeedRepository getFeedRepository(boolean readOnly) {
        // Clears no registry fields and does not call releaseUploadTask.
        return getGraph().createFeedRepository(readOnly);
    }
}
