/*
 * Turns each raw item into an Item with the same title, pay flag and id, keeping the input order;
 * an empty input gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMapper implements ResultMapper<List<? extends Item>, List<? extends RawItem>> {

    public List<Item> map(final List<RawItem> param) {
        final ArrayList<Item> list = new ArrayList<>();

        for (RawItem item : param) {
            final String title = item.title;
            final boolean payRequired = item.payRequired;
            final String id = item.id;

            list.add(new Item(title, payRequired, id));
        }


        return list;
    }
}
