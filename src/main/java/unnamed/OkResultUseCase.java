/*
 * Exposes one suspend-style call that hands executeChecked a preset ApiResult with status "ok", a
 * null field and an empty list, plus a ResultBlock carrying the request arguments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class OkResultUseCase extends ApiRequestRunner {
   public final ProfileRepository repository;

   public OkResultUseCase(ProfileRepository repository) {
      super();
      this.repository = repository;
   }

   public final Object fetchProfile(int requestId, String nonce, String lang, Continuation<? super ApiResult> continuation) {
      return this.executeChecked(new ApiResult("ok", null, CollectionsKt.emptyList()), new ResultBlock(this, nonce, requestId, lang, null), continuation);
   }
}
