/*
 * Identifies an API definition together with the options passed to it, for use as a key in
 * hash-based lookups. A key built without options gets an identity hash and equals only itself. A
 * key built with options equals any other such key whose api and options are equal, and hashes
 * from both.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An opaque object that is used to identify a particular {@link ApiDefinition} and options that the
 * user pass to that API definition.
 */
public final class ApiKey<O extends ApiDefinition.ApiOptions> {
    public final boolean hasNoOptions;
    public final ApiDefinition<O> api;

    public final O options;

    public final int hash;

    public ApiKey(ApiDefinition<O> api) {
        this.hasNoOptions = true;
        this.api = api;
        this.options = null;
        // The identity hash matches equals, which for an options-less key succeeds only on the
        // same instance. Two such keys for the same api stay distinct.
        this.hash = System.identityHashCode(this);
    }

    public ApiKey(ApiDefinition<O> api, O options) {
        this.hasNoOptions = false;
        this.api = api;
        this.options = options;
        // Equal api and options give equal hashes, which keeps hashCode consistent with equals; a
        // null options value is hashed as part of the array.
        this.hash = Arrays.hashCode(new Object[]{this.api, this.options});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ApiKey)) {
            return false;
        }

        ApiKey<?> apiKey = (ApiKey<?>) o;
        // Any key built without options fails here unless it is the same object, even when the api
        // matches.
        return !hasNoOptions
                && !apiKey.hasNoOptions
                && Objects.equals(api, apiKey.api)
                && Objects.equals(options, apiKey.options);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

}
