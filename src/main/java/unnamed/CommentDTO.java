/*
 * Holds one comment as Gson fills it from JSON. Each of the eight fields is a String keyed by its
 * @SerializedName and may stay null when the key is absent. equals and hashCode both cover all
 * eight fields and treat null as a value in its own right, so two instances built from the same
 * strings match in sets and maps. toString prints every field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CommentDTO {

    @SerializedName("photo_avatar")
    public String userAvatarUrl;

    @SerializedName("msg")
    public String message;

    /**
     * Gson matches the literal JSON key "user.name" here, not a nested user object; the same holds
     * for "user.urlname".
     */
    @SerializedName("user.name")
    public String userName;

    @SerializedName("date")
    public String date;

    @SerializedName("user.urlname")
    public String userUrlName;

    @SerializedName("id")
    public String id;

    @SerializedName("parent_id")
    public String parentId;

    /**
     * Likes arrive as text, so no numeric parsing happens at this layer.
     */
    @SerializedName("likes")
    public String likes;

    @Override
    public String toString() {
        return "CommentDTO(id=" + this.id + ", message=" + this.message + ", date=" + this.date + ", parentId=" + this.parentId + ", likes=" + this.likes + ", userUrlName=" + this.userUrlName + ", userName=" + this.userName + ", userAvatarUrl=" + this.userAvatarUrl + ")";
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. All eight
        // fields null therefore hashes to 0, and the order id, message, date, and so on fixes the
        // result.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
        result = result * 31 + (this.parentId != null ? this.parentId.hashCode() : 0);
        result = result * 31 + (this.likes != null ? this.likes.hashCode() : 0);
        result = result * 31 + (this.userUrlName != null ? this.userUrlName.hashCode() : 0);
        result = result * 31 + (this.userName != null ? this.userName.hashCode() : 0);
        result = result * 31 + (this.userAvatarUrl != null ? this.userAvatarUrl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true without comparing any fields.
        if (this != other) {
            if (other instanceof CommentDTO) {

                CommentDTO comment = (CommentDTO)other;

                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // single differing field ends the check.
                if (!Intrinsics.areEqual(this.userAvatarUrl, comment.userAvatarUrl) || !Intrinsics.areEqual(this.message, comment.message) || !Intrinsics.areEqual(this.userName, comment.userName) || !Intrinsics.areEqual(this.date, comment.date) || !Intrinsics.areEqual(this.userUrlName, comment.userUrlName) || !Intrinsics.areEqual(this.id, comment.id) || !Intrinsics.areEqual(this.parentId, comment.parentId) || !Intrinsics.areEqual(this.likes, comment.likes)) {
                    return false;
                }
            } else {
                // Null and any other type return false.
                return false;
            }
        }

        return true;
    }
}
