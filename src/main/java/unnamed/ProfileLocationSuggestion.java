/*
 * Immutable value for one location suggestion, with equality and hash based on all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLocationSuggestion {
    public final String suggestionId;
    public final String title;
    public final String body;
    public final boolean isTypeCountry;

    public ProfileLocationSuggestion(String suggestionId, String title, String body, boolean isTypeCountry) {
        this.suggestionId = suggestionId;
        this.title = title;
        this.body = body;
        this.isTypeCountry = isTypeCountry;
    }

    public final boolean isTypeCountry() {
        return isTypeCountry;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Any other object is equal only if it is the same
        // class with id, title and body matching null-safely and the same country flag.
        if (this != o) {
            if (o instanceof ProfileLocationSuggestion) {
                ProfileLocationSuggestion other = (ProfileLocationSuggestion) o;
                if (Intrinsics.areEqual(suggestionId, other.suggestionId) && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(body, other.body) && isTypeCountry == other.isTypeCountry) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings hash as 0 and each step multiplies by 31. With all strings null and
        // isTypeCountry true, the steps give 0, 0, 0 and then 1.
        int result = (suggestionId != null ? suggestionId.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (body != null ? body.hashCode() : 0)) * 31;
        return result + (isTypeCountry ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MyProfileLocationSuggestion(id=" + suggestionId + ", title=" + title + ", body=" + body
                + ", isTypeCountry=" + isTypeCountry + ")";
    }
}
