/*
 * A mutable track record with empty-string and zero defaults, several alias getters over the same
 * fields, and Parcelable support that round-trips the whole object through a JSON string with
 * Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A track as the lists, the player and the details screens show it. playState is 0 stopped,
 * 1 paused, 2 playing. Several screens read the same value under other names (state, artistName,
 * release, type, isAddedToPlaylist); those are getters over the fields below.
 */
public class Track implements Parcelable {
    public String id = "";
    public String title = "";
    public String artist = "";
    public String albumName = "";
    public String url = "";
    public String coverUrl = "";
    public String smallCoverUrl = "";
    public String imageUrl = "";
    public String slug = "";
    public String label = "";
    public String labelLink = "";
    public String anotherProfile = "";
    public String profileLink = "";
    public String userName = "";
    public String userInfo = "";
    public String style = "";
    public String releaseInfo = "";
    public String year = "";
    public String bpm = "";
    public String timesListened = "";
    public String likesCount = "";
    public String addedToPlaylistsCount = "";
    public String sendToFriendCount = "";
    public String downloadCount = "";
    public String localPath = "";
    public String addedAt = "";
    public List<NameAndUrl> artists = new ArrayList<>();
    public Map<String, String> formats = new HashMap<>();
    public int durationSeconds;
    public int duration;
    public int position;
    public int bookmark;
    public int playState;
    public int status;
    public int playCount;
    public int downloadState;
    public int downloadProgress;
    public boolean liked;
    public boolean inPlaylist;
    public boolean favorite;
    public boolean downloaded;
    public boolean blocked;

    public Track() {
    }

    public String getId() {
        return id;
    }

    /**
     * getId, getTrackId, getKey and id() all return the same id field.
     */
    public String getTrackId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String id() {
        return id;
    }

    public int getState() {
        return playState;
    }

    public String getArtistName() {
        return artist;
    }

    public String getRelease() {
        return releaseInfo;
    }

    /**
     * Returns bpm, not a separate type field.
     */
    public String getType() {
        return bpm;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isInPlaylist() {
        return inPlaylist;
    }

    /**
     * Same value as isInPlaylist.
     */
    public boolean isAddedToPlaylist() {
        return inPlaylist;
    }

    /**
     * No file descriptors are written, so no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one Gson JSON string of every field, so the parcel is only as large as that text
        // and the flags are ignored; a new Gson is built on each call.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            // Gson builds the track with the no-argument constructor, so a field absent from the
            // JSON keeps its default, such as an empty string.
            return new Gson().fromJson(source.readString(), Track.class);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    /**
     * An artist credited on the track: the shown name and the url name of the artist's page.
     */
    public static class NameAndUrl {
        public String name = "";
        public String urlName = "";

        /**
         * NameAndUrl has no no-argument constructor, so Gson creates it without running field
         * initializers; a name or urlName missing from the JSON is then null, not empty.
         */
        public NameAndUrl(String name, String urlName) {
            this.name = name;
            this.urlName = urlName;
        }
    }
}
