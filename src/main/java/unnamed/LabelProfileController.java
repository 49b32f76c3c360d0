/*
 * BaseRepository around a LabelProfileRepository. Each fetch method wraps a request object holding
 * this controller in runSafely and returns what that suspending call yields; the other methods
 * pass a built message to the session repository's resetForPlaylist, store a playlist url in
 * preferences, and test two indices for adjacency.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LabelProfileController extends BaseRepository {
   public final LabelProfileRepository labelProfile;

   public LabelProfileController(LabelProfileRepository labelProfile, StringResolver resolver) {
      super(resolver);
      this.labelProfile = labelProfile;
   }

   /**
    * With no repository, Intrinsics.throwNpe() runs and then a NullPointerException is thrown. Otherwise the
    * text passed on is "labelProfile: <userId> <message>", e.g. "labelProfile: 42 opened".
    */
   public final void logLabelProfile(String message) {
      PagedPlaylistRepository repository = SessionManager.INSTANCE.getRepository();
      if(repository == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         StringBuilder builder = Strings.newBuilder("labelProfile: ");
         String userId = this.labelProfile.getUserId();
         builder.append(userId);
         builder.append(' ');
         builder.append(message);
         String text = builder.toString();
         repository.resetForPlaylist(text);
      }
   }

   public final Object fetchPlaylistsForLabel(String url, Continuation<? super Result2<? extends ArtistProfile>> continuation) {
      return this.runSafely(new LabelPlaylistsRequest(this, url), continuation);
   }

   public final Object fetchLabelProfiles(Continuation<? super Result2<? extends ArtistProfile>> continuation) {
      return this.runSafely(new LabelProfilesRequest(this), continuation);
   }

   public final void saveLastChosenPlaylistUrl(String url) {
      // Stores url under the LAST_CHOSEN_LABEL_PROFILE_PLAYLIST_URL key in the preferences of
      // SessionManager's pref manager.
      PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "LAST_CHOSEN_LABEL_PROFILE_PLAYLIST_URL", url);
   }

   public final boolean isNextIndex(int index, int nextIndex) {
      // True only when nextIndex is exactly one past index: 3 and 4 give true, while 4 and 3 or 3
      // and 5 give false.
      return index + 1 == nextIndex;
   }
}
