/*
 * Four ordered priorities; comparePriority ranks objects and treats any non-Prioritized object as
 * NORMAL.
 */
package unnamed;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    public static <Y> int comparePriority(Prioritized otherObject, Y object) {
        Priority firsPriority = otherObject.getPriority();
        Priority secondPriority = object instanceof Prioritized? ((Prioritized) object).getPriority() : Priority.NORMAL;
        // A negative result places the first argument first in an ascending sort, so higher
        // priority comes first. For example, HIGH (ordinal 2) against a non-Prioritized object
        // (NORMAL, 1) gives 1 − 2 = −1.
        return secondPriority.ordinal() - firsPriority.ordinal();
    }
}
