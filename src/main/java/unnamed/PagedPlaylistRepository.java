package unnamed;

import android.os.Bundle;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

/**
 * Holds the loaded tracks and current page. The state is saved to a Bundle and to Realm, and the
 * page goes to preferences when restoreLastPage is set.
 */
public abstract class PagedPlaylistRepository implements TrackPageLoader {

    public final ItemConverter itemConverter;
    public final SortHelper sortHelper;
    public final PreferenceStore preferences;
    public final boolean restoreLastPage;
    public ArrayList<Track> items;
    public int page;

    public PagedPlaylistRepository(PreferenceStore preferences, boolean restoreLastPage) {
        this.preferences = preferences;
        this.restoreLastPage = restoreLastPage;
        this.items = new ArrayList<>(20);
        this.itemConverter = new ItemConverter();
        this.sortHelper = new SortHelper();
        // The page is read from SessionManager's preferences, not the store passed in, and only
        // when restoreLastPage is set. Otherwise it starts at 0.
        this.page = restoreLastPage ? SessionManager.INSTANCE.getPrefManager().preferences.getInt("CURRENT_REPOSITORY_PAGE_KEY", 0) : 0;
    }

    public abstract String getPlaylistKey();

    public abstract String getPlaylistId();

    public abstract void setPlaylistId(String playlistId);

    public abstract Object loadItems(Continuation<? super List<? extends Track>> continuation);

    public void restoreState(Bundle savedInstanceState) {

        // A missing key gives page 0 and playlist id "".
        page = savedInstanceState.getInt("EXTRA_PAGE");
        setPlaylistId(savedInstanceState.getString("EXTRA_PLAYLIST_ID", ""));

        Realm rm = Realm.getDefaultInstance();
        Throwable localThrowable = null;
        try {
            rm.refresh();
            // Takes the first stored PlaylistModel, with no filter by id.
            PlaylistModel existed = (PlaylistModel) new RealmQuery<>(rm, PlaylistModel.class).findFirst();


            // Appends stored tracks whose id is not already listed, keeping the existing order.
            // Duplicates by id are skipped.
            if (existed != null) {
                // Add every stored track that is not in the list yet
                for (TrackModel stored : existed.getTracks()) {
                    Track found = null;
                    for (Track item : this.items) {
                        if (Intrinsics.areEqual(item.getId(), stored.getId())) {
                            found = item;
                            break;
                        }
                    }
                    if (found == null) {
                        this.items.add(itemConverter.convert(stored));
                    }
                }
            } else {
                // With no stored playlist the page resets, but the bundle's playlist id is kept.
                page = 0;
            }
        } catch (Throwable localThrowable2) {
            // Rethrown unchanged. Realm is closed in finally on both paths.
            localThrowable = localThrowable2;
            throw localThrowable2;
        } finally {
            kotlin.io.CloseableKt.closeFinally(rm, localThrowable);
        }
    }

    public void saveState(Bundle outState) {

        outState.putInt("EXTRA_PAGE", page);
        outState.putString("EXTRA_PLAYLIST_ID", getPlaylistId());

        Realm rm = Realm.getDefaultInstance();
        Throwable localThrowable = null;
        try {
            rm.refresh();
            PlaylistModel existed = (PlaylistModel) new RealmQuery<>(rm, PlaylistModel.class).findFirst();

            // existed may be null here.
            rm.executeTransaction(new RealmTransactionInitializer(existed, this));
        } catch (Throwable localThrowable2) {
            localThrowable = localThrowable2;
            throw localThrowable2;
        } finally {
            kotlin.io.CloseableKt.closeFinally(rm, localThrowable);
        }

    }

