/*
 * Builds repositories and holds shared component fields. Most create methods take the Retrofit
 * instance from AppDependencies, build an API interface with it, wrap that in a remote data
 * source, and combine the source with preferences and a mapper or resolver from
 * SessionManager.INSTANCE. Only getBroadcastSession caches what it builds. createFriendsRepository
 * also stores its result, clears most other component fields and releases the upload task, so
 * calling it discards those components.
 */
package unnamed;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Service locator that creates repositories and caches shared components.
 */
public final class ServiceRegistry {

    /**
     * Created on first use by getBroadcastSession. createFriendsRepository does not clear it.
     */
    public UserSessionRepository cachedRepository;
    public PlaylistInteractor playlistInteractor;
    /**
     * Owns a billing connection that releaseUploadTask ends before this field is dropped.
     */
    public PremiumPlanInteractor uploadTask;
    public PlaylistSyncHelper playlistSyncHelper;
    public CommentsRepository commentsRepository;
    public AccountInteractor accountComponent;
    public PlayerInteractor playbackComponent;
    public FeedSkipRepository feedSkipRepository;
    public TracksInteractor trackQueueComponent;
    /**
     * Not among the fields createFriendsRepository clears, so it keeps its value through that
     * call.
     */
    public SyncManager listingComponent;
    public TicketRepository ticketRepository;
    public FeedFilterManager feedFilterManager;
    public FriendRepository friendRepository;
    public LabelProfileController labelProfileController;
    public ArtistProfileUseCase artistProfileUseCase;
    /**
     * Set only by createFriendsRepository, and set before that method clears the other fields.
     */
    public CommentsRepository friendsRepository;
    public CountryList hostingService;
    public DownloadSettings downloadSettings;
    public GenderRepository genderRepository;
    public GenreSelectionInteractor cacheService;
    public ContentInteractor contentInteractor;
    public SearchInteractor searchInteractor;
    public ProfilePlaylistRepo profileInteractor;

    /**
     * Ends the plan repository's billing connection if a task exists, then drops the task. With no
     * task, it only sets the field to null.
     */
    public final void releaseUploadTask() {
        PremiumPlanInteractor task = this.uploadTask;
        if (task != null) {
            BillingHelper planRepository = task.planRepository;
            planRepository.endConnection();
        }

        this.uploadTask = null;
    }

    public final FeedSettingsRepository createFeedSettingsRepository() {
        // AppDependencies.retrofit must be set before any factory that builds an API. Otherwise the
        // Kotlin intrinsic throws UninitializedPropertyAccessException naming "retrofit", and
        // throw null only ends the branch.
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        // Retrofit.create returns a generated implementation of the annotated interface, and a new
        // one is made on every call.
        FeedSettingsApi api = retrofit.create(FeedSettingsApi.class);
        FeedSettingsCloudDataStore feedSettingsCloudDataStore = new FeedSettingsCloudDataStore(api);
        // The resolver and preferences come from the SessionManager singleton, so every repository
        // built here reads the same instances.
        StringResolver resolver = SessionManager.INSTANCE.getStringResolver();
        ResponseMapper responseMapper = new ResponseMapper();
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FeedSettingsRepository repository = new FeedSettingsRepository(feedSettingsCloudDataStore, resolver, responseMapper, preferences);
        return repository;
    }

    /**
     * Builds the session repository once from the shared preferences and returns that same
     * instance on later calls.
     */
    public final UserSessionRepository getBroadcastSession() {
        if (this.cachedRepository == null) {
            this.cachedRepository = new UserSessionRepository(SessionManager.INSTANCE.getPreferences());
        }

        UserSessionRepository r = this.cachedRepository;
        // Re-reading the field keeps the Kotlin non-null contract. After the assignment above,
        // this branch is not reached on one thread.
        if (r == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return r;
    }

    /**
     * The sync flag is passed unchanged to GenrePagedViewModel. Nothing is cached, so each call
     * returns a new model.
     */
    public final GenrePagedViewModel createGenreRepository(boolean sync) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        GenreApi api = retrofit.create(GenreApi.class);
        GenreRemoteSource genreRemoteSource = new GenreRemoteSource(api);
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        GenrePagedViewModel genrePagedViewModel = new GenrePagedViewModel(genreRemoteSource, mapper, preferences, sync);
        return genrePagedViewModel;
    }

