package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' Objects.ToStringHelper: builds "Name{key=value, ...}". */
public final class ToStringHelper {
    private final Object instance;
    private final List<String> parts = new ArrayList<>();

    public ToStringHelper(Object instance) {
        this.instance = instance;
    }

    /**
     * A null name is added as "null=value" here, whereas Play services checks the name and throws.
     */
    public ToStringHelper a(String name, Object value) {
        parts.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100).append(instance.getClass().getSimpleName()).append('{');
        for (int i = 0; i < parts.size(); i++) {
            builder.append(i == 0 ? "" : ", ").append(parts.get(i));
        }
        return builder.append('}').toString();
    }
}
