package unnamed;

public final class PlaylistSaveAction implements DataFetcher<Boolean> {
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
   * The user token is read when fetching, not at construction. The result of remote.execute is
   * returned as is, with remote.errorHandler passed along.
   */
  @Override
  public Object fetchData(cya<? super Boolean> continuation) {
    SupportRepository support = this.repository.support;
    String playlistId = this.playlistId;
    String title = this.title;
    String description = this.description;
    TicketsCloudDataStore remote = support.remote;
    String token = support.getUserToken();
      Object result = remote.execute(remote.api.send(playlistId, title, description, token), remote.errorHandler, continuation);
    return result;
  }
}
