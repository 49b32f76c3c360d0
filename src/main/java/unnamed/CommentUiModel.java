/*
 * Immutable comment row for display, compared by value over title, text, date and avatar URL, with
 * a matching hash and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommentUiModel {
    public final String avatarUrl;
    public final String date;
    public final String text;
    public final String title;

    /**
     * Arguments are taken in the order title, text, date, avatar URL.
     */
    public CommentUiModel(String str, String str2, String str3, String str4) {
        this.title = str;
        this.text = str2;
        this.date = str3;
        this.avatarUrl = str4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentUiModel)) {
            return false;
        }
        CommentUiModel commentUiModel = (CommentUiModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields may be null on both sides.
        return Intrinsics.areEqual(this.title, commentUiModel.title) && Intrinsics.areEqual(this.text, commentUiModel.text) && Intrinsics.areEqual(this.date, commentUiModel.date) && Intrinsics.areEqual(this.avatarUrl, commentUiModel.avatarUrl);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((h(title)*31 + h(text))*31 + h(date))*31 + h(avatarUrl),
        // counting null as 0; all-null fields give 0.
        String str = this.title;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.text;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.date;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.avatarUrl;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = PrefsUtil.newBuilder("CommentUiModel(title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", avatarUrl=");
        return PrefsUtil.appendAndBuild(builder, this.avatarUrl, ")");
    }
}