    /**
     * Builds the chain remote source, then pager, then repository, and keeps the repository in
     * friendsRepository. It then sets nineteen component fields to null and releases the upload
     * task.
     */
    public final CommentsRepository createFriendsRepository() {
        StringResolver stringResolver = SessionManager.INSTANCE.getStringResolver();
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        ProfileRepository friendsApi = retrofit.create(ProfileRepository.class);
        OkResultUseCase remoteSource = new OkResultUseCase(friendsApi);
        PreferenceStore preferenceStore = SessionManager.INSTANCE.getPreferences();
        FriendMapperPage pageMapper = new FriendMapperPage();
        FriendsPager friendsPager = new FriendsPager(remoteSource, preferenceStore, pageMapper);
        // Stored before the fields are cleared. friendsRepository is not among them, so the method
        // returns the repository it just built.
        this.friendsRepository = new CommentsRepository(stringResolver, friendsPager);

        hostingService = null;
        cacheService = null;
        playlistInteractor = null;
        playlistSyncHelper = null;
        accountComponent = null;
        playbackComponent = null;
        feedSkipRepository = null;
        feedFilterManager = null;
        trackQueueComponent = null;
        genderRepository = null;
        labelProfileController = null;
        artistProfileUseCase = null;
        friendRepository = null;
        commentsRepository = null;
        ticketRepository = null;
        downloadSettings = null;
        contentInteractor = null;
        searchInteractor = null;
        profileInteractor = null;

        // Ends the upload task's billing connection as part of the same reset.
        releaseUploadTask();
        CommentsRepository o = this.friendsRepository;
        if (o == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return o;
    }

    /**
     * Combines the remote ItemRepository with a RealmEntryStore built from a new writer and
     * reader. The login flag is passed through unchanged.
     */
    public final PlaylistUiRepository createPlaylistUiRepository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        ItemApi api = retrofit.create(ItemApi.class);
        ItemRepository itemRepository = new ItemRepository(api);
        EntryWriter writer = new EntryWriter();
        EntryReader reader = new EntryReader();
        RealmEntryStore realmEntryStore = new RealmEntryStore(writer, reader);
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        PlaylistUiRepository r = new PlaylistUiRepository(itemRepository, realmEntryStore, mapper, preferences, login);
        return r;
    }

    /**
     * createArtistProfileRepository and createLabelProfilePlaylistSource wrap the same
     * ArtistProfileApi. Each call still gets its own data source.
     */
    public final ProfilePlaylistRepository createProfilePlaylistRepository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        // A third factory over ArtistProfileApi. It differs from the other two only in the
        // repository type it builds.
        ArtistProfileApi api = retrofit.create(ArtistProfileApi.class);
        ArtistProfileDataSource source = new ArtistProfileDataSource(api);
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        ProfilePlaylistRepository repository = new ProfilePlaylistRepository(source, preferences, mapper, login);
        return repository;
    }

    public final SearchResultsRepository createSearchResultsRepository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        QueryApi api = retrofit.create(QueryApi.class);
        QueryRepository remoteSource = new QueryRepository(api);
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        SearchResultsRepository r = new SearchResultsRepository(remoteSource, preferences, mapper, login);
        return r;
    }

    /**
     * Like the other factories, it builds a new API, data source and repository on each call, so
     * repeated calls share nothing but SessionManager's objects.
     */
    public final Top100Repository createTop100Repository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        Top100Api api = retrofit.create(Top100Api.class);
        Top100DataSource top100DataSource = new Top100DataSource(api);
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        Top100Repository r = new Top100Repository(top100DataSource, mapper, preferences, login);
        return r;
    }

    public final ArtistProfileRepository createArtistProfileRepository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        ArtistProfileApi api = retrofit.create(ArtistProfileApi.class);
        ArtistProfileDataSource artistProfileDataSource = new ArtistProfileDataSource(api);
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        ArtistProfileRepository r = new ArtistProfileRepository(artistProfileDataSource, preferences, mapper, login);
        return r;
    }

    public final FeedRepository createFeedRepository(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        FeedApi2 api = retrofit.create(FeedApi2.class);
        FeedApi feedApi = new FeedApi(api);
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        FeedRepository r = new FeedRepository(feedApi, preferences, mapper, login);
        return r;
    }

    /**
     * Uses the same ItemApi and RealmEntryStore chain as createPlaylistUiRepository, but passes no
     * login flag.
     */
    public final TrackListRepository createSearchFriendsRepository() {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        ItemApi api = retrofit.create(ItemApi.class);
        ItemRepository itemRepository = new ItemRepository(api);
        EntryWriter writer = new EntryWriter();
        EntryReader reader = new EntryReader();
        RealmEntryStore realmEntryStore = new RealmEntryStore(writer, reader);
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        TrackListRepository r = new TrackListRepository(itemRepository, realmEntryStore, mapper, preferences);
        return r;
    }

    /**
     * Needs no Retrofit, so unlike the other factories it works before AppDependencies.retrofit is
     * set.
     */
    public final DeeplinkTrackRepository createDeeplinkTrackRepository(boolean login) {
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        DeeplinkTrackRepository r = new DeeplinkTrackRepository(preferences, login);
        return r;
    }

    /**
     * Builds a new ArtistProfileDataSource, just as the artist and profile-playlist factories do.
     */
    public final LabelProfilePlaylistSource createLabelProfilePlaylistSource(boolean login) {
        Retrofit retrofit = AppDependencies.retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        ArtistProfileApi api = retrofit.create(ArtistProfileApi.class);
        ArtistProfileDataSource artistProfileDataSource = new ArtistProfileDataSource(api);
        PreferenceStore preferences = SessionManager.INSTANCE.getPreferences();
        FriendMapper mapper = SessionManager.INSTANCE.getFriendMapper();
        LabelProfilePlaylistSource r = new LabelProfilePlaylistSource(artistProfileDataSource, preferences, mapper, login);
        return r;
    }
}
