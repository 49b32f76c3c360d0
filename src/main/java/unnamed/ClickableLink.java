package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLink extends ClickableSpan {
    public final TrackDetailsFragment fragment;
    public final Artist target;

    public ClickableLink(Artist artist, TrackDetailsFragment trackDetailsFragment, SpannableString spannableString, Vya vya) {
        this.target = artist;
        this.fragment = trackDetailsFragment;
    }

    /**
     * Opens the artist captured at construction, identified by its id.
     */
    @Override
    public void onClick(View view) {
        ((TrackDetailsViewModel) this.fragment.getViewModel()).openArtist(this.target.id);
    }

    /**
     * The super call runs first, so the fixed colour and the removed underline override the
     * default link styling.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(Color.parseColor("#e71842"));
        tp.setUnderlineText(false);
    }
}
