package unnamed;

import kotlin.coroutines.Continuation;

public final class PlaylistSaveAction {
  public final TicketRepository repository;
  public final String playlistId;
  public final String title;
    public final String description;

    public PlaylistSaveAction(TicketRepository repository, String playlistId, String title, String description) {
    this.repository = repository;
    this.playlistId = playlistId;
    this.title = title;
      this.description = description;
  }

  /**
   * The user token is read when fetching, not at construction. The result of remote.submit is
   * returned as is, with remote.dispatcher passed along.
   */
  public Object fetchData(Continuation<? super Boolean> continuation) {
    SupportRepository support = this.repository.getSupportRepository();
    String playlistId = this.playlistId;
    String title = this.title;
    String description = this.description;
    TicketsCloudDataStore remote = support.getRemote();
    String token = support.getUserToken();
      Object result = remote.submit(remote.getApi().send(playlistId, title, description, token), remote.getDispatcher(), continuation);
    return result;
  }
}
