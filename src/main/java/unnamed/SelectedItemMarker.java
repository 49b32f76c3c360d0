package unnamed;

import io.realm.Realm;

import java.util.Iterator;

public final class SelectedItemMarker implements Realm.Transaction {

  public final PlaylistUIRepository owner;

  public SelectedItemMarker(PlaylistUIRepository owner) {
      this.owner = owner;
  }

   @Override
   public final void execute(Realm database) {
      // Marks the first entry whose id matches the chosen playlist id (per Oya.a) with state 1.
      // With no match, nothing changes.
      Iterator iterator = Formatter.entries(database).all().iterator();
      Object next;
      do {
         if(!iterator.hasNext()) {
            next = null;
            break;
         }

         next = iterator.next();
      } while(!Oya.a(((PlaylistEntry)next).getId(), this.owner.readChosenPlaylist().id));

      PlaylistEntry entry = (PlaylistEntry)next;

      if (entry != null) {
         entry.setState(1);
      }
   }
}
