package unnamed;

import android.content.Context;

/** Stand-in for the Play services measurement value that IntegerContextFactory builds: a context and a number. */
public final class ContextBoundValue {
    public final Context context;
    public final int value;

    public ContextBoundValue(Context context, int value) {
        this.context = context;
        this.value = value;
    }
}
