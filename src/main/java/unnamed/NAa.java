package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * kotlinx-coroutines' internal NodeList (final there) as NewItemState calls it: a job's list of
 * completion handlers that prints itself under the name of the job's state.
 */
public class NAa {
    public final List<Object> nodes = new ArrayList<>();

    /** For two handlers a and b and the state "New": "List{New}[a, b]". */
    public String a(String state) {
        StringBuilder sb = new StringBuilder("List{").append(state).append("}[");
        for (int i = 0; i < nodes.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(nodes.get(i));
        }
        return sb.append(']').toString();
    }
}
