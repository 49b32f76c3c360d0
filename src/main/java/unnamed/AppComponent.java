package unnamed;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dependencies of the sign-in, mail confirmation and account flows. Each flow drops the component
 * once the user is signed in; the next user builds a fresh one.
 */
public final class AppComponent {
    public ConnectivityRepository loginInteractor;
    public ConnectivityRepository connectivityRepository;
    public AuthRepository2 authRepository;
    public ConnectivityResultLoader signUpInteractor;
    public CallbackRegistry callbackManager;

    /**
     * Built on the first call from the sign-in sources, then reused. AppDependencies.retrofit must
     * be set.
     */
    public final AuthRepository2 getApi() {
        if (authRepository == null) {
            Retrofit retrofit = AppDependencies.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                throw null;
            }
            authRepository = new AuthRepository2(
                    SessionManager.INSTANCE.getPrefManager(),
                    new LoginCaller(retrofit.create(LoginCaller.Api.class)),
                    new RemoteStringFetcher(retrofit.create(StringApi.class)),
                    new SignUpSource(),
                    new MailConfirmationSource(retrofit.create(MailConfirmationSource.Api.class), SessionManager.INSTANCE.getResourceManager()),
                    new RemoteCallHelper(retrofit.create(ProfileRemoteService.class)),
                    new ApiResultFetcher(retrofit.create(ResultApi.class)),
                    new ApiCaller(ApiService.INSTANCE),
                    new AuthUseCase(retrofit.create(AuthUseCase.Api.class)),
                    PlaylistCache.instance,
                    new PlaylistMapper());
        }
        return authRepository;
    }

    public final AuthRepository2 getAuthRepository() {
        return getApi();
    }

    public final AuthRepository2 authRepository() {
        return getApi();
    }
}
