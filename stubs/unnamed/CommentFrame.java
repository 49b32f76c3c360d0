package unnamed;

import android.os.Parcel;

/**
 * Stands in for ExoPlayer's ID3 comment frame (COMM): a language, a description and the comment
 * text. GaplessInfoHolder reads the description and the text.
 */
public final class CommentFrame extends NonNullNamedParcelable {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(description);
        dest.writeString(text);
    }
}
