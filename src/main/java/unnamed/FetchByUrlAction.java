/*
 * FlowSource whose fetchData hands the stored url and the caller's continuation to
 * SessionManager.INSTANCE.fetchTrackById and returns that call's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchByUrlAction implements FlowSource<Track> {
   public final String url;

   public FetchByUrlAction(String url) {
      this.url = url;
   }

   @Override
   public Object fetchData(Continuation<? super Track> cont) {
      return SessionManager.INSTANCE.fetchTrackById(this.url, cont);
   }
}
