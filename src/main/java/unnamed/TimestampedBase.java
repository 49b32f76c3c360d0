/*
 * Entity base that adds a mutable long lastUpdated field.
 */
package unnamed;

public abstract class TimestampedBase extends Entity {
    public long lastUpdated;
}