    /**
     * The player switches to this repository only when playlist id and key both match and this
     * holds at least as many items. For example, a current repository with 40 items is not
     * replaced by one with 20.
     */
    public final void saveAndCachePage() {
        if (restoreLastPage)
            SessionManager.INSTANCE.getPrefManager().preferences.edit().putInt("CURRENT_REPOSITORY_PAGE_KEY", page).apply();

        PagedPlaylistRepository currentRepository = MixPlayer.instance.getCurrentRepository();
        if (currentRepository != null) {
            if (Intrinsics.areEqual(getPlaylistId(), currentRepository.getPlaylistId()) && Intrinsics.areEqual(getPlaylistKey(), currentRepository.getPlaylistKey())) {
                if (currentRepository.items.size() <= items.size()) {
                    MixPlayer.instance.setCurrentRepository(this);
                }
            }
        }
    }

    public final Track findItemById(final String paramString) {
        for (Track track : this.items) {
            if (Intrinsics.areEqual(track.getId(), paramString)) {
                return track;
            }
        }
        return null;
    }

    public final String getUserToken() {
        return PreferenceStore.getString$default(this.preferences, "USER_TOKEN_V3_1", null, 2);
    }

    public final void resetForPlaylist(final String playlistId) {
        // Clearing first also empties the old list for anyone still holding it.
        this.items.clear();
        this.items = new ArrayList<>();
        this.page = 0;
        this.setPlaylistId(playlistId);
    }

    /**
     * Bit 0 of the mask selects withCaching = false. A non-null last argument throws.
     */
    public static PagedPlaylistRepository clone$default(PagedPlaylistRepository paramPagedPlaylistRepository, boolean paramBoolean, int paramInt, Object paramObject) {

        if (paramObject != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clone");
        }
        if ((paramInt & 0x1) != 0) {
            paramBoolean = false;
        }
        return paramPagedPlaylistRepository.cloneWith(paramBoolean);
    }

    /**
     * The new list shares the Track objects with this one, so the position and duration writes
     * below also change this repository's tracks.
     */
    public final PagedPlaylistRepository cloneWith(final boolean withCaching) {

        PagedPlaylistRepository newRepo = createCopy(withCaching);
        newRepo.setPlaylistId(getPlaylistId());
        newRepo.page = page;

        if (withCaching)
            SessionManager.INSTANCE.getPrefManager().preferences.edit().putInt("CURRENT_REPOSITORY_PAGE_KEY", page).apply();


        newRepo.items = new ArrayList<>();
        newRepo.items.addAll(items);
        // The track matching the player's current track takes its duration and position. Every
        // other track, or all of them when nothing is playing, gets position 0.
        for (Track item : newRepo.items) {
            if (MixPlayer.instance.getCurrentTrack() == null) {
                item.position = 0;
            } else {
                String id = item.getId();
                Track mixitem = MixPlayer.instance.getCurrentTrack();
                if (mixitem == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(id, mixitem.getId())) {
                    Track locmixitem = MixPlayer.instance.getCurrentTrack();
                    if (locmixitem == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    item.duration = locmixitem.duration;
                    locmixitem = MixPlayer.instance.getCurrentTrack();
                    if (locmixitem == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    item.position = locmixitem.position;
                } else {
                    item.position = 0;
                }
            }
        }

        // Subclass hook, called after id, page and items are copied. The default does nothing.
        onCloned(newRepo, withCaching);
        return newRepo;
    }

    public abstract PagedPlaylistRepository createCopy(boolean paramBoolean);

    public void onCloned(final PagedPlaylistRepository paramPagedPlaylistRepository, final boolean paramBoolean) {
    }

    /**
     * month is zero-based and the result is dd.MM.year, with the year unpadded. For example, (7,
     * 0, 5) gives "05.01.7".
     */
    public final String formatDate(int year, int month, int dayOfMonth) {
        String monthString;
        if (month + 1 < 10) {
            monthString = "0" + (month + 1);
        } else {
            monthString = String.valueOf(month + 1);
        }
        String dayString;
        if (dayOfMonth < 10) {
            dayString = "0" + dayOfMonth;
        } else {
            dayString = String.valueOf(dayOfMonth);
        }
        return dayString + "." + monthString + "." + year;
    }

}
