package unnamed;

import java.util.Iterator;

public final class SelectedItemMarker implements Xva.a {

  public final PlaylistUIRepository owner;

  public SelectedItemMarker(PlaylistUIRepository owner) {
      this.owner = owner;
  }

   @Override
   public final void a(Xva database) {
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
