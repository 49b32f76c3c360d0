/*
 * Timer task that switches the genre filter view model to a sub-genre. It resets the scroll
 * position, shows loading and stores the selection, then schedules a refresh chosen by the saved
 * playlist ending.
 */
package unnamed;

import java.util.TimerTask;

import mix.mixupload.presentation.main.genre.SubGenreItem;

public final class PlaylistStartTask extends TimerTask {
    public final GenreFilterViewModel owner;
    public final SubGenreItem item;

    public PlaylistStartTask(GenreFilterViewModel genreFilterVM, SubGenreItem subGenreItem) {
        this.owner = genreFilterVM;
        this.item = subGenreItem;
    }

    @Override
    public void run() {
        owner.lastVisiblePos = 0;
        owner.getLoading().postValue(true);
        GenreFilterViewModel.getInteractor(owner).selectSubGenre(item);
        String playlistEnding = GenreFilterViewModel.getInteractor(owner).getSavedSubGenreData().getPlaylistEnding();
        // Each case matches a hash and then confirms with equals, since different strings can
        // share a hash. Top mixes, top tracks and new mixes each start their own update.
        switch (playlistEnding.hashCode()) {
            case -469483:
                if (playlistEnding.equals("PLAYLIST_ENDING_TOP_MIXES")) {
                    owner.clearScheduleUpdate(false, false);
                    return;
                }
                break;
            case 193474493:
                if (playlistEnding.equals("PLAYLIST_ENDING_TOP_TRACKS")) {
                    owner.scheduleUpdate(false, false);
                    return;
                }
                break;
            case -371320288:
                if (playlistEnding.equals("PLAYLIST_ENDING_NEW_MIXES")) {
                    owner.scheduleSearchUpdate(false, false);
                    return;
                }
                break;
        }
        // Any other ending, including one whose hash matches but whose text differs, falls back to
        // the date update.
        owner.scheduleDateUpdate(false, false);
    }
}
