/*
 * Holds the mapper it is given, with no other state.
 */
package unnamed;

public final class TracksLocalSource {
   public final TrackEntityMapper mapper;

   public TracksLocalSource(TrackEntityMapper mapper) {
      this.mapper = mapper;
   }
}
