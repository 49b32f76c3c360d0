/*
 * Holds one subtitle cue's text and placement in final fields; the shorter constructor leaves the
 * window color unset and opaque black, as ExoPlayer's Cue does.
 */
package unnamed;

import android.text.Layout;

/**
 * Stands in for ExoPlayer's Cue: one piece of subtitle text and where it is placed. A line or a
 * position of Float.MIN_VALUE means unset.
 */
public class TextLayoutBase {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final boolean windowColorSet;
    public final int windowColor;

    public TextLayoutBase(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float size) {
        this(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, false, 0xFF000000);
    }

    public TextLayoutBase(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float size, boolean windowColorSet, int windowColor) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
    }
}
