package unnamed;

public final class FetchByUrlAction implements DataFetcher<SavePlaylistsResponse> {
   public final String url;

   public FetchByUrlAction(String url) {
      this.url = url;
   }

   /**
    * Passes url unchanged to SessionManager.fetchTrackById, which resumes through cont.
    */
   @Override
   public Object fetchData(cya<? super SavePlaylistsResponse> cont) {
      return SessionManager.INSTANCE.fetchTrackById(this.url, cont);
   }
}
