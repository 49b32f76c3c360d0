package unnamed;

public final class CommentDTO {

    @una("photo_avatar")
    public String userAvatarUrl;

    @una("msg")
    public String message;

    @una("user.name")
    public String userName;

    @una("date")
    public String date;

    @una("user.urlname")
    public String userUrlName;

    @una("id")
    public String id;

    @una("parent_id")
    public String parentId;

    @una("likes")
    public String likes;

    @Override
    public String toString() {
        return "CommentDTO(id=" + this.id + ", message=" + this.message + ", date=" + this.date + ", parentId=" + this.parentId + ", likes=" + this.likes + ", userUrlName=" + this.userUrlName + ", userName=" + this.userName + ", userAvatarUrl=" + this.userAvatarUrl + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals compares, and a null field adds 0. A field added
        // to one method must go into the other too.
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
        // The same instance is equal without any field checks. Any other type is never equal.
        if (this != other) {
            if (other instanceof CommentDTO) {

                CommentDTO comment = (CommentDTO)other;

                if (!Oya.a(this.userAvatarUrl, comment.userAvatarUrl) || !Oya.a(this.message, comment.message) || !Oya.a(this.userName, comment.userName) || !Oya.a(this.date, comment.date) || !Oya.a(this.userUrlName, comment.userUrlName) || !Oya.a(this.id, comment.id) || !Oya.a(this.parentId, comment.parentId) || !Oya.a(this.likes, comment.likes)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
