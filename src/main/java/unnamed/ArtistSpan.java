package unnamed;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * An artist's name in the current track screen's artists line: a tap opens the artist's profile.
 */
public final class ArtistSpan extends ClickableSpan {
    public final Track.NameAndUrl artist;
    public final CurrentTrackFragment2 fragment;
    public final SpannableString span;
    public final String text;

    public ArtistSpan(Track.NameAndUrl artist, CurrentTrackFragment2 fragment, SpannableString span, String text) {
        this.artist = artist;
        this.fragment = fragment;
        this.span = span;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        fragment.getViewModel().openArtistProfile(artist.urlName);
    }
}
