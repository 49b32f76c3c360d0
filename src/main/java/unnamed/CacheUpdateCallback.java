/*
 * Applies a finished response to the cached SDK state. When the current state still belongs to the
 * same user and something changed, a rebuilt snapshot is saved. The owner's refreshing flag is
 * cleared afterwards in every case.
 */
package unnamed;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.Response;

public class CacheUpdateCallback implements Response.Listener {
    public final SdkState request;
    public final AtomicBoolean forceRefresh;
    public final CacheManager.Result result;
    public final Set primaryValues;
    public final Set secondaryValues;
    public final Set tertiaryValues;
    public final CacheManager owner;

    public CacheUpdateCallback(CacheManager owner, SdkState state,
                               AtomicBoolean data, CacheManager.Result result,
                               Set primaryValues, Set secondaryValues,
                               Set tertiaryValues) {
        this.owner = owner;
        this.request = state;
        this.forceRefresh = data;
        this.result = result;
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        this.tertiaryValues = tertiaryValues;
    }

    @Override
    public void onResponse(Response response) {
        try {
            // Nothing is saved when no state is current or the user changed since the request. It
            // is also skipped when nothing is new: no forced refresh, no new key and a zero
            // expiry.
            if(CacheManager.get().current != null &&
                    CacheManager.get().current.userId == request.userId &&
                    (this.forceRefresh.get() || result.key != null || result.expiry != 0)) {
                // Request fields are kept unless the response supplies replacements, and the three
                // value sets are swapped only on a forced refresh. Seconds are multiplied by 1000
                // into Date milliseconds, so expiry 3600 becomes 3,600,000.
                SdkState snapshot = new SdkState(result.key != null ? result.key : request.key,
                        request.appId,
                        request.userId,
                        this.forceRefresh.get() ? primaryValues : request.primaryValues,
                        this.forceRefresh.get() ? secondaryValues : request.secondaryValues,
                        this.forceRefresh.get() ? tertiaryValues : request.tertiaryValues,
                        request.source,
                        result.expiry != 0 ? new Date((long) (result.expiry * 1000L)) : request.fetchedAt,
                        new Date(),
                        result.updated != null ? new Date ((long) (result.updated * 1000L)) : request.expiresAt);

                CacheManager.get().save(snapshot, true);
            }
        } finally {
            // Runs even if building or saving throws, so the refreshing flag cannot stay set after
            // a response.
            this.owner.refreshing.set(false);
        }
    }
}
