package unnamed;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the chosen playlist out of offline mode: its entry goes back to state 0.
 */
public final class SelectedItemReset implements Realm.Transaction {

   public final PlaylistUiRepository owner;

   public SelectedItemReset(PlaylistUiRepository owner) {
      this.owner = owner;
   }

   @Override
   public final void execute(Realm database) {
      String chosenId = this.owner.readChosenPlaylist().id;
      for (DownloadTrackHelper entry : database.where(DownloadTrackHelper.class).findAll()) {
         if (Intrinsics.areEqual(entry.getId(), chosenId)) {
            entry.setOfflineStatus(0);
            return;
         }
      }
   }
}
