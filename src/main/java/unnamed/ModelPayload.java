/*
 * Parcelable data object with text fields, flags, tags, an ordered extras map and a list of
 * ProfilePlaylist entries. writeToParcel and PayloadCreator.createFromParcel must handle the same
 * fields in the same order with the same encodings, because a Parcel carries no field names.
 * Adding or moving a field means changing both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModelPayload implements Parcelable {

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.author);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.description);
        parcel.writeString(this.summary);
        // Booleans travel as the ints 1 or 0 and are read back as "not 0".
        parcel.writeInt(this.isVisible ? 1 : 0);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.isPremium ? 1 : 0);
        parcel.writeStringList(this.tags);
        parcel.writeString(this.category);
        Map<String, String> extras = this.extras;
        // extras is written as its size followed by alternating keys and values, so a two-entry
        // map takes 1 int plus 4 strings. It must not be null, since size() is called on it.
        parcel.writeInt(extras.size());
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }

        parcel.writeString(this.deepLink);
        parcel.writeString(this.slug);
        // tracks uses the same count-then-items layout, with each playlist writing itself with
        // flags 0.
        Collection<ProfilePlaylist> tracks = this.tracks;
        parcel.writeInt(tracks.size());
        for (ProfilePlaylist it : tracks) {
            it.writeToParcel(parcel, 0);
        }

        // The trailing scalar fields follow the track list, so their position depends on each
        // playlist writing exactly what its creator reads.
        parcel.writeInt(this.isFeatured ? 1 : 0);
        parcel.writeString(this.badge);
        parcel.writeInt(this.rank);
        parcel.writeString(this.color);
        parcel.writeString(this.footer);
    }

    public final String title;
    public final String subtitle;
    public final String author;
    public final String imageUrl;
    public final String description;
    public final String summary;
    public final boolean isVisible;
    public final String iconUrl;
    public final boolean isPremium;
    public final List<String> tags;
    public final String category;
    public final Map<String, String> extras;
    public final String deepLink;
    public final String slug;
    public final ArrayList<ProfilePlaylist> tracks;
    public final boolean isFeatured;
    public final String badge;
    public final int rank;
    public final String color;
    public final String footer;

    public final String getSummary() {
        return this.summary;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAuthor() {
        return this.author;
    }

    /**
     * Static creator that Parcel uses to rebuild instances of this class.
     */
    public static final Parcelable.Creator CREATOR = new PayloadCreator();

    public static final class PayloadCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads every field in exactly the order writeToParcel wrote them, and the locals keep
            // that order for the constructor call.
            String title = parcel.readString();
            String subtitle = parcel.readString();
            String author = parcel.readString();
            String imageUrl = parcel.readString();
            String description = parcel.readString();
            String summary = parcel.readString();
            boolean isVisible = parcel.readInt() != 0;
            String iconUrl = parcel.readString();
            boolean isPremium = parcel.readInt() != 0;
            // tags comes back as an ArrayList, whatever List type was written.
            ArrayList<String> tags = parcel.createStringArrayList();
            String category = parcel.readString();
            int extrasCount = parcel.readInt();
            // LinkedHashMap keeps the written order. The count serves as both the initial capacity
            // and the loop counter, so a count of 0 yields an empty map.
            Map<String, String> extras = new LinkedHashMap<>(extrasCount);
            for (; extrasCount != 0; extrasCount--) {
                // The key is read before the value because Java evaluates arguments left to right.
                extras.put(parcel.readString(), parcel.readString());
            }
            String deepLink = parcel.readString();
            String slug = parcel.readString();
            int tracksCount = parcel.readInt();
            ArrayList<ProfilePlaylist> tracks = new ArrayList<>(tracksCount);
            for (; tracksCount != 0; tracksCount--) {
                // Each playlist is rebuilt by ProfilePlaylist's own creator, which must consume
                // exactly what its writeToParcel produced.
                tracks.add((ProfilePlaylist) ProfilePlaylist.CREATOR.createFromParcel(parcel));
            }
            boolean isFeatured = parcel.readInt() != 0;
            String badge = parcel.readString();
            int rank = parcel.readInt();
            String color = parcel.readString();
            String footer = parcel.readString();
            return new ModelPayload(title, subtitle, author, imageUrl, description, summary, isVisible, iconUrl, isPremium, tags, category, extras, deepLink, slug, tracks, isFeatured, badge, rank, color, footer);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array so that Parcel can hold ModelPayload elements.
            return new ModelPayload[size];
        }
    }

    /**
     * Stores every argument as given; lists and maps are kept by reference, so later changes to
     * them show through the final fields.
     */
    public ModelPayload(String title, String subtitle, String author, String imageUrl, String description, String summary, boolean isVisible, String iconUrl, boolean isPremium, List<String> tags, String category, Map<String, String> extras, String deepLink, String slug, ArrayList<ProfilePlaylist> tracks, boolean isFeatured, String badge, int rank, String color, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.imageUrl = imageUrl;
        this.description = description;
        this.summary = summary;
        this.isVisible = isVisible;
        this.iconUrl = iconUrl;
        this.isPremium = isPremium;
        this.tags = tags;
        this.category = category;
        this.extras = extras;
        this.deepLink = deepLink;
        this.slug = slug;
        this.tracks = tracks;
        this.isFeatured = isFeatured;
        this.badge = badge;
        this.rank = rank;
        this.color = color;
        this.footer = footer;
    }
}
