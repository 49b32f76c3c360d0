/*
 * Clickable text span that opens an artist's profile through the track details fragment's view
 * model when tapped. It draws the link text in a fixed red colour with no underline.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickableLink extends ClickableSpan {
    public final TrackDetailsFragment fragment;
    public final Track.NameAndUrl target;

    /**
     * Only the artist and fragment are kept; the SpannableString and marker arguments are not
     * stored.
     */
    public ClickableLink(Track.NameAndUrl artist, TrackDetailsFragment trackDetailsFragment, SpannableString spannableString, DefaultConstructorMarker marker) {
        this.target = artist;
        this.fragment = trackDetailsFragment;
    }

    /**
     * Opens the artist captured at construction, identified by its url name.
     */
    @Override
    public void onClick(View view) {
        ((TrackViewModel2) this.fragment.getViewModel()).openArtistProfile(this.target.urlName);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The superclass sets the link colour and underline first, so the two lines after it must
        // follow to override both.
        super.updateDrawState(tp);
        tp.setColor(Color.parseColor("#e71842"));
        tp.setUnderlineText(false);
    }
}
