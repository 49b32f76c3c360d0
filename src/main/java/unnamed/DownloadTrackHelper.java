/*
 * Realm model of a playlist kept offline, with its track ids held as a RealmList of StringHolder.
 * Callers go through the PlaylistRealmInterface accessors, because Realm's proxy overrides them
 * for managed objects, whose fields are not filled.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A playlist kept for offline use (Realm class "PlaylistRealmObject"), with the ids of its
 * tracks.
 */
public class DownloadTrackHelper extends RealmObject implements PlaylistRealmInterface {
    public String id;
    public String name;
    public String url;
    public boolean isReadonly;
    /**
     * EnqueueItemsTransaction replaces this whole list with ids it copied into the Realm.
     */
    public RealmList<StringHolder> trackIds;
    /**
     * Starts at 0, Java's default, as the constructor does not set it.
     */
    public int offlineStatus;
    public boolean premiumRequired;

    public DownloadTrackHelper() {
        // A managed proxy takes its object context here, so the setters below already go through
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // These defaults keep id, name and url non-null and give an empty track id list, so an
        // entry that was never filled has no tracks rather than a null list.
        setId("");
        setName("");
        setUrl("");
        setTrackIds(new RealmList<StringHolder>());
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean getIsReadonly() {
        return isReadonly;
    }

    @Override
    public void setIsReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    @Override
    public RealmList<StringHolder> getTrackIds() {
        return trackIds;
    }

    @Override
    public void setTrackIds(RealmList<StringHolder> trackIds) {
        this.trackIds = trackIds;
    }

    @Override
    public int getOfflineStatus() {
        return offlineStatus;
    }

    @Override
    public void setOfflineStatus(int offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    @Override
    public boolean getPremiumRequired() {
        return premiumRequired;
    }

    @Override
    public void setPremiumRequired(boolean premiumRequired) {
        this.premiumRequired = premiumRequired;
    }
}
