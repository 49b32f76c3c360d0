package unnamed;

import io.realm.Realm;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemMarker implements Realm.Transaction {

  public final PlaylistUiRepository owner;

  public SelectedItemMarker(PlaylistUiRepository owner) {
      this.owner = owner;
  }

   @Override
   public final void execute(Realm database) {
      // Marks the first entry whose id matches the chosen playlist id with state 1.
      // With no match, nothing changes.
      Iterator iterator = database.where(DownloadTrackHelper.class).findAll().iterator();
      Object next;
      do {
         if(!iterator.hasNext()) {
            next = null;
            break;
         }

         next = iterator.next();
      } while(!Intrinsics.areEqual(((DownloadTrackHelper)next).getId(), this.owner.readChosenPlaylist().id));

      DownloadTrackHelper entry = (DownloadTrackHelper)next;

      if (entry != null) {
         entry.setOfflineStatus(1);
      }
   }
}
