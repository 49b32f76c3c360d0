/*
 * Immutable text layout settings plus a start and end range, assembled by a reusable Builder. The
 * Builder marks every numeric setting as unset with a MIN_VALUE sentinel and leaves the text and
 * alignment null. build fills in a break strategy from the alignment when needed and passes every
 * value to the constructor. Fields without setters are assigned directly.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.Log;

public final class StaticLayoutData extends TextLayoutBase {
    public final long rangeEnd;
    public final long rangeStart;

    public StaticLayoutData(final long rangeStart, final long rangeEnd, final CharSequence text, final Layout.Alignment alignment, final float spacingAdd, final int maxLines, final int width, final float spacingMultiplier, final int breakStrategy, final float hyphenationFrequency) {
        super(text, alignment, spacingAdd, maxLines, width, spacingMultiplier, breakStrategy, hyphenationFrequency);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public static class Builder {
        public long rangeEnd;
        public long rangeStart;
        public SpannableStringBuilder text;
        public Layout.Alignment alignment;
        public float spacingAdd;
        public int maxLines;
        public int width;
        public float spacingMultiplier;
        public int breakStrategy;
        public float hyphenationFrequency;

        public Builder() {
            reset();
        }

        public StaticLayoutData build() {
            // Derive the break strategy from the alignment when only the multiplier was set
            if (spacingMultiplier != Float.MIN_VALUE && breakStrategy == Integer.MIN_VALUE) {
                if (alignment == null) {
                    breakStrategy = Integer.MIN_VALUE;
                } else {
                    switch (alignment) {
                        case ALIGN_NORMAL:
                            breakStrategy = 0;
                            break;
                        case ALIGN_CENTER:
                            breakStrategy = 1;
                            break;
                        case ALIGN_OPPOSITE:
                            breakStrategy = 2;
                            break;
                        default:
                            // Any alignment other than the three handled is logged and falls back
                            // to 0.
                            Log.w("", "Unrecognized alignment: " + alignment);
                            breakStrategy = 0;
                            break;
                    }
                }
            }

            // The derived strategy stays in the builder, so a later build with a new alignment
            // keeps it unless reset is called first.
            return new StaticLayoutData(
                    rangeStart, rangeEnd, text, alignment, spacingAdd, maxLines, width,
                    spacingMultiplier, breakStrategy, hyphenationFrequency
            );
        }

        /**
         * Also called by the constructor. build does not call it, so all state carries over from
         * one build to the next.
         */
        public void reset() {
            rangeStart = 0;
            rangeEnd = 0;
            text = null;
            alignment = null;
            // Float.MIN_VALUE is the smallest positive float, not the most negative one, so a real
            // value of that size reads as unset.
            spacingAdd = Float.MIN_VALUE;
            maxLines = Integer.MIN_VALUE;
            width = Integer.MIN_VALUE;
            spacingMultiplier = Float.MIN_VALUE;
            breakStrategy = Integer.MIN_VALUE;
            hyphenationFrequency = Float.MIN_VALUE;
        }

        public Builder setBreakStrategy(final int breakStrategy) {
            this.breakStrategy = breakStrategy;
            return this;
        }

        public Builder setSpacingAdd(final float spacingAdd) {
            this.spacingAdd = spacingAdd;
            return this;
        }

        public Builder setMaxLines(final int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setWidth(final int width) {
            this.width = width;
            return this;
        }

    }

}
