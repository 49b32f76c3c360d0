/*
 * Gets two int values for a module name from the given helper and sets c: 0 when both are 0, 1
 * when the second is at least the first, otherwise -1. Example: first 2, second 3 gives 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.b {
    @Override
    public final DynamiteModule.b.b_2 a(Context context, String str, DynamiteModule.b.a aVar) {
        DynamiteModule.b.b_2 select = new DynamiteModule.b.b_2();
        select.a = aVar.a(context, str);
        select.b = aVar.a(context, str, true);
        if (select.a == 0 && select.b == 0) {
            select.c = 0;
        } else if (select.b >= select.a) {
            select.c = 1;
        } else {
            select.c = -1;
        }
        return select;
    }
}
