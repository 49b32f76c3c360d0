/*
 * Getter and setter pairs for one stored playlist's fields, such as its name, url, offline status
 * and premium flag; its track ids are a RealmList of StringHolder rows.
 */
package unnamed;

import io.realm.RealmList;

public interface PlaylistRealmInterface {
    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getUrl();

    void setUrl(String url);

    boolean getIsReadonly();

    void setIsReadonly(boolean isReadonly);

    RealmList<StringHolder> getTrackIds();

    void setTrackIds(RealmList<StringHolder> trackIds);

    int getOfflineStatus();

    void setOfflineStatus(int offlineStatus);

    boolean getPremiumRequired();

    void setPremiumRequired(boolean premiumRequired);
}
