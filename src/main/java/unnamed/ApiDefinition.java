/*
 * Describes one API as a name, a client builder and a client key, generic over its options type.
 * In the constructor's signature the key and the builder share the client type parameter, so a key
 * always matches the client class its builder produces. The constructor rejects a null builder or
 * key. The nested interfaces define the client contract and the option shapes an API may accept,
 * from account-bearing options to Google sign-in options.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.List;

public final class ApiDefinition<O extends ApiDefinition.ApiOptions> {

    public final ClientKey<?> clientKey;
    public final ClientBuilder<?, O> clientBuilder;
    public final String name;

    public static class ClientKeyBase<C extends ClientMarker> {}

    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {}

    public abstract static class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {

        /**
         * Each concrete API builds its client here; the two callback objects receive that client's
         * connection success and failure.
         */
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
    }

    public static class ClientBuilderBase<T extends ClientMarker, O> {

        /**
         * Defaults are the lowest possible priority value (Integer.MAX_VALUE) and no implied
         * scopes, so a builder overrides only what differs.
         */
        public int getPriority() { return Integer.MAX_VALUE; }

        public List<Scope> getImpliedScopes(O options) { return Collections.emptyList(); }
    }

    public interface ApiOptions {

        public interface OptionsMarker extends ApiOptions {}
        public interface OptionsBase extends ApiOptions {}

        public interface HasAccountOptions extends OptionsBase, OptionsMarker {
            Account getAccount();
        }

        public interface NotOptionsWithScopes extends OptionsBase, OptionsMarker {}

        public interface HasGoogleSignInOptions extends OptionsBase {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }


    public <C extends Client> ApiDefinition(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /**
     * Gives the key under which this API's client is stored, as in ClientManager2's clients map,
     * which dump reads with this key; a null key throws IllegalStateException.
     */
    public final ClientKeyBase<?> getClientKey() {
        if (clientKey != null) {
            return clientKey;
        }
        throw new IllegalStateException("This API was constructed with null client keys. This should not be possible.");
    }


    public interface Client extends ClientMarker {
        boolean requiresSignIn();

        int getVersion();

        Intent getSignInIntent();

        boolean isConnected();
    }

    public interface ClientMarker {}
}
