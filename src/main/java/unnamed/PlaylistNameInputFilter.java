/*
 * Drops '\n' and '\r' from entered text; the copy starts at the first break, seeded with the
 * preceding chars.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps line breaks out of a playlist name as it is typed.
 */
public final class PlaylistNameInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '\n' || c == '\r') {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // Null, when no break was seen, keeps the source unchanged; "a\nb" returns "ab".
        return kept;
    }
}
