/*
 * Text layout that carries an order value and sorts by it in descending order.
 */
package unnamed;

import android.text.Layout;

public final class OrderedLayout extends TextLayoutBase implements Comparable {
    public final int order;

    public OrderedLayout(CharSequence charSequence, Layout.Alignment alignment, float f, int i, int i2, float f2, int i3, float f3, boolean z, int i4, int i5) {
        super(charSequence, alignment, f, i, i2, f2, i3, f3, z, i4);
        this.order = i5;
    }

    @Override
    public int compareTo(Object obj) {
        int i = ((OrderedLayout) obj).order;
        int i2 = this.order;
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }
}
